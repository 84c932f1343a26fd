/*
 * Binds the item_waypoint_info_panel_navigation layout to typed fields: a LinearLayout root, four
 * ImageViews and a TextView, with llInfoIcons pointing at the root itself. Besides being reached
 * from its own inflate overloads, bind is called by ItemWaypointMapboxNavigationBinding.bind on
 * the views found under dropOffInfo and pickUpInfo. A failure here therefore surfaces while that
 * outer layout is being bound.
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
 * A view binding class for the layout file R.layout.item_waypoint_info_panel_navigation.
 */
public final class ItemWaypointInfoPanelNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemWaypointInfoPanelNavigationBinding(@NonNull LinearLayout rootView,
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
  public static ItemWaypointInfoPanelNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointInfoPanelNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the panel root, not the parent, is returned and bound; a true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_waypoint_info_panel_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries the four image IDs and tvCountOrder; the root must be a
   * LinearLayout, because both the stored root and llInfoIcons are casts of it.
   */
  @NonNull
  public static ItemWaypointInfoPanelNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by ID.
    int id;
    missingId: {
      // id tracks the current lookup, so a break leaves the failing ID for the message below;
      // lookups after the first failure never run.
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

      // There is no lookup here: the root also serves as llInfoIcons, so this field and getRoot()
      // return the same instance.
      LinearLayout llInfoIcons = (LinearLayout) rootView;

      id = R.id_2.tvCountOrder;
      TextView tvCountOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOrder == null) {
        break missingId;
      }

      return new ItemWaypointInfoPanelNavigationBinding((LinearLayout) rootView, ivRemarks,
          ivShowPaxlist, ivTypeOrder, ivWheelchair, llInfoIcons, tvCountOrder);
    }
    // Builds the message from the failing ID's resource name; when the call comes from the outer
    // navigation binding, this exception propagates out of that bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
