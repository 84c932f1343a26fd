/*
 * Gives typed access to the views of the dialog_status_delivery layout. The inflate overloads
 * create the view tree and pass its root to bind, which also serves roots inflated elsewhere. bind
 * resolves eleven child ids in a fixed order and throws on the first one it cannot find. Every
 * field of a returned binding is therefore non-null, including the drag handle. The root has to be
 * a ConstraintLayout because bind casts it before calling the private constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogStatusDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root. It is separate from rootView, which is the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvClearSelect;

  @NonNull
  public final TextView tvFailedDelivery;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSuccessDelivery;

  @NonNull
  public final TextView tvTapToEdit;

  /**
   * Required like the rest: a layout without viewDragger makes bind throw rather than leave this
   * null.
   */
  @NonNull
  public final View viewDragger;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private DialogStatusDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull View divider, @NonNull ImageView ivFail,
      @NonNull ImageView ivSuccess, @NonNull TextView tvClearSelect,
      @NonNull TextView tvFailedDelivery, @NonNull TextView tvOrderName,
      @NonNull TextView tvReason, @NonNull TextView tvSuccessDelivery,
      @NonNull TextView tvTapToEdit, @NonNull View viewDragger) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.divider = divider;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.tvClearSelect = tvClearSelect;
    this.tvFailedDelivery = tvFailedDelivery;
    this.tvOrderName = tvOrderName;
    this.tvReason = tvReason;
    this.tvSuccessDelivery = tvSuccessDelivery;
    this.tvTapToEdit = tvTapToEdit;
    this.viewDragger = viewDragger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A given parent only supplies layout
    // params here, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_status_delivery, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // The order of checks decides the reported id. If ivFail and tvReason were both missing, the
    // third check breaks out first and the message names ivFail.
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tvClearSelect;
      TextView tvClearSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelect == null) {
        break missingId;
      }

      id = R.id.tvFailedDelivery;
      TextView tvFailedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedDelivery == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSuccessDelivery;
      TextView tvSuccessDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDelivery == null) {
        break missingId;
      }

      id = R.id.tvTapToEdit;
      TextView tvTapToEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToEdit == null) {
        break missingId;
      }

      id = R.id.viewDragger;
      View viewDragger = ViewBindings.findChildViewById(rootView, id);
      if (viewDragger == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all children exist.
      return new DialogStatusDeliveryBinding((ConstraintLayout) rootView, clMain, divider, ivFail,
          ivSuccess, tvClearSelect, tvFailedDelivery, tvOrderName, tvReason, tvSuccessDelivery,
          tvTapToEdit, viewDragger);
    }
    // Only reached via a break, so id is the lookup that failed; getResourceName expands it into a
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
