/*
 * Binds the item_waypoint_info_panel layout, whose root is a LinearLayout, to typed fields for
 * four image views, one text view and the root itself. inflate builds the tree and passes it to
 * bind. bind looks up each child by ID in a fixed order and throws on the first one it cannot
 * find, so a binding exists only when every field is filled.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

/**
 * A view binding class for the layout file R.layout.item_waypoint_info_panel.
 */
public final class ItemWaypointInfoPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fields are assigned once by the private constructor and are non-null, because bind checks
   * each lookup before constructing.
   */
  @NonNull
  public final ImageView ivRemarks;

  @NonNull
  public final ImageView ivShowPaxlist;

  @NonNull
  public final ImageView ivTypeOrder;

  @NonNull
  public final ImageView ivWheelchair;

  @NonNull
  public final LinearLayout llInfoIcons;

  @NonNull
  public final TextView tvCountOrder;

  private ItemWaypointInfoPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemarks, @NonNull ImageView ivShowPaxlist,
      @NonNull ImageView ivTypeOrder, @NonNull ImageView ivWheelchair,
      @NonNull LinearLayout llInfoIcons, @NonNull TextView tvCountOrder) {
    this.rootView = rootView;
    this.ivRemarks = ivRemarks;
    this.ivShowPaxlist = ivShowPaxlist;
    this.ivTypeOrder = ivTypeOrder;
    this.ivWheelchair = ivWheelchair;
    this.llInfoIcons = llInfoIcons;
    this.tvCountOrder = tvCountOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the panel root is returned and bound; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_waypoint_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointInfoPanelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by ID.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block reports the first failure; for
      // example, a tree with ivRemarks but no ivShowPaxlist reports ivShowPaxlist.
      id = R.id_2.ivRemarks;
      ImageView ivRemarks = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarks == null) {
        break missingId;
      }

      id = R.id_2.ivShowPaxlist;
      ImageView ivShowPaxlist = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPaxlist == null) {
        break missingId;
      }

      id = R.id_2.ivTypeOrder;
      ImageView ivTypeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOrder == null) {
        break missingId;
      }

      id = R.id_2.ivWheelchair;
      ImageView ivWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelchair == null) {
        break missingId;
      }

      // This view is not looked up: it is the root cast to LinearLayout, so it and getRoot() are
      // the same object and no ID check applies.
      LinearLayout llInfoIcons = (LinearLayout) rootView;

      id = R.id_2.tvCountOrder;
      TextView tvCountOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrder == null) {
        break missingId;
      }

      return new ItemWaypointInfoPanelBinding((LinearLayout) rootView, ivRemarks, ivShowPaxlist,
          ivTypeOrder, ivWheelchair, llInfoIcons, tvCountOrder);
    }
    // Reached only by a break; turns the failing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
