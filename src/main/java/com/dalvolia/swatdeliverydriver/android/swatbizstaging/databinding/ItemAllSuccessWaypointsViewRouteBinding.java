/*
 * Binds a waypoint list item whose root is a CardView to sixteen typed child fields: a container,
 * five image views, three linear layouts, six text views and a plain divider view. inflate builds
 * the item from its layout resource and passes the root to bind. bind resolves each child by id in
 * a fixed order and hands them all to the private constructor, so an instance exists only when all
 * sixteen were found. Callers reach the children through the public final fields and the card
 * through getRoot; the fields never change after construction.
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

public final class ItemAllSuccessWaypointsViewRouteBinding implements ViewBinding {
  /**
   * The card is held privately and exposed only through getRoot, which returns it typed as
   * CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivAllSuccessful;

  @NonNull
  public final AppCompatImageView ivIsHasDropOff;

  @NonNull
  public final AppCompatImageView ivIsHasPickUp;

  @NonNull
  public final AppCompatImageView ivShowInfo;

  @NonNull
  public final AppCompatImageView ivShowInfoPickUp;

  @NonNull
  public final LinearLayoutCompat llInfo;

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
   * Declared as plain View, so any widget type under v_divider_is_selected satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View vDividerIsSelected;

  /**
   * Takes the children in the same order bind finds them.
   */
  private ItemAllSuccessWaypointsViewRouteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivAllSuccessful,
      @NonNull AppCompatImageView ivIsHasDropOff, @NonNull AppCompatImageView ivIsHasPickUp,
      @NonNull AppCompatImageView ivShowInfo, @NonNull AppCompatImageView ivShowInfoPickUp,
      @NonNull LinearLayoutCompat llInfo, @NonNull LinearLayoutCompat llInfoDropOff,
      @NonNull LinearLayoutCompat llInfoPickUp, @NonNull AppCompatTextView tvCountWaypointsDropOff,
      @NonNull AppCompatTextView tvCountWaypointsPickUp, @NonNull AppCompatTextView tvDisplayName,
      @NonNull AppCompatTextView tvIsHasRedelivery, @NonNull AppCompatTextView tvLocationName,
      @NonNull AppCompatTextView tvScheduledTs, @NonNull View vDividerIsSelected) {
    // Assignments only; no child is checked here, since the null checks already happened in bind.
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivAllSuccessful = ivAllSuccessful;
    this.ivIsHasDropOff = ivIsHasDropOff;
    this.ivIsHasPickUp = ivIsHasPickUp;
    this.ivShowInfo = ivShowInfo;
    this.ivShowInfoPickUp = ivShowInfoPickUp;
    this.llInfo = llInfo;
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
    return rootView;
  }

  @NonNull
  public static ItemAllSuccessWaypointsViewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so no parent layout parameters are generated for the
    // card and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSuccessWaypointsViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters for the card while attachToRoot stays false.
    // The explicit addView below does the attaching, and with attachToParent true it needs a
    // non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.item_all_success_waypoints_view_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSuccessWaypointsViewRouteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // Sixteen lookups run in declaration order, and any null exits the block early, so at most one
    // missing child is reported. For example, with both ll_info and tv_display_name absent, the
    // exception names ll_info and the later ids are never checked.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_all_successful;
      AppCompatImageView ivAllSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSuccessful == null) {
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

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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
      // findChildViewById searches only the views below rootView, so the card itself cannot
      // satisfy this or any other lookup.
      View vDividerIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (vDividerIsSelected == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the CardView cast throws
      // ClassCastException if the layout's root is some other type.
      return new ItemAllSuccessWaypointsViewRouteBinding((CardView) rootView, clContainer,
          ivAllSuccessful, ivIsHasDropOff, ivIsHasPickUp, ivShowInfo, ivShowInfoPickUp, llInfo,
          llInfoDropOff, llInfoPickUp, tvCountWaypointsDropOff, tvCountWaypointsPickUp,
          tvDisplayName, tvIsHasRedelivery, tvLocationName, tvScheduledTs, vDividerIsSelected);
    }
    // getResourceName turns the failed integer id into its full resource name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
