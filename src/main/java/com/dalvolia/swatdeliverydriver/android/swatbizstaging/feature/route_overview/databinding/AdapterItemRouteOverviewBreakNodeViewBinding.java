/*
 * Gives typed access to the views of the adapter_item_route_overview_break_node_view layout. Its
 * children are two image views, a description and timestamp text, a divider and three indicator or
 * line views, with no menu button, chip, address or number. Inflation and direct binding both end
 * in bind, which looks up eight children by ID in a fixed order and builds the instance with the
 * root cast to FrameLayout. All references are set once in the constructor and never change. A
 * missing child makes bind throw with that view's resource name instead of returning a partly
 * filled binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterItemRouteOverviewBreakNodeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SwatTextView tvDescription;

  @NonNull
  public final SwatTextView tvTimeStamp;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View verticalIndicator;

  @NonNull
  public final View verticalLineBottom;

  @NonNull
  public final View verticalLineTop;

  private AdapterItemRouteOverviewBreakNodeViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivIcon,
      @NonNull SwatTextView tvDescription, @NonNull SwatTextView tvTimeStamp,
      @NonNull View vDivider, @NonNull View verticalIndicator, @NonNull View verticalLineBottom,
      @NonNull View verticalLineTop) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTimeStamp = tvTimeStamp;
    this.vDivider = vDivider;
    this.verticalIndicator = verticalIndicator;
    this.verticalLineBottom = verticalLineBottom;
    this.verticalLineTop = verticalLineTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRouteOverviewBreakNodeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached view and places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRouteOverviewBreakNodeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item view itself and not the parent; the
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.adapter_item_route_overview_break_node_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRouteOverviewBreakNodeViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // id is updated before every lookup, so after a break it holds the first missing ID in the
    // order below, starting with ivCheck.
    missingId: {
      id = R.RouteOverviewViewIds.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.tvDescription;
      SwatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.tvTimeStamp;
      SwatTextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.verticalIndicator;
      View verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.verticalLineBottom;
      View verticalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineBottom == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.verticalLineTop;
      View verticalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new AdapterItemRouteOverviewBreakNodeViewBinding((FrameLayout) rootView, ivCheck,
          ivIcon, tvDescription, tvTimeStamp, vDivider, verticalIndicator, verticalLineBottom,
          verticalLineTop);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
