/*
 * Binds the route overview chip button layout: the root MaterialCardView, five SwatTextView count
 * and label fields, and a divider View. The inflate overloads inflate the layout and pass its root
 * to bind. bind checks each child id in a fixed order and returns a fully filled binding, or
 * throws naming the first child that is absent. The rootView and btnChip fields are the same card
 * object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class RouteOverviewChipButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btnChip;

  @NonNull
  public final SwatTextView tvChipCountDropOff;

  @NonNull
  public final SwatTextView tvChipCountPickup;

  @NonNull
  public final SwatTextView tvChipCountRedelivery;

  @NonNull
  public final SwatTextView tvChipLabelDropOff;

  @NonNull
  public final SwatTextView tvChipLabelPickup;

  @NonNull
  public final View vDivider;

  private RouteOverviewChipButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnChip, @NonNull SwatTextView tvChipCountDropOff,
      @NonNull SwatTextView tvChipCountPickup, @NonNull SwatTextView tvChipCountRedelivery,
      @NonNull SwatTextView tvChipLabelDropOff, @NonNull SwatTextView tvChipLabelPickup,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnChip = btnChip;
    this.tvChipCountDropOff = tvChipCountDropOff;
    this.tvChipCountPickup = tvChipCountPickup;
    this.tvChipCountRedelivery = tvChipCountRedelivery;
    this.tvChipLabelDropOff = tvChipLabelDropOff;
    this.tvChipLabelPickup = tvChipLabelPickup;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteOverviewChipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteOverviewChipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout root, which bind needs; the manual
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.route_overview_chip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteOverviewChipButtonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // On the first null lookup the code leaves this block, and id names that view for the
    // exception after it.
    missingId: {
      // btnChip is the root view itself rather than a looked-up child, so it can never be missing
      // and sets no id; the cast fails if the root is not a MaterialCardView.
      MaterialCardView btnChip = (MaterialCardView) rootView;

      // The order of the lookups decides which view is reported: if both tvChipCountPickup and
      // vDivider were absent, the message would name tvChipCountPickup, because the search stops
      // at the first miss.
      id = R.id.tvChipCountDropOff;
      SwatTextView tvChipCountDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCountDropOff == null) {
        break missingId;
      }

      id = R.id.tvChipCountPickup;
      SwatTextView tvChipCountPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCountPickup == null) {
        break missingId;
      }

      id = R.id.tvChipCountRedelivery;
      SwatTextView tvChipCountRedelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCountRedelivery == null) {
        break missingId;
      }

      id = R.id.tvChipLabelDropOff;
      SwatTextView tvChipLabelDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvChipLabelDropOff == null) {
        break missingId;
      }

      id = R.id.tvChipLabelPickup;
      SwatTextView tvChipLabelPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvChipLabelPickup == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // vDivider is typed as a plain View, so the element under this id may be of any view class.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as btnChip.
      return new RouteOverviewChipButtonBinding((MaterialCardView) rootView, btnChip,
          tvChipCountDropOff, tvChipCountPickup, tvChipCountRedelivery, tvChipLabelDropOff,
          tvChipLabelPickup, vDivider);
    }
    // This is reached only after a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
