/*
 * Wraps an inflated item_waypoint_driving_delivery_first view tree in an object holding typed,
 * non-null references to its root ConstraintLayout and eighteen child views, so callers reach each
 * view through a field instead of repeated lookups. Both inflate overloads build the tree and hand
 * it to bind. bind resolves every child by ID and calls the private constructor only when all of
 * them are found. A binding is therefore either complete or never created, because bind throws
 * rather than returning one with a gap. All fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;

/**
 * A view binding class for the layout file R.layout.item_waypoint_driving_delivery_first.
 */
public final class ItemWaypointDrivingDeliveryFirstBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; it is private and read only through
   * getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null, since bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final SwatRoundedButton btArrived;

  /**
   * Typed as LinearLayoutCompat rather than a button class, so the element with this ID in the
   * layout must be that type or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btOpenGoogleMap;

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
  public final HorizontalScrollView svInfo;

  @NonNull
  public final AppCompatTextView tvAddressLocation;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvCountWaypointsDropOff;

  @NonNull
  public final AppCompatTextView tvCountWaypointsPickUp;

  @NonNull
  public final AppCompatTextView tvIsHasRedelivery;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vDividerHorizontal;

  @NonNull
  public final View vDividerPoint;

  @NonNull
  public final View vDividerVertical;

  /**
   * Only bind calls this constructor, after checking each argument for null, so it stores the
   * references without further checks.
   */
  private ItemWaypointDrivingDeliveryFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwatRoundedButton btArrived, @NonNull LinearLayoutCompat btOpenGoogleMap,
      @NonNull AppCompatImageView ivIsHasDropOff, @NonNull AppCompatImageView ivIsHasPickUp,
      @NonNull AppCompatImageView ivShowInfo, @NonNull AppCompatImageView ivShowInfoPickUp,
      @NonNull LinearLayoutCompat llInfoDropOff, @NonNull LinearLayoutCompat llInfoPickUp,
      @NonNull HorizontalScrollView svInfo, @NonNull AppCompatTextView tvAddressLocation,
      @NonNull AppCompatTextView tvAddressName, @NonNull AppCompatTextView tvCountWaypointsDropOff,
      @NonNull AppCompatTextView tvCountWaypointsPickUp,
      @NonNull AppCompatTextView tvIsHasRedelivery, @NonNull AppCompatTextView tvTime,
      @NonNull View vDividerHorizontal, @NonNull View vDividerPoint,
      @NonNull View vDividerVertical) {
    this.rootView = rootView;
    this.btArrived = btArrived;
    this.btOpenGoogleMap = btOpenGoogleMap;
    this.ivIsHasDropOff = ivIsHasDropOff;
    this.ivIsHasPickUp = ivIsHasPickUp;
    this.ivShowInfo = ivShowInfo;
    this.ivShowInfoPickUp = ivShowInfoPickUp;
    this.llInfoDropOff = llInfoDropOff;
    this.llInfoPickUp = llInfoPickUp;
    this.svInfo = svInfo;
    this.tvAddressLocation = tvAddressLocation;
    this.tvAddressName = tvAddressName;
    this.tvCountWaypointsDropOff = tvCountWaypointsDropOff;
    this.tvCountWaypointsPickUp = tvCountWaypointsPickUp;
    this.tvIsHasRedelivery = tvIsHasRedelivery;
    this.tvTime = tvTime;
    this.vDividerHorizontal = vDividerHorizontal;
    this.vDividerPoint = vDividerPoint;
    this.vDividerVertical = vDividerVertical;
  }

  /**
   * Returns the same root instance on every call; callers attach or display this view and use the
   * fields to reach its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build LayoutParams from, so the root's layout
   * attributes from XML are not applied until the view is added to a container.
   */
  @NonNull
  public static ItemWaypointDrivingDeliveryFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointDrivingDeliveryFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent; a non-null parent is used only to build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_waypoint_driving_delivery_first, parent, false);
    // Attaching is done by hand so that bind still receives the root view; parent must be non-null
    // when attachToParent is true, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated trees and externally inflated ones the same
    // validation, so a layout without a required view fails the same way in both cases.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout, otherwise the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static ItemWaypointDrivingDeliveryFirstBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the failing ID; getting through the block without a break means the method has
    // already returned from inside it.
    missingId: {
      // id is assigned before each lookup so it names the view that was not found. For example, if
      // iv_is_has_drop_off is found but iv_is_has_pick_up is not, the break leaves id at
      // R.id_2.iv_is_has_pick_up, the message reports that name, and no later view is looked up.
      id = R.id_2.bt_arrived;
      SwatRoundedButton btArrived = ViewBindings.findChildViewById(rootView, id);
      if (btArrived == null) {
        break missingId;
      }

      id = R.id_2.bt_open_google_map;
      LinearLayoutCompat btOpenGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (btOpenGoogleMap == null) {
        break missingId;
      }

      id = R.id_2.iv_is_has_drop_off;
      AppCompatImageView ivIsHasDropOff = ViewBindings.findChildViewById(rootView, id);
      if (ivIsHasDropOff == null) {
        break missingId;
      }

      id = R.id_2.iv_is_has_pick_up;
      AppCompatImageView ivIsHasPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivIsHasPickUp == null) {
        break missingId;
      }

      id = R.id_2.iv_show_info;
      AppCompatImageView ivShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInfo == null) {
        break missingId;
      }

      id = R.id_2.iv_show_info_pick_up;
      AppCompatImageView ivShowInfoPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInfoPickUp == null) {
        break missingId;
      }

      id = R.id_2.ll_info_drop_off;
      LinearLayoutCompat llInfoDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDropOff == null) {
        break missingId;
      }

      id = R.id_2.ll_info_pick_up;
      LinearLayoutCompat llInfoPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPickUp == null) {
        break missingId;
      }

      id = R.id_2.sv_info;
      HorizontalScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id_2.tv_address_location;
      AppCompatTextView tvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLocation == null) {
        break missingId;
      }

      id = R.id_2.tv_address_name;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id_2.tv_count_waypoints_drop_off;
      AppCompatTextView tvCountWaypointsDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaypointsDropOff == null) {
        break missingId;
      }

      id = R.id_2.tv_count_waypoints_pick_up;
      AppCompatTextView tvCountWaypointsPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaypointsPickUp == null) {
        break missingId;
      }

      id = R.id_2.tv_is_has_redelivery;
      AppCompatTextView tvIsHasRedelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvIsHasRedelivery == null) {
        break missingId;
      }

      id = R.id_2.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id_2.v_divider_horizontal;
      View vDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHorizontal == null) {
        break missingId;
      }

      id = R.id_2.v_divider_point;
      View vDividerPoint = ViewBindings.findChildViewById(rootView, id);
      if (vDividerPoint == null) {
        break missingId;
      }

      id = R.id_2.v_divider_vertical;
      View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVertical == null) {
        break missingId;
      }

      // Every lookup has returned a non-null view by this point; the cast succeeds only when the
      // root is a ConstraintLayout.
      return new ItemWaypointDrivingDeliveryFirstBinding((ConstraintLayout) rootView, btArrived,
          btOpenGoogleMap, ivIsHasDropOff, ivIsHasPickUp, ivShowInfo, ivShowInfoPickUp,
          llInfoDropOff, llInfoPickUp, svInfo, tvAddressLocation, tvAddressName,
          tvCountWaypointsDropOff, tvCountWaypointsPickUp, tvIsHasRedelivery, tvTime,
          vDividerHorizontal, vDividerPoint, vDividerVertical);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, which keeps the non-null promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
