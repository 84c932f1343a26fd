/*
 * Binds the views of the fragment_mapbox_navigation layout to typed fields, so callers reach them
 * without repeated lookups. Callers get an instance in one of two ways: from an inflate method,
 * which inflates the layout and then calls bind, or by passing an already inflated root straight
 * to bind. bind looks up each child by id, wraps three included panels in their own binding
 * objects, and builds a holder whose fields never change. Only four views are required: cpi,
 * flLoading, navigationView and tvError. Every other field may be null, and a missing required
 * view ends binding with a NullPointerException naming its resource.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.LayoutTabletHotstandbyBinding;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentMapboxNavigationBinding implements ViewBinding {
  /**
   * The inflated layout root, private and reached only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields marked Nullable are views that bind lets be absent, so every use of them needs a null
   * check. Fields marked NonNull were checked by bind before the constructor ran.
   */
  @Nullable
  public final SwatTextView bannerBookingPaused;

  @Nullable
  public final SwatBannerNotification bannerRoute;

  @Nullable
  public final FrameLayout bottomContainer;

  @Nullable
  public final SwatRoundedButton btnArrived;

  @Nullable
  public final AppCompatButton btnRecenter;

  @Nullable
  public final ConstraintLayout clBottomSheet;

  @Nullable
  public final ConstraintLayout clMain;

  @Nullable
  public final ConstraintLayout clPopupContainer;

  @NonNull
  public final CircularProgressIndicator cpi;

  @Nullable
  public final View divHorizontal;

  /**
   * Binding for the included drop-off panel. It is null when the panel view is absent, never an
   * empty binding.
   */
  @Nullable
  public final ItemWaypointInfoPanelBinding dropOffInfo;

  @NonNull
  public final ConstraintLayout flLoading;

  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final Guideline gl;

  @Nullable
  public final AppCompatImageView ivArrow;

  @Nullable
  public final AppCompatImageView ivMenu;

  @Nullable
  public final LinearLayoutCompat llStatus;

  @Nullable
  public final LinearLayout llTripInfo;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Binding for the included pick-up panel, null under the same rule as dropOffInfo.
   */
  @Nullable
  public final ItemWaypointInfoPanelBinding pickUpInfo;

  @Nullable
  public final RecyclerView rvNavigationInfo;

  /**
   * Binding for the included hot-standby view, null when the layout has no view with this id.
   */
  @Nullable
  public final LayoutTabletHotstandbyBinding tabletHotStandbyView;

  @Nullable
  public final TextView tvDrivingLabel;

  @NonNull
  public final TextView tvError;

  @Nullable
  public final SwatTextView tvGpsStatus;

  @Nullable
  public final SwatTextView tvPlaceBody;

  @Nullable
  public final SwatTextView tvPlaceTitle;

  @Nullable
  public final TextView tvRoute;

  @Nullable
  public final SwatTextView tvServerStatus;

  @Nullable
  public final SwatTextView tvTimeTrip;

  @Nullable
  public final TextView tvTimer;

  /**
   * Private, so bind is the only way in, and bind has already null-checked the NonNull arguments.
   * The constructor stores the references as given, with no further checks.
   */
  private FragmentMapboxNavigationBinding(@NonNull ConstraintLayout rootView,
      @Nullable SwatTextView bannerBookingPaused,
      @Nullable SwatBannerNotification bannerRoute,
      @Nullable FrameLayout bottomContainer,
      @Nullable SwatRoundedButton btnArrived,
      @Nullable AppCompatButton btnRecenter,
      @Nullable ConstraintLayout clBottomSheet,
      @Nullable ConstraintLayout clMain,
      @Nullable ConstraintLayout clPopupContainer,
      @NonNull CircularProgressIndicator cpi,
      @Nullable View divHorizontal,
      @Nullable ItemWaypointInfoPanelBinding dropOffInfo,
      @NonNull ConstraintLayout flLoading,
      @Nullable FrameLayout frameLayout,
      @Nullable Guideline gl,
      @Nullable AppCompatImageView ivArrow,
      @Nullable AppCompatImageView ivMenu,
      @Nullable LinearLayoutCompat llStatus,
      @Nullable LinearLayout llTripInfo,
      @NonNull NavigationView navigationView,
      @Nullable ItemWaypointInfoPanelBinding pickUpInfo,
      @Nullable RecyclerView rvNavigationInfo,
      @Nullable LayoutTabletHotstandbyBinding tabletHotStandbyView,
      @Nullable TextView tvDrivingLabel,
      @NonNull TextView tvError,
      @Nullable SwatTextView tvGpsStatus,
      @Nullable SwatTextView tvPlaceBody,
      @Nullable SwatTextView tvPlaceTitle,
      @Nullable TextView tvRoute,
      @Nullable SwatTextView tvServerStatus,
      @Nullable SwatTextView tvTimeTrip,
      @Nullable TextView tvTimer) {
    this.rootView = rootView;
    this.bannerBookingPaused = bannerBookingPaused;
    this.bannerRoute = bannerRoute;
    this.bottomContainer = bottomContainer;
    this.btnArrived = btnArrived;
    this.btnRecenter = btnRecenter;
    this.clBottomSheet = clBottomSheet;
    this.clMain = clMain;
    this.clPopupContainer = clPopupContainer;
    this.cpi = cpi;
    this.divHorizontal = divHorizontal;
    this.dropOffInfo = dropOffInfo;
    this.flLoading = flLoading;
    this.frameLayout = frameLayout;
    this.gl = gl;
    this.ivArrow = ivArrow;
    this.ivMenu = ivMenu;
    this.llStatus = llStatus;
    this.llTripInfo = llTripInfo;
    this.navigationView = navigationView;
    this.pickUpInfo = pickUpInfo;
    this.rvNavigationInfo = rvNavigationInfo;
    this.tabletHotStandbyView = tabletHotStandbyView;
    this.tvDrivingLabel = tvDrivingLabel;
    this.tvError = tvError;
    this.tvGpsStatus = tvGpsStatus;
    this.tvPlaceBody = tvPlaceBody;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvRoute = tvRoute;
    this.tvServerStatus = tvServerStatus;
    this.tvTimeTrip = tvTimeTrip;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapboxNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapboxNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so the inflater builds layout params from
    // parent but does not attach the view. The view is added by hand below only when asked, and
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_mapbox_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapboxNavigationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block: each required lookup breaks out on null, which skips the return and falls
    // through to the throw below, while optional lookups never break. Example: if cpi is found but
    // flLoading is not, id is left at the flLoading id and the message names flLoading. Lookups
    // after that point, such as navigationView, never run.
    missingId: {
      id = R.id_2.bannerBookingPaused;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id. That is why each result is either checked or stored as nullable.
      SwatTextView bannerBookingPaused = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.bannerRoute;
      SwatBannerNotification bannerRoute = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.btnArrived;
      SwatRoundedButton btnArrived = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.btnRecenter;
      AppCompatButton btnRecenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clBottomSheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clPopupContainer;
      ConstraintLayout clPopupContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.cpi;
      CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      // cpi is the first required check. Every lookup before it is optional, so a layout without
      // bannerBookingPaused through clPopupContainer still binds.
      if (cpi == null) {
        break missingId;
      }

      id = R.id_2.divHorizontal;
      View divHorizontal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dropOffInfo;
      // The included panel is found as a plain View and then handed to its own binding class; if
      // it is absent, the field gets null instead.
      View dropOffInfo = ViewBindings.findChildViewById(rootView, id);
      ItemWaypointInfoPanelBinding dropOffInfo1;
      if (dropOffInfo != null) {
        dropOffInfo1 = ItemWaypointInfoPanelBinding.bind(dropOffInfo);
      } else {
        dropOffInfo1 = null;
      }

      id = R.id_2.flLoading;
      ConstraintLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id_2.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llTripInfo;
      LinearLayout llTripInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pickUpInfo;
      View pickUpInfo = ViewBindings.findChildViewById(rootView, id);
      ItemWaypointInfoPanelBinding pickUpInfo1;
      if (pickUpInfo != null) {
        pickUpInfo1 = ItemWaypointInfoPanelBinding.bind(pickUpInfo);
      } else {
        pickUpInfo1 = null;
      }

      id = R.id_2.rvNavigationInfo;
      RecyclerView rvNavigationInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.tabletHotStandbyView;
      // Same pattern as the two waypoint panels: a binding is built only when the view exists.
      View tabletHotStandbyView = ViewBindings.findChildViewById(rootView, id);
      LayoutTabletHotstandbyBinding tabletHotStandbyView1;
      if (tabletHotStandbyView != null) {
        tabletHotStandbyView1 = LayoutTabletHotstandbyBinding.bind(tabletHotStandbyView);
      } else {
        tabletHotStandbyView1 = null;
      }

      id = R.id_2.tvDrivingLabel;
      TextView tvDrivingLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id_2.tvGpsStatus;
      SwatTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvPlaceBody;
      SwatTextView tvPlaceBody = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvPlaceTitle;
      SwatTextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.tvServerStatus;
      SwatTextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTimeTrip;
      SwatTextView tvTimeTrip = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);

      // The cast runs only after every required lookup has succeeded. A root of another type would
      // throw ClassCastException here rather than the missing-view exception.
      return new FragmentMapboxNavigationBinding((ConstraintLayout) rootView, bannerBookingPaused,
          bannerRoute, bottomContainer, btnArrived, btnRecenter, clBottomSheet, clMain, clPopupContainer, cpi, divHorizontal,
          dropOffInfo1, flLoading, frameLayout, gl, ivArrow, ivMenu, llStatus, llTripInfo,
          navigationView, pickUpInfo1, rvNavigationInfo, tabletHotStandbyView1, tvDrivingLabel,
          tvError, tvGpsStatus, tvPlaceBody, tvPlaceTitle, tvRoute, tvServerStatus, tvTimeTrip,
          tvTimer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a layout without a required view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
