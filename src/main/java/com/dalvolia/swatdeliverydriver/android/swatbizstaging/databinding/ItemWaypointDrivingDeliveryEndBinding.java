/*
 * Binds the item_waypoint_driving_delivery_end layout, a ConstraintLayout root with two text views
 * and two plain View children, to typed final fields. Its fields and lookup order match
 * ItemWaypointDrivingDeliveryBinding, so both layouts must carry the same four IDs. Both inflate
 * methods inflate the layout and pass its root to bind, which resolves each ID in turn and throws
 * on the first one missing.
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

public final class ItemWaypointDrivingDeliveryEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vDividerPoint;

  @NonNull
  public final View vDividerVertical;

  private ItemWaypointDrivingDeliveryEndBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWaypointDrivingDeliveryEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointDrivingDeliveryEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the same bind path runs whether or not the row is attached;
    // attaching happens by hand below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_waypoint_driving_delivery_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointDrivingDeliveryEndBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // Children are searched in declaration order: if tv_address_name is absent, it is reported
      // even when the other three are also missing.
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

      // Every lookup found a view; the cast still needs the layout's root element to be a
      // ConstraintLayout.
      return new ItemWaypointDrivingDeliveryEndBinding((ConstraintLayout) rootView, tvAddressName,
          tvTime, vDividerPoint, vDividerVertical);
    }
    // getResourceName turns the failing int ID into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
