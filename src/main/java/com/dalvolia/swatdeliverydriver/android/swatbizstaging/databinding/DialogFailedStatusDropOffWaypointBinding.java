/*
 * Wraps the view tree of layout dialog_failed_status_drop_off_waypoint so callers reach its views
 * through fields instead of id lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves each child id in a fixed order, stops at the first required view that is
 * absent, and otherwise hands every reference to the private constructor. The resulting object
 * never changes, and getRoot returns the same ConstraintLayout that bind received.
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

public final class DialogFailedStatusDropOffWaypointBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCustomReason;

  @NonNull
  public final AppCompatImageView ivCheckCustomReason;

  @NonNull
  public final AppCompatImageView ivCheckIncorrectAddress;

  @NonNull
  public final AppCompatImageView ivCheckReasonRecipient;

  @NonNull
  public final AppCompatImageView ivCustomReasonDone;

  @NonNull
  public final LinearLayout llFillReason;

  @NonNull
  public final AppCompatTextView tvReasonIncorrectAddress;

  @NonNull
  public final AppCompatTextView tvReasonRecipient;

  @NonNull
  public final AppCompatTextView tvWaypointName;

  /**
   * The only field that may be null: bind looks up R.id.v_drag without a null check, so a layout
   * lacking it still binds, and callers must test this field before using it.
   */
  @Nullable
  public final View vDrag;

  private DialogFailedStatusDropOffWaypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCustomReason, @NonNull AppCompatImageView ivCheckCustomReason,
      @NonNull AppCompatImageView ivCheckIncorrectAddress,
      @NonNull AppCompatImageView ivCheckReasonRecipient,
      @NonNull AppCompatImageView ivCustomReasonDone, @NonNull LinearLayout llFillReason,
      @NonNull AppCompatTextView tvReasonIncorrectAddress,
      @NonNull AppCompatTextView tvReasonRecipient, @NonNull AppCompatTextView tvWaypointName,
      @Nullable View vDrag) {
    this.rootView = rootView;
    this.etCustomReason = etCustomReason;
    this.ivCheckCustomReason = ivCheckCustomReason;
    this.ivCheckIncorrectAddress = ivCheckIncorrectAddress;
    this.ivCheckReasonRecipient = ivCheckReasonRecipient;
    this.ivCustomReasonDone = ivCustomReasonDone;
    this.llFillReason = llFillReason;
    this.tvReasonIncorrectAddress = tvReasonIncorrectAddress;
    this.tvReasonRecipient = tvReasonRecipient;
    this.tvWaypointName = tvWaypointName;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedStatusDropOffWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedStatusDropOffWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params
    // suited to parent without adding the view. bind then always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_failed_status_drop_off_waypoint, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedStatusDropOffWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the view not found. For
    // example, if et_custom_reason resolves but iv_check_custom_reason does not, the message
    // reports iv_check_custom_reason and the later views are never searched.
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

      id = R.id.iv_check_incorrect_address;
      AppCompatImageView ivCheckIncorrectAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIncorrectAddress == null) {
        break missingId;
      }

      id = R.id.iv_check_reason_recipient;
      AppCompatImageView ivCheckReasonRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckReasonRecipient == null) {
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

      id = R.id.tv_reason_incorrect_address;
      AppCompatTextView tvReasonIncorrectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonIncorrectAddress == null) {
        break missingId;
      }

      id = R.id.tv_reason_recipient;
      AppCompatTextView tvReasonRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRecipient == null) {
        break missingId;
      }

      id = R.id.tv_waypoint_name;
      AppCompatTextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointName == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      View vDrag = ViewBindings.findChildViewById(rootView, R.id.v_drag);

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must be
      // given the layout's root itself.
      return new DialogFailedStatusDropOffWaypointBinding((ConstraintLayout) rootView,
          etCustomReason, ivCheckCustomReason, ivCheckIncorrectAddress, ivCheckReasonRecipient,
          ivCustomReasonDone, llFillReason, tvReasonIncorrectAddress, tvReasonRecipient,
          tvWaypointName, vDrag);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
