/*
 * Binds the route-delivery screen layout to typed fields: an app bar, a back button, a waypoint
 * list and a map view. inflate builds the tree from its layout resource and defers to bind. bind
 * resolves the four children by id and passes them, with the root, to the private constructor, so
 * no instance exists with a missing child. getRoot returns that root as a ConstraintLayout.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentViewRouteDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final RecyclerView rvWaypoints;

  @NonNull
  public final MapView vMap;

  private FragmentViewRouteDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton btBack,
      @NonNull RecyclerView rvWaypoints, @NonNull MapView vMap) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btBack = btBack;
    this.rvWaypoints = rvWaypoints;
    this.vMap = vMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static FragmentViewRouteDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewRouteDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters here. The add below runs only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_route_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewRouteDeliveryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // The map view is checked last, so a layout missing both the waypoint list and the map reports
    // rv_waypoints. Each break skips the return and lands on the throw.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_back;
      AppCompatImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.rv_waypoints;
      RecyclerView rvWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (rvWaypoints == null) {
        break missingId;
      }

      id = R.id.v_map;
      MapView vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      return new FragmentViewRouteDeliveryBinding((ConstraintLayout) rootView, appBar, btBack,
          rvWaypoints, vMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
