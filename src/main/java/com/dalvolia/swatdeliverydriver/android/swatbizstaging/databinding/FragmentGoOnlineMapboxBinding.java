/*
 * Binds the fragment_go_online_mapbox layout, whose only required child is a Mapbox MapView under
 * a constraint layout root. Both inflate methods end in bind, which either returns a binding with
 * the map view set or throws a NullPointerException naming its id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentGoOnlineMapboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView vMap;

  private FragmentGoOnlineMapboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView vMap) {
    this.rootView = rootView;
    this.vMap = vMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoOnlineMapboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoOnlineMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent itself, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_go_online_mapbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoOnlineMapboxBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, and the failure is raised directly
    // here.
    int id = R.id_2.v_map;
    MapView vMap = ViewBindings.findChildViewById(rootView, id);
    if (vMap == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentGoOnlineMapboxBinding((ConstraintLayout) rootView, vMap);
  }
}
