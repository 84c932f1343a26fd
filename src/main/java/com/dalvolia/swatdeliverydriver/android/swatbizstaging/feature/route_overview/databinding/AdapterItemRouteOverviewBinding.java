/*
 * Gives typed access to the views of the adapter_item_route_overview layout, so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind,
 * and bind can also be called directly on a view that is already inflated. bind finds ten child
 * views by ID, casts the root to FrameLayout and hands everything to the private constructor. Once
 * built, an instance holds fixed references and does no further lookups. If any required child is
 * absent, bind stops at the first one and throws, so a returned instance never has a null field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterItemRouteOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMenu;

  @NonNull
  public final SwatNodeMultiChipLabelsView chip;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final SwatTextView tvAddress;

  @NonNull
  public final SwatTextView tvNumber;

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

  private AdapterItemRouteOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnMenu, @NonNull SwatNodeMultiChipLabelsView chip,
      @NonNull AppCompatImageView ivCheck, @NonNull SwatTextView tvAddress,
      @NonNull SwatTextView tvNumber, @NonNull SwatTextView tvTimeStamp, @NonNull View vDivider,
      @NonNull View verticalIndicator, @NonNull View verticalLineBottom,
      @NonNull View verticalLineTop) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.chip = chip;
    this.ivCheck = ivCheck;
    this.tvAddress = tvAddress;
    this.tvNumber = tvNumber;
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
  public static AdapterItemRouteOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that will place the returned view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRouteOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it, and
    // attachToRoot stays false so the returned view is the inflated item rather than the parent.
    // Attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.adapter_item_route_overview, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or the addView call
    // fails; the one-argument overload never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRouteOverviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the ID that was not found. The lookups run in the order shown, so if btnMenu and chip were
    // both missing, btnMenu is the one reported.
    missingId: {
      id = R.RouteOverviewViewIds.btnMenu;
      AppCompatImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.chip;
      SwatNodeMultiChipLabelsView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.tvAddress;
      SwatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.RouteOverviewViewIds.tvNumber;
      SwatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a FrameLayout.
      return new AdapterItemRouteOverviewBinding((FrameLayout) rootView, btnMenu, chip, ivCheck,
          tvAddress, tvNumber, tvTimeStamp, vDivider, verticalIndicator, verticalLineBottom,
          verticalLineTop);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception
    // message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
