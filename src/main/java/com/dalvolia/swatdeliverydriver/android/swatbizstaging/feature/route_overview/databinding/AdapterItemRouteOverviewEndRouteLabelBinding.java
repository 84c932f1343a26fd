/*
 * Wraps the adapter_item_route_overview_end_route_label layout, whose binding exposes only its
 * FrameLayout root and no child views. As a result, bind does no ID lookups and only checks and
 * casts the root it is given.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;

public final class AdapterItemRouteOverviewEndRouteLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterItemRouteOverviewEndRouteLabelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRouteOverviewEndRouteLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRouteOverviewEndRouteLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the label itself is returned; attaching next needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_route_overview_end_route_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRouteOverviewEndRouteLabelBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail first, this check is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new AdapterItemRouteOverviewEndRouteLabelBinding((FrameLayout) rootView);
  }
}
