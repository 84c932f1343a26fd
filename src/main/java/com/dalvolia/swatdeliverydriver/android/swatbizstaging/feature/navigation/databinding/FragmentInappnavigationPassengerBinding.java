/*
 * Wraps the inflated fragment_inappnavigation_passenger layout and keeps typed references to its
 * views, plus a nested binding built over one of them. inflate builds the tree and passes the root
 * to bind, which looks up each id once. bind throws only when a required view is absent. Most
 * fields are nullable because bind stores whatever the lookup returns for them, so callers must
 * check them before use. The root is kept as a plain View with no cast, so a root of any type is
 * accepted.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

@SuppressWarnings("all")
public final class FragmentInappnavigationPassengerBinding implements ViewBinding {
  /**
   * Held as View rather than a specific layout class, so bind performs no cast and getRoot returns
   * it as is.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the bound layout has no view with this id; the same holds for every field below
   * marked Nullable, so callers null-check before use.
   */
  @Nullable
  public final SwatTextView bannerBookingPaused;

  @Nullable
  public final SwatBannerNotification bannerRoute;

  @Nullable
  public final FrameLayout bottomContainer;

  @Nullable
  public final AppCompatButton btnRecenter;

  @Nullable
  public final ConstraintLayout clMain;

  @NonNull
  public final CircularProgressIndicator cpi;

  @Nullable
  public final View divHorizontal;

  @NonNull
  public final ConstraintLayout flLoading;

  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final Guideline gl;

  @Nullable
  public final AppCompatImageView ivMenu;

  @Nullable
  public final LinearLayoutCompat llStatus;

  /**
   * The Mapbox navigation view from the layout; because bind requires it, it is never null in a
   * constructed binding.
   */
  @NonNull
  public final NavigationView navigationView;

  @Nullable
  public final RecyclerView rvNavigationInfo;

  /**
   * A nested binding rather than a View: bind wraps the found view with
   * LayoutTabletHotstandbyBinding.bind and leaves this null when that view is absent.
   */
  @Nullable
  public final LayoutTabletHotstandbyBinding tabletHotStandbyViewPassenger;

  @Nullable
  public final TextView tvDrivingLabel;

  @NonNull
  public final SwatTextView tvError;

  @Nullable
  public final SwatTextView tvGpsStatus;

  @Nullable
  public final SwatTextView tvServerStatus;

  @Nullable
  public final TextView tvTimer;

  /**
   * Private; only bind constructs it, after the checks on the NonNull arguments have passed, while
   * the nullable arguments are stored unchecked.
   */
  private FragmentInappnavigationPassengerBinding(@NonNull View rootView,
      @Nullable SwatTextView bannerBookingPaused, @Nullable SwatBannerNotification bannerRoute,
      @Nullable FrameLayout bottomContainer, @Nullable AppCompatButton btnRecenter,
      @Nullable ConstraintLayout clMain, @NonNull CircularProgressIndicator cpi,
      @Nullable View divHorizontal, @NonNull ConstraintLayout flLoading,
      @Nullable FrameLayout frameLayout, @Nullable Guideline gl, @Nullable AppCompatImageView ivMenu,
      @Nullable LinearLayoutCompat llStatus, @NonNull NavigationView navigationView,
      @Nullable RecyclerView rvNavigationInfo,
      @Nullable LayoutTabletHotstandbyBinding tabletHotStandbyViewPassenger,
      @Nullable TextView tvDrivingLabel, @NonNull SwatTextView tvError,
      @Nullable SwatTextView tvGpsStatus, @Nullable SwatTextView tvServerStatus,
      @Nullable TextView tvTimer) {
    this.rootView = rootView;
    this.bannerBookingPaused = bannerBookingPaused;
    this.bannerRoute = bannerRoute;
    this.bottomContainer = bottomContainer;
    this.btnRecenter = btnRecenter;
    this.clMain = clMain;
    this.cpi = cpi;
    this.divHorizontal = divHorizontal;
    this.flLoading = flLoading;
    this.frameLayout = frameLayout;
    this.gl = gl;
    this.ivMenu = ivMenu;
    this.llStatus = llStatus;
    this.navigationView = navigationView;
    this.rvNavigationInfo = rvNavigationInfo;
    this.tabletHotStandbyViewPassenger = tabletHotStandbyViewPassenger;
    this.tvDrivingLabel = tvDrivingLabel;
    this.tvError = tvError;
    this.tvGpsStatus = tvGpsStatus;
    this.tvServerStatus = tvServerStatus;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInappnavigationPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInappnavigationPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while attaching stays
    // false, so bind receives the inflated root itself; with attachToParent true and parent null,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inappnavigation_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInappnavigationPassengerBinding bind(@NonNull View rootView) {
    // Only cpi, flLoading, navigationView and tvError are required; the other views may be absent.
    int id;
    // id is reassigned for optional lookups too, but a break follows only directly after a
    // required lookup, so when the throw below runs, id always holds one of the required ids.
    missingId: {
      id = R.id.bannerBookingPaused;
      SwatTextView bannerBookingPaused = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bannerRoute;
      SwatBannerNotification bannerRoute = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnRecenter;
      AppCompatButton btnRecenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);

      // Optional lookups before this one never break, so a layout lacking both clMain and cpi
      // fails with cpi's id, while one lacking only clMain binds with clMain null.
      id = R.id.cpi;
      CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      id = R.id.divHorizontal;
      View divHorizontal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flLoading;
      ConstraintLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvNavigationInfo;
      RecyclerView rvNavigationInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tabletHotStandbyViewPassenger;
      // Looked up as a plain View because its children are bound separately by
      // LayoutTabletHotstandbyBinding; that binding is created only when the view exists, so
      // tabletHotStandbyViewPassengerBinding stays null otherwise.
      View tabletHotStandbyViewPassenger = ViewBindings.findChildViewById(rootView, id);
      LayoutTabletHotstandbyBinding tabletHotStandbyViewPassengerBinding = null;
      if (tabletHotStandbyViewPassenger != null) {
        tabletHotStandbyViewPassengerBinding = LayoutTabletHotstandbyBinding.bind(tabletHotStandbyViewPassenger);
      }

      id = R.id.tvDrivingLabel;
      TextView tvDrivingLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvError;
      SwatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGpsStatus;
      SwatTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvServerStatus;
      SwatTextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);

      // Passes rootView without a cast, and passes the nested binding, not the raw view, in the
      // tabletHotStandbyViewPassenger position.
      return new FragmentInappnavigationPassengerBinding(rootView, bannerBookingPaused,
          bannerRoute, bottomContainer, btnRecenter, clMain, cpi, divHorizontal, flLoading,
          frameLayout, gl, ivMenu, llStatus, navigationView, rvNavigationInfo,
          tabletHotStandbyViewPassengerBinding, tvDrivingLabel, tvError, tvGpsStatus,
          tvServerStatus, tvTimer);
    }
    // Reached only through a break; e.g. a missing navigationView gives a message ending in
    // "<package>:id/navigationView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
