/*
 * Gives typed access to the not_in_use_tablet_fragment_route_overview layout. It holds a
 * ConstraintLayout root and six children: a back button, a divider, a header, a Mapbox MapView, a
 * RecyclerView and a title. Both inflate overloads end in bind, which looks the six up by ID in a
 * fixed order and casts the root to ConstraintLayout. The map view's ID is taken from the settings
 * feature's R class, while the others come from RouteOverviewViewIds. Any missing child makes bind
 * throw with that view's resource name, so a returned instance never holds a null field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class NotInUseTabletFragmentRouteOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final View hDivider;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwatTextView tvTitle;

  private NotInUseTabletFragmentRouteOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull View hDivider,
      @NonNull LinearLayoutCompat header, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull SwatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.hDivider = hDivider;
    this.header = header;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotInUseTabletFragmentRouteOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotInUseTabletFragmentRouteOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is done by
    // hand next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.not_in_use_tablet_fragment_route_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotInUseTabletFragmentRouteOverviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID, checked in
    // the order btnBack, hDivider, header, mapView, recyclerView, tvTitle.
    missingId: {
      id = R.RouteOverviewViewIds.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // This ID comes from the settings feature's R class, so the map view here must use the ID
      // defined there, and a change on that side breaks this line at compile time.
      id = com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R.SettingsViewIds.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new NotInUseTabletFragmentRouteOverviewBinding((ConstraintLayout) rootView, btnBack,
          hDivider, header, mapView, recyclerView, tvTitle);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
