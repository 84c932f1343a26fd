/*
 * Binds the item_waypoints_view_route layout, a CardView root with fourteen required descendant
 * views, to typed final fields so callers can reach them without repeated lookups. A caller either
 * uses an inflate overload, which builds the view tree and passes its root to bind, or calls bind
 * on a view it has already inflated. bind resolves every view by id and throws if any is absent,
 * and only then calls the private constructor, so an instance never holds a null view. getRoot
 * returns the CardView that the caller places in its own hierarchy.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemWaypointsViewRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivIsHasDropOff;

  @NonNull
  public final AppCompatImageView ivIsHasPickUp;

  @NonNull
  public final AppCompatImageView ivShowInfo;

  @NonNull
  public final AppCompatImageView ivShowInfoPickUp;

  @NonNull
  public final LinearLayoutCompat llInfoDropOff;

  @NonNull
  public final LinearLayoutCompat llInfoPickUp;

  @NonNull
  public final AppCompatTextView tvCountWaypointsDropOff;

  @NonNull
  public final AppCompatTextView tvCountWaypointsPickUp;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvIsHasRedelivery;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvScheduledTs;

  /**
   * Declared as a plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View vDividerIsSelected;

  /**
   * Private: bind is its only caller, and it calls it only after every argument has been found
   * non-null.
   */
  private ItemWaypointsViewRouteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivIsHasDropOff,
      @NonNull AppCompatImageView ivIsHasPickUp, @NonNull AppCompatImageView ivShowInfo,
      @NonNull AppCompatImageView ivShowInfoPickUp, @NonNull LinearLayoutCompat llInfoDropOff,
      @NonNull LinearLayoutCompat llInfoPickUp, @NonNull AppCompatTextView tvCountWaypointsDropOff,
      @NonNull AppCompatTextView tvCountWaypointsPickUp, @NonNull AppCompatTextView tvDisplayName,
      @NonNull AppCompatTextView tvIsHasRedelivery, @NonNull AppCompatTextView tvLocationName,
      @NonNull AppCompatTextView tvScheduledTs, @NonNull View vDividerIsSelected) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivIsHasDropOff = ivIsHasDropOff;
    this.ivIsHasPickUp = ivIsHasPickUp;
    this.ivShowInfo = ivShowInfo;
    this.ivShowInfoPickUp = ivShowInfoPickUp;
    this.llInfoDropOff = llInfoDropOff;
    this.llInfoPickUp = llInfoPickUp;
    this.tvCountWaypointsDropOff = tvCountWaypointsDropOff;
    this.tvCountWaypointsPickUp = tvCountWaypointsPickUp;
    this.tvDisplayName = tvDisplayName;
    this.tvIsHasRedelivery = tvIsHasRedelivery;
    this.tvLocationName = tvLocationName;
    this.tvScheduledTs = tvScheduledTs;
    this.vDividerIsSelected = vDividerIsSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Always returns the same root passed to the constructor, never a copy.
    return rootView;
  }

  @NonNull
  public static ItemWaypointsViewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointsViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false because with true inflate would return the parent, and bind would then search
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_waypoints_view_route, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointsViewRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Order sets which id is reported: if cl_container is found but iv_is_has_drop_off is not,
      // the block exits at the second check with id still holding R.id.iv_is_has_drop_off.
      id = R.id.cl_container;
      // findChildViewById searches the children of rootView and their subtrees but never rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_is_has_drop_off;
      AppCompatImageView ivIsHasDropOff = ViewBindings.findChildViewById(rootView, id);
      if (ivIsHasDropOff == null) {
        break missingId;
      }

      id = R.id.iv_is_has_pick_up;
      AppCompatImageView ivIsHasPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivIsHasPickUp == null) {
        break missingId;
      }

      id = R.id.iv_show_info;
      AppCompatImageView ivShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInfo == null) {
        break missingId;
      }

      id = R.id.iv_show_info_pick_up;
      AppCompatImageView ivShowInfoPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInfoPickUp == null) {
        break missingId;
      }

      id = R.id.ll_info_drop_off;
      LinearLayoutCompat llInfoDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDropOff == null) {
        break missingId;
      }

      id = R.id.ll_info_pick_up;
      LinearLayoutCompat llInfoPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPickUp == null) {
        break missingId;
      }

      id = R.id.tv_count_waypoints_drop_off;
      AppCompatTextView tvCountWaypointsDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaypointsDropOff == null) {
        break missingId;
      }

      id = R.id.tv_count_waypoints_pick_up;
      AppCompatTextView tvCountWaypointsPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaypointsPickUp == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      AppCompatTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_is_has_redelivery;
      AppCompatTextView tvIsHasRedelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvIsHasRedelivery == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_ts;
      AppCompatTextView tvScheduledTs = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledTs == null) {
        break missingId;
      }

      id = R.id.v_divider_is_selected;
      View vDividerIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (vDividerIsSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a CardView.
      return new ItemWaypointsViewRouteBinding((CardView) rootView, clContainer, ivIsHasDropOff,
          ivIsHasPickUp, ivShowInfo, ivShowInfoPickUp, llInfoDropOff, llInfoPickUp,
          tvCountWaypointsDropOff, tvCountWaypointsPickUp, tvDisplayName, tvIsHasRedelivery,
          tvLocationName, tvScheduledTs, vDividerIsSelected);
    }
    // Reached only through a break. getResourceName gives the full name, so a missing
    // tv_scheduled_ts yields a message like "Missing required view with ID:
    // package:id/tv_scheduled_ts".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
