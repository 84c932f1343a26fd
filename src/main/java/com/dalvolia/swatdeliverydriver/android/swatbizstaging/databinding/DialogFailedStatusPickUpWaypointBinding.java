/*
 * Holds direct references to the views of layout dialog_failed_status_pick_up_waypoint. Either
 * inflate overload creates the tree and delegates to bind. bind walks the required ids in order,
 * throws on the first one not found beneath the root, and treats v_drag as optional. The private
 * constructor only stores what bind found, so a built instance always has every @NonNull field set
 * and is never modified afterwards.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogFailedStatusPickUpWaypointBinding implements ViewBinding {
  /**
   * The same view object given to bind, kept for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCustomReason;

  @NonNull
  public final AppCompatImageView ivCheckCustomReason;

  @NonNull
  public final AppCompatImageView ivCheckOrderIsDamaged;

  @NonNull
  public final AppCompatImageView ivCheckOrderIsMissing;

  @NonNull
  public final AppCompatImageView ivCustomReasonDone;

  @NonNull
  public final LinearLayout llFillReason;

  @NonNull
  public final AppCompatTextView tvReasonOrderIsDamaged;

  @NonNull
  public final AppCompatTextView tvReasonOrderIsMissing;

  @NonNull
  public final AppCompatTextView tvWaypointName;

  /**
   * May be null: bind never checks the R.id.v_drag lookup, so the layout binds whether or not that
   * view exists.
   */
  @Nullable
  public final View vDrag;

  /**
   * Callable only from bind, which validates every required view before reaching it.
   */
  private DialogFailedStatusPickUpWaypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCustomReason, @NonNull AppCompatImageView ivCheckCustomReason,
      @NonNull AppCompatImageView ivCheckOrderIsDamaged,
      @NonNull AppCompatImageView ivCheckOrderIsMissing,
      @NonNull AppCompatImageView ivCustomReasonDone, @NonNull LinearLayout llFillReason,
      @NonNull AppCompatTextView tvReasonOrderIsDamaged,
      @NonNull AppCompatTextView tvReasonOrderIsMissing, @NonNull AppCompatTextView tvWaypointName,
      @Nullable View vDrag) {
    this.rootView = rootView;
    this.etCustomReason = etCustomReason;
    this.ivCheckCustomReason = ivCheckCustomReason;
    this.ivCheckOrderIsDamaged = ivCheckOrderIsDamaged;
    this.ivCheckOrderIsMissing = ivCheckOrderIsMissing;
    this.ivCustomReasonDone = ivCustomReasonDone;
    this.llFillReason = llFillReason;
    this.tvReasonOrderIsDamaged = tvReasonOrderIsDamaged;
    this.tvReasonOrderIsMissing = tvReasonOrderIsMissing;
    this.tvWaypointName = tvWaypointName;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedStatusPickUpWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedStatusPickUpWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated. attachToRoot stays false so the
    // inflater returns the inflated root, which bind needs, and not parent.
    View root = inflater.inflate(R.layout.dialog_failed_status_pick_up_waypoint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedStatusPickUpWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before every lookup, the value at break time identifies the failing
    // view. For example, if iv_check_order_is_damaged is absent, the message names it, and
    // iv_check_order_is_missing and the views after it are not searched.
    missingId: {
      id = R.id.et_custom_reason;
      AppCompatEditText etCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (etCustomReason == null) {
        break missingId;
      }

      id = R.id.iv_check_custom_reason;
      AppCompatImageView ivCheckCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCustomReason == null) {
        break missingId;
      }

      id = R.id.iv_check_order_is_damaged;
      AppCompatImageView ivCheckOrderIsDamaged = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOrderIsDamaged == null) {
        break missingId;
      }

      id = R.id.iv_check_order_is_missing;
      AppCompatImageView ivCheckOrderIsMissing = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOrderIsMissing == null) {
        break missingId;
      }

      id = R.id.iv_custom_reason_done;
      AppCompatImageView ivCustomReasonDone = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomReasonDone == null) {
        break missingId;
      }

      id = R.id.ll_fill_reason;
      LinearLayout llFillReason = ViewBindings.findChildViewById(rootView, id);
      if (llFillReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_order_is_damaged;
      AppCompatTextView tvReasonOrderIsDamaged = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonOrderIsDamaged == null) {
        break missingId;
      }

      id = R.id.tv_reason_order_is_missing;
      AppCompatTextView tvReasonOrderIsMissing = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonOrderIsMissing == null) {
        break missingId;
      }

      id = R.id.tv_waypoint_name;
      AppCompatTextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointName == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      View vDrag = ViewBindings.findChildViewById(rootView, R.id.v_drag);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogFailedStatusPickUpWaypointBinding((ConstraintLayout) rootView, etCustomReason,
          ivCheckCustomReason, ivCheckOrderIsDamaged, ivCheckOrderIsMissing, ivCustomReasonDone,
          llFillReason, tvReasonOrderIsDamaged, tvReasonOrderIsMissing, tvWaypointName, vDrag);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
