/*
 * Holds typed references to the views of the fragment_connect_delivery layout, ranging from
 * buttons and text views to guidelines, a scroll container, loading indicators and a Lottie
 * animation. Either inflate overload builds the layout and passes its root to bind; a caller with
 * an existing root can call bind directly. bind checks twenty-two required ids in a fixed order
 * and throws on the first one missing. fcv_view_route and gl are fetched without a check and may
 * be absent. Once built, the instance's fields are never reassigned, and getRoot hands out the
 * top-level ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentConnectDeliveryBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the supplied view to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final SwatRoundedButton btGoOnline;

  /**
   * Declared as a SwatTextView, so only that type's API is available here; bind finds it under the
   * camel-case id btReceiveOrderLinkView, unlike the snake_case ids of its neighbours.
   */
  @NonNull
  public final SwatTextView btReceiveOrderLinkView;

  @NonNull
  public final SwatRoundedButton btViewRoute;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for vDividerStatus.
   */
  @NonNull
  public final View divInfoAndBt;

  /**
   * May be null: bind fetches fcv_view_route without a presence check, so callers must test it
   * before use.
   */
  @Nullable
  public final FragmentContainerView fcvViewRoute;

  /**
   * May be null for the same reason as fcvViewRoute; bind fetches gl unchecked, unlike glStart and
   * glEnd, which are required.
   */
  @Nullable
  public final Guideline gl;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LottieAnimationView lavLogo;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSwatLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final AppCompatTextView tvDriverDesc;

  @NonNull
  public final AppCompatTextView tvDriverTitle;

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
  public final View vDividerStatus;

  private FragmentConnectDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btBack, @NonNull SwatRoundedButton btGoOnline,
      @NonNull SwatTextView btReceiveOrderLinkView, @NonNull SwatRoundedButton btViewRoute,
      @NonNull ConstraintLayout clContainer, @NonNull View divInfoAndBt,
      @Nullable FragmentContainerView fcvViewRoute, @Nullable Guideline gl, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull LottieAnimationView lavLogo,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llSwatLoading,
      @NonNull ProgressBar progressLoading, @NonNull ScrollView svContainer,
      @NonNull AppCompatTextView tvDriverDesc, @NonNull AppCompatTextView tvDriverTitle,
      @NonNull AppCompatTextView tvGpsStatus, @NonNull AppCompatTextView tvScheduleDesc,
      @NonNull AppCompatTextView tvScheduleTitle, @NonNull AppCompatTextView tvStatusDesc,
      @NonNull AppCompatTextView tvStatusServer, @NonNull AppCompatTextView tvStatusTitle,
      @NonNull View vDividerStatus) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btGoOnline = btGoOnline;
    this.btReceiveOrderLinkView = btReceiveOrderLinkView;
    this.btViewRoute = btViewRoute;
    this.clContainer = clContainer;
    this.divInfoAndBt = divInfoAndBt;
    this.fcvViewRoute = fcvViewRoute;
    this.gl = gl;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.lavLogo = lavLogo;
    this.llLoading = llLoading;
    this.llSwatLoading = llSwatLoading;
    this.progressLoading = progressLoading;
    this.svContainer = svContainer;
    this.tvDriverDesc = tvDriverDesc;
    this.tvDriverTitle = tvDriverTitle;
    this.tvGpsStatus = tvGpsStatus;
    this.tvScheduleDesc = tvScheduleDesc;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusServer = tvStatusServer;
    this.tvStatusTitle = tvStatusTitle;
    this.vDividerStatus = vDividerStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters from the root element are
    // not resolved against a container and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent,
    // which is the view bind expects; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_connect_delivery, parent, false);
    if (attachToParent) {
      // Attaches after inflation; a true attachToParent with a null parent makes this line throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup first stores its id, then breaks out of this block if the view is
    // absent, so id names the missing view when control reaches the code after the block. Order
    // matters for the message: with both bt_go_online and tv_gps_status missing, the exception
    // names bt_go_online.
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

      // This id is spelled in camel case, so a rename in the layout must match this exact spelling
      // for the lookup to succeed.
      id = R.id.btReceiveOrderLinkView;
      SwatTextView btReceiveOrderLinkView = ViewBindings.findChildViewById(rootView, id);
      if (btReceiveOrderLinkView == null) {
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

      id = R.id.div_info_and_bt;
      View divInfoAndBt = ViewBindings.findChildViewById(rootView, id);
      if (divInfoAndBt == null) {
        break missingId;
      }

      // Neither optional lookup assigns id or breaks out, so a layout without fcv_view_route or gl
      // still binds, and a missing required view is still reported by its own id.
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

      id = R.id.lav_logo;
      LottieAnimationView lavLogo = ViewBindings.findChildViewById(rootView, id);
      if (lavLogo == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_swat_loading;
      LinearLayout llSwatLoading = ViewBindings.findChildViewById(rootView, id);
      if (llSwatLoading == null) {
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

      id = R.id.v_divider_status;
      View vDividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (vDividerStatus == null) {
        break missingId;
      }

      // Reached only when all required views were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentConnectDeliveryBinding((ConstraintLayout) rootView, btBack, btGoOnline,
          btReceiveOrderLinkView, btViewRoute, clContainer, divInfoAndBt, fcvViewRoute, gl, glEnd,
          glStart, lavLogo, llLoading, llSwatLoading, progressLoading, svContainer, tvDriverDesc,
          tvDriverTitle, tvGpsStatus, tvScheduleDesc, tvScheduleTitle, tvStatusDesc,
          tvStatusServer, tvStatusTitle, vDividerStatus);
    }
    // Converts the failing id to its package:type/entry resource name so the exception identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
