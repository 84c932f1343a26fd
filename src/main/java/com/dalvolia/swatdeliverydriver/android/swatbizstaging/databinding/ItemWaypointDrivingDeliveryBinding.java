/*
 * Binds the item_waypoint_driving_delivery layout, a ConstraintLayout root with two text views and
 * two plain View children, to typed final fields. Both inflate methods inflate the layout and pass
 * its root to bind. bind can also wrap a view that is already inflated. It resolves the four IDs
 * in order and throws on the first one it cannot find, so a returned binding always holds all four
 * views.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemWaypointDrivingDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Plain View rather than a widget subclass, so the ID lookup accepts any view type at
   * v_divider_point.
   */
  @NonNull
  public final View vDividerPoint;

  @NonNull
  public final View vDividerVertical;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemWaypointDrivingDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddressName, @NonNull AppCompatTextView tvTime,
      @NonNull View vDividerPoint, @NonNull View vDividerVertical) {
    this.rootView = rootView;
    this.tvAddressName = tvAddressName;
    this.tvTime = tvTime;
    this.vDividerPoint = vDividerPoint;
    this.vDividerVertical = vDividerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointDrivingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointDrivingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the row joins parent through
    // addView below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waypoint_driving_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointDrivingDeliveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // The text views are checked before the dividers: a layout missing both tv_time and
      // v_divider_point reports tv_time, and no divider is searched.
      id = R.id.tv_address_name;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider_point;
      View vDividerPoint = ViewBindings.findChildViewById(rootView, id);
      if (vDividerPoint == null) {
        break missingId;
      }

      id = R.id.v_divider_vertical;
      View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVertical == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemWaypointDrivingDeliveryBinding((ConstraintLayout) rootView, tvAddressName,
          tvTime, vDividerPoint, vDividerVertical);
    }
    // getResourceName converts the failing int ID into its resource name, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
