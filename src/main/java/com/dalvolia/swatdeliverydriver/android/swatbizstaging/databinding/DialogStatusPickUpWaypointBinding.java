/*
 * Gives typed access to the views of the dialog_status_pick_up_waypoint layout. The inflate
 * overloads build the view tree and hand its root to bind, which also accepts roots inflated
 * elsewhere. bind verifies eight child ids in a fixed order and throws on the first one missing.
 * It then looks up view_drag without a check, so viewDrag may be null. The root must be a
 * ConstraintLayout because bind casts it before constructing the binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogStatusPickUpWaypointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final AppCompatTextView tvClearSelect;

  @NonNull
  public final AppCompatTextView tvFailPickUp;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSuccessPickUp;

  @NonNull
  public final AppCompatTextView tvWaypointName;

  /**
   * May be null: bind stores whatever the view_drag lookup returned, so code using it must test
   * for null first.
   */
  @Nullable
  public final View viewDrag;

  /**
   * Private, so every instance comes from bind after the eight required lookups have succeeded.
   */
  private DialogStatusPickUpWaypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivFail,
      @NonNull AppCompatImageView ivSuccess, @NonNull AppCompatTextView tvClearSelect,
      @NonNull AppCompatTextView tvFailPickUp, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvSuccessPickUp, @NonNull AppCompatTextView tvWaypointName,
      @Nullable View viewDrag) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.tvClearSelect = tvClearSelect;
    this.tvFailPickUp = tvFailPickUp;
    this.tvReason = tvReason;
    this.tvSuccessPickUp = tvSuccessPickUp;
    this.tvWaypointName = tvWaypointName;
    this.viewDrag = viewDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusPickUpWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusPickUpWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The parent, if any, only supplies layout params,
    // and addView below attaches when requested.
    View root = inflater.inflate(R.layout.dialog_status_pick_up_waypoint, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusPickUpWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Field order fixes the reported id. If iv_success and tv_fail_pick_up were both missing, the
    // third check breaks out first and the message names iv_success.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_success;
      AppCompatImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_clear_select;
      AppCompatTextView tvClearSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelect == null) {
        break missingId;
      }

      id = R.id.tv_fail_pick_up;
      AppCompatTextView tvFailPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFailPickUp == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_success_pick_up;
      AppCompatTextView tvSuccessPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessPickUp == null) {
        break missingId;
      }

      id = R.id.tv_waypoint_name;
      AppCompatTextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointName == null) {
        break missingId;
      }

      id = R.id.view_drag;
      View viewDrag = ViewBindings.findChildViewById(rootView, id);

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though all
      // children were found.
      return new DialogStatusPickUpWaypointBinding((ConstraintLayout) rootView, divider, ivFail,
          ivSuccess, tvClearSelect, tvFailPickUp, tvReason, tvSuccessPickUp, tvWaypointName,
          viewDrag);
    }
    // Reached only by a break, so id is the failed lookup; getResourceName expands it into a full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
