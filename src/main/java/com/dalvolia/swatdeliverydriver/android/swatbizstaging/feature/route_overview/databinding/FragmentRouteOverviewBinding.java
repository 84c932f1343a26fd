/*
 * Gives typed access to the fragment_route_overview layout: a CoordinatorLayout root plus sixteen
 * references covering action and header buttons, a title, dividers, a Mapbox MapView, a
 * NestedScrollView, a RecyclerView and a view named bottomSheetView. Both inflate overloads funnel
 * into bind. bind finds fifteen of these by ID among the root's descendants and takes container
 * from the root itself. The map view's ID comes from the settings feature's R class rather than
 * this module's RouteOverviewViewIds. A missing view makes bind throw with the resource name of
 * the first one not found, so a returned instance has every field set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentRouteOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetView;

  @NonNull
  public final AppCompatImageButton btnActionBack;

  @NonNull
  public final AppCompatImageButton btnActionLeft;

  @NonNull
  public final AppCompatImageButton btnActionRight;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnOptions;

  /**
   * The same object as the root returned by getRoot, exposed again under a layout name.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View hDivider;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final FrameLayout headerButtons;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwatTextView tvTitle;

  @NonNull
  public final View vDrag;

  private FragmentRouteOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheetView, @NonNull AppCompatImageButton btnActionBack,
      @NonNull AppCompatImageButton btnActionLeft, @NonNull AppCompatImageButton btnActionRight,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnOptions,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout frame, @NonNull View hDivider,
      @NonNull LinearLayoutCompat header, @NonNull FrameLayout headerButtons,
      @NonNull MapView mapView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SwatTextView tvTitle, @NonNull View vDrag) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.btnActionBack = btnActionBack;
    this.btnActionLeft = btnActionLeft;
    this.btnActionRight = btnActionRight;
    this.btnBack = btnBack;
    this.btnOptions = btnOptions;
    this.container = container;
    this.frame = frame;
    this.hDivider = hDivider;
    this.header = header;
    this.headerButtons = headerButtons;
    this.mapView = mapView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, for callers that add the returned view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's CoordinatorLayout and not the
    // parent, which only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_route_overview, parent, false);
    // attachToParent true needs a non-null parent, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteOverviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Every lookup writes its ID into id first, so breaking out of this block leaves the first
    // missing ID there. Lookups run in field order, with the container step between btnOptions and
    // frame needing no ID.
    missingId: {
      id = R.RouteOverviewViewIds.bottomSheetView;
      ConstraintLayout bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.btnActionBack;
      AppCompatImageButton btnActionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.btnActionLeft;
      AppCompatImageButton btnActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLeft == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.btnActionRight;
      AppCompatImageButton btnActionRight = ViewBindings.findChildViewById(rootView, id);
      if (btnActionRight == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.btnOptions;
      AppCompatImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast and not searched for. findChildViewById
      // searches only the root's descendants and would never return the root, and a
      // non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.RouteOverviewViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.hDivider;
      View hDivider = ViewBindings.findChildViewById(rootView, id);
      if (hDivider == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.headerButtons;
      FrameLayout headerButtons = ViewBindings.findChildViewById(rootView, id);
      if (headerButtons == null) {
        break missingId;
      }

      // This ID is taken from the settings feature's R class, so the map view in this layout must
      // carry that ID. Removing or renaming it there breaks this line at compile time.
      id = com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R.SettingsViewIds.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.tvTitle;
      SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource ID is named v_drag while the field is vDrag, so a missing view is reported
      // under the v_drag name.
      id = R.RouteOverviewViewIds.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast a second time here and is
      // passed both as the private root and as container.
      return new FragmentRouteOverviewBinding((CoordinatorLayout) rootView, bottomSheetView,
          btnActionBack, btnActionLeft, btnActionRight, btnBack, btnOptions, container, frame,
          hDivider, header, headerButtons, mapView, nestedScrollView, recyclerView, tvTitle, vDrag);
    }
    // Resolves the failed lookup's ID to a resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
