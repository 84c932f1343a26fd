/*
 * Binds the fragment_mapbox layout, which has a back view, a Mapbox MapView, a waypoint recycler
 * view, an optional toolbar and a failure message text view under a constraint layout root.
 * inflate builds the view tree and calls bind, and bind can also wrap a tree inflated elsewhere.
 * bind checks the four required views in a fixed order and throws a NullPointerException naming
 * the first one missing. The toolbar may be null in a returned instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentMapboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with the ivBack id is accepted.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvWaypoints;

  /**
   * Nullable because bind does not require it, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvFailedMessage;

  private FragmentMapboxBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBack,
      @NonNull MapView mapView, @NonNull RecyclerView rvWaypoints, @Nullable LinearLayout toolbar,
      @NonNull TextView tvFailedMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.rvWaypoints = rvWaypoints;
    this.toolbar = toolbar;
    this.tvFailedMessage = tvFailedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, not by the inflater, and requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mapbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The required views are checked from ivBack to tvFailedMessage, so with both mapView and
   * tvFailedMessage absent the message names mapView.
   */
  @NonNull
  public static FragmentMapboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id_2.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id_2.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id_2.rvWaypoints;
      RecyclerView rvWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (rvWaypoints == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id_2.toolbar);

      // The toolbar lookup above leaves id unchanged, and id is set here before the next required
      // check, so a missing toolbar never reaches the exception.
      id = R.id_2.tvFailedMessage;
      TextView tvFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new FragmentMapboxBinding((ConstraintLayout) rootView, ivBack, mapView, rvWaypoints,
          toolbar, tvFailedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
