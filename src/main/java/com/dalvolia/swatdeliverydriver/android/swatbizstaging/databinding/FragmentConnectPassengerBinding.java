/*
 * Builds the typed view holder for the fragment_connect_passenger layout and resolves its widgets
 * by resource id. Both inflate overloads feed into bind. bind looks up each widget under the root
 * and stores the results in public final fields through the private constructor. Most widgets are
 * required, and the first one not found stops the binding with a NullPointerException that names
 * its id. Four fields are filled without a check and may be null: fcvViewRoute, gl, tvDrivingDesc
 * and tvDrivingTitle. Callers must test those before use.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;

/**
 * Holds the root ConstraintLayout and the widgets bind found under it. Every field is final and
 * set once by the private constructor.
 */
public final class FragmentConnectPassengerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final SwatRoundedButton btGoOnline;

  @NonNull
  public final SwatRoundedButton btViewRoute;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clGroupButtonOffline;

  @NonNull
  public final ConstraintLayout clViewStatus;

  @NonNull
  public final View divInfoAndBt;

  /**
   * bind looks this up with no null check, so it is null whenever the inflated tree has no
   * fcv_view_route view; test it before use.
   */
  @Nullable
  public final FragmentContainerView fcvViewRoute;

  /**
   * Filled without a null check, like fcvViewRoute; it holds null when no gl view is under the
   * root.
   */
  @Nullable
  public final Guideline gl;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayoutCompat llTimer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final AppCompatTextView tvDriverDesc;

  @NonNull
  public final AppCompatTextView tvDriverTitle;

  /**
   * bind assigns this straight from the lookup and never checks it, so it can be null; the same
   * holds for tvDrivingTitle below.
   */
  @Nullable
  public final AppCompatTextView tvDrivingDesc;

  @Nullable
  public final AppCompatTextView tvDrivingTitle;

  @NonNull
  public final AppCompatTextView tvGpsStatus;

  @NonNull
  public final AppCompatTextView tvScheduleDesc;

  @NonNull
  public final AppCompatTextView tvScheduleTitle;

  @NonNull
  public final AppCompatTextView tvStatusDesc;

  @NonNull
  public final AppCompatTextView tvStatusServer;

  @NonNull
  public final AppCompatTextView tvStatusTitle;

  @NonNull
  public final AppCompatTextView tvTimerDesc;

  @NonNull
  public final AppCompatTextView tvTimerTitle;

  @NonNull
  public final View vDividerStatus;

  /**
   * Only bind calls this, and only after every required lookup has succeeded. The arguments follow
   * the field order, so a field added to the layout must be added in the same position here and in
   * the call in bind.
   */
  private FragmentConnectPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btBack, @NonNull SwatRoundedButton btGoOnline,
      @NonNull SwatRoundedButton btViewRoute, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clGroupButtonOffline, @NonNull ConstraintLayout clViewStatus,
      @NonNull View divInfoAndBt, @Nullable FragmentContainerView fcvViewRoute, @Nullable Guideline gl,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull LinearLayout llLoading,
      @NonNull LinearLayoutCompat llTimer, @NonNull ProgressBar progressLoading,
      @NonNull ScrollView svContainer, @NonNull AppCompatTextView tvDriverDesc,
      @NonNull AppCompatTextView tvDriverTitle, @Nullable AppCompatTextView tvDrivingDesc,
      @Nullable AppCompatTextView tvDrivingTitle, @NonNull AppCompatTextView tvGpsStatus,
      @NonNull AppCompatTextView tvScheduleDesc, @NonNull AppCompatTextView tvScheduleTitle,
      @NonNull AppCompatTextView tvStatusDesc, @NonNull AppCompatTextView tvStatusServer,
      @NonNull AppCompatTextView tvStatusTitle, @NonNull AppCompatTextView tvTimerDesc,
      @NonNull AppCompatTextView tvTimerTitle, @NonNull View vDividerStatus) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btGoOnline = btGoOnline;
    this.btViewRoute = btViewRoute;
    this.clContainer = clContainer;
    this.clGroupButtonOffline = clGroupButtonOffline;
    this.clViewStatus = clViewStatus;
    this.divInfoAndBt = divInfoAndBt;
    this.fcvViewRoute = fcvViewRoute;
    this.gl = gl;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.llLoading = llLoading;
    this.llTimer = llTimer;
    this.progressLoading = progressLoading;
    this.svContainer = svContainer;
    this.tvDriverDesc = tvDriverDesc;
    this.tvDriverTitle = tvDriverTitle;
    this.tvDrivingDesc = tvDrivingDesc;
    this.tvDrivingTitle = tvDrivingTitle;
    this.tvGpsStatus = tvGpsStatus;
    this.tvScheduleDesc = tvScheduleDesc;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusServer = tvStatusServer;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTimerDesc = tvTimerDesc;
    this.tvTimerTitle = tvTimerTitle;
    this.vDividerStatus = vDividerStatus;
  }

  /**
   * Returns the root held since construction, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no container to build layout params
   * from. The root's layout_ attributes take effect only once some parent adds the view.
   */
  @NonNull
  public static FragmentConnectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then hands the new root to bind. That call
   * can throw if a required widget is missing.
   */
  @NonNull
  public static FragmentConnectPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, but makes the inflater return the
    // layout's own root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_connect_passenger, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required widget under rootView in declaration order, keeping the id currently
   * being sought in id. For example, if bt_back is found but bt_go_online is not, the second break
   * runs with id set to R.id.bt_go_online. The exception then names that id, and no later views
   * are checked.
   */
  @NonNull
  public static FragmentConnectPassengerBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported by its id.
    int id;
    // Finishing the block normally means every required view was found and the return inside it
    // ran. Reaching the code after the block therefore always means a lookup failed.
    missingId: {
      id = R.id.bt_back;
      AppCompatImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_go_online;
      SwatRoundedButton btGoOnline = ViewBindings.findChildViewById(rootView, id);
      if (btGoOnline == null) {
        break missingId;
      }

      id = R.id.bt_view_route;
      SwatRoundedButton btViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (btViewRoute == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_group_button_offline;
      ConstraintLayout clGroupButtonOffline = ViewBindings.findChildViewById(rootView, id);
      if (clGroupButtonOffline == null) {
        break missingId;
      }

      id = R.id.cl_view_status;
      ConstraintLayout clViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (clViewStatus == null) {
        break missingId;
      }

      id = R.id.div_info_and_bt;
      View divInfoAndBt = ViewBindings.findChildViewById(rootView, id);
      if (divInfoAndBt == null) {
        break missingId;
      }

      // Optional views are looked up without touching id or breaking out, so a missing one leaves
      // null in the binding instead of raising an error.
      FragmentContainerView fcvViewRoute = ViewBindings.findChildViewById(rootView, R.id.fcv_view_route);

      Guideline gl = ViewBindings.findChildViewById(rootView, R.id.gl);

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayoutCompat llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_driver_desc;
      AppCompatTextView tvDriverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDesc == null) {
        break missingId;
      }

      id = R.id.tv_driver_title;
      AppCompatTextView tvDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      AppCompatTextView tvDrivingDesc = ViewBindings.findChildViewById(rootView, R.id.tv_driving_desc);

      AppCompatTextView tvDrivingTitle = ViewBindings.findChildViewById(rootView, R.id.tv_driving_title);

      id = R.id.tv_gps_status;
      AppCompatTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tv_schedule_desc;
      AppCompatTextView tvScheduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDesc == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      AppCompatTextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      AppCompatTextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_server;
      AppCompatTextView tvStatusServer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusServer == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      AppCompatTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer_desc;
      AppCompatTextView tvTimerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDesc == null) {
        break missingId;
      }

      id = R.id.tv_timer_title;
      AppCompatTextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_status;
      View vDividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (vDividerStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentConnectPassengerBinding((ConstraintLayout) rootView, btBack, btGoOnline,
          btViewRoute, clContainer, clGroupButtonOffline, clViewStatus, divInfoAndBt, fcvViewRoute,
          gl, glEnd, glStart, llLoading, llTimer, progressLoading, svContainer, tvDriverDesc,
          tvDriverTitle, tvDrivingDesc, tvDrivingTitle, tvGpsStatus, tvScheduleDesc,
          tvScheduleTitle, tvStatusDesc, tvStatusServer, tvStatusTitle, tvTimerDesc, tvTimerTitle,
          vDividerStatus);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
