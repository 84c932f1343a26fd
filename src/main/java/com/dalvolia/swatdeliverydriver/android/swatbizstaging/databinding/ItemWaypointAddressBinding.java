/*
 * Wraps the item_waypoint_address layout, a ConstraintLayout root holding three text views, and
 * keeps direct references to them. Both inflate methods inflate the layout and pass its root to
 * bind, and bind can also be called on a view that is already inflated. bind looks up each child
 * by ID once and stores the results in final fields, so callers never repeat the lookups.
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

public final class ItemWaypointAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemWaypointAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDisplayName, @NonNull AppCompatTextView tvLocationName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvDisplayName = tvDisplayName;
    this.tvLocationName = tvLocationName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so
    // layout_width and layout_height on the root tag are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // by hand below. attachToParent set to true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_waypoint_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.tv_display_name;
      AppCompatTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemWaypointAddressBinding((ConstraintLayout) rootView, tvDisplayName,
          tvLocationName, tvTime);
    }
    // getResourceName turns the int ID into its full resource name, so the message names the view
    // the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
