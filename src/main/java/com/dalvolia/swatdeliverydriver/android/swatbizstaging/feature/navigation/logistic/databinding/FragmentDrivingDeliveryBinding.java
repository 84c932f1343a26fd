/*
 * Gives typed access to the views of the fragment_driving_delivery layout so code can reach them
 * without repeated id lookups. Callers either inflate the layout, which then runs bind on the new
 * root, or call bind on a root they already have. bind resolves each id beneath that root and
 * hands the results to the private constructor. Only cpiTrip, loadingContainer and navigationView
 * must be found; every other view field may be null. The layoutOnBreak field wraps the nested
 * LayoutOnBreakDeliveryBinding built from the included on-break layout.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;

public final class FragmentDrivingDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final SwatRoundedButton btArrived;

  @Nullable
  public final SwatNodeMultiChipLabelsView chips;

  @Nullable
  public final LinearLayout contentDriving;

  /**
   * Never null on a constructed binding, because bind throws rather than building one without it;
   * the same holds for loadingContainer and navigationView.
   */
  @NonNull
  public final CircularProgressIndicator cpiTrip;

  @Nullable
  public final FragmentContainerView fcvWaypoints;

  @Nullable
  public final FrameLayout flBottomSheet;

  @Nullable
  public final Guideline gl;

  @Nullable
  public final AppCompatImageView ivArrow;

  @Nullable
  public final AppCompatImageView ivMenu;

  @Nullable
  public final AppCompatImageView ivStatus;

  /**
   * Null when no layoutOnBreak view exists. When that view does exist, every child it needs must
   * also exist, because the nested bind is strict.
   */
  @Nullable
  public final LayoutOnBreakDeliveryBinding layoutOnBreak;

  @Nullable
  public final LinearLayoutCompat llBottomSheet;

  @Nullable
  public final LinearLayoutCompat llTime;

  @Nullable
  public final LinearLayoutCompat llWaypointsInfo;

  @NonNull
  public final LinearLayoutCompat loadingContainer;

  @NonNull
  public final NavigationView navigationView;

  @Nullable
  public final AppCompatTextView tvPlaceBody;

  @Nullable
  public final AppCompatTextView tvPlaceTitle;

  @Nullable
  public final AppCompatTextView tvTime;

  @Nullable
  public final AppCompatTextView tvTimeDiff;

  @Nullable
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after it has checked the required views.
   */
  private FragmentDrivingDeliveryBinding(@NonNull ConstraintLayout rootView,
      @Nullable SwatRoundedButton btArrived, @Nullable SwatNodeMultiChipLabelsView chips,
      @Nullable LinearLayout contentDriving, @NonNull CircularProgressIndicator cpiTrip,
      @Nullable FragmentContainerView fcvWaypoints, @Nullable FrameLayout flBottomSheet,
      @Nullable Guideline gl, @Nullable AppCompatImageView ivArrow,
      @Nullable AppCompatImageView ivMenu, @Nullable AppCompatImageView ivStatus,
      @Nullable LayoutOnBreakDeliveryBinding layoutOnBreak,
      @Nullable LinearLayoutCompat llBottomSheet, @Nullable LinearLayoutCompat llTime,
      @Nullable LinearLayoutCompat llWaypointsInfo, @NonNull LinearLayoutCompat loadingContainer,
      @NonNull NavigationView navigationView, @Nullable AppCompatTextView tvPlaceBody,
      @Nullable AppCompatTextView tvPlaceTitle, @Nullable AppCompatTextView tvTime,
      @Nullable AppCompatTextView tvTimeDiff, @Nullable View vDivider) {
    this.rootView = rootView;
    this.btArrived = btArrived;
    this.chips = chips;
    this.contentDriving = contentDriving;
    this.cpiTrip = cpiTrip;
    this.fcvWaypoints = fcvWaypoints;
    this.flBottomSheet = flBottomSheet;
    this.gl = gl;
    this.ivArrow = ivArrow;
    this.ivMenu = ivMenu;
    this.ivStatus = ivStatus;
    this.layoutOnBreak = layoutOnBreak;
    this.llBottomSheet = llBottomSheet;
    this.llTime = llTime;
    this.llWaypointsInfo = llWaypointsInfo;
    this.loadingContainer = loadingContainer;
    this.navigationView = navigationView;
    this.tvPlaceBody = tvPlaceBody;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTime = tvTime;
    this.tvTimeDiff = tvTimeDiff;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentDrivingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params are built from it, but never attaches here. An attaching
    // inflate would return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_driving_delivery, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingDeliveryBinding bind(@NonNull View rootView) {
    // Only cpiTrip, loadingContainer and navigationView are required; a missing one
    // leaves the block with its id for the error message.
    int id;
    missingId: {
      // Optional lookups just store null and move on; only the three required ones can end the
      // block early.
      id = R.id.bt_arrived;
      SwatRoundedButton btArrived = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chips;
      SwatNodeMultiChipLabelsView chips = ViewBindings.findChildViewById(rootView, id);

      id = R.id.contentDriving;
      LinearLayout contentDriving = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpiTrip;
      CircularProgressIndicator cpiTrip = ViewBindings.findChildViewById(rootView, id);
      // First required check, so a missing cpiTrip is reported even if later required views are
      // also missing.
      if (cpiTrip == null) {
        break missingId;
      }

      id = R.id.fcv_waypoints;
      FragmentContainerView fcvWaypoints = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fl_bottom_sheet;
      FrameLayout flBottomSheet = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layoutOnBreak;
      // Looked up as a plain View, then wrapped in its own binding only when present.
      View layoutOnBreak = ViewBindings.findChildViewById(rootView, id);
      LayoutOnBreakDeliveryBinding binding_layoutOnBreak;
      if (layoutOnBreak != null) {
        // Throws NullPointerException from the nested bind if the included layout is present but
        // lacks any of its required children.
        binding_layoutOnBreak = LayoutOnBreakDeliveryBinding.bind(layoutOnBreak);
      } else {
        binding_layoutOnBreak = null;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayoutCompat llBottomSheet = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_waypoints_info;
      LinearLayoutCompat llWaypointsInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loadingContainer;
      LinearLayoutCompat loadingContainer = ViewBindings.findChildViewById(rootView, id);
      // Second required check; it is reached only after cpiTrip was found.
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      // Last required check; every lookup after this one is optional.
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_place_body;
      AppCompatTextView tvPlaceBody = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_place_title;
      AppCompatTextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_time_diff;
      AppCompatTextView tvTimeDiff = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);

      // rootView must be a ConstraintLayout; any other type fails here with ClassCastException,
      // even after every lookup has succeeded.
      return new FragmentDrivingDeliveryBinding((ConstraintLayout) rootView, btArrived, chips,
          contentDriving, cpiTrip, fcvWaypoints, flBottomSheet, gl, ivArrow, ivMenu, ivStatus,
          binding_layoutOnBreak, llBottomSheet, llTime, llWaypointsInfo, loadingContainer,
          navigationView, tvPlaceBody, tvPlaceTitle, tvTime, tvTimeDiff, vDivider);
    }
    // Reached only through a break, with id still holding the first required view that was null.
    // For example, if only navigationView is missing, id is R.id.navigationView and
    // getResourceName gives its full "package:id/navigationView" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
