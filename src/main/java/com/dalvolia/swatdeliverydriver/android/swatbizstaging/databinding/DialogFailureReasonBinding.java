/*
 * Binds layout dialog_failure_reason, exposing its views as public final fields. inflate creates
 * the tree and calls bind, which looks up eleven child ids in a fixed order and throws on the
 * first one absent. None of the lookups is optional, so every field of a built instance is
 * non-null, viewDragger included. getRoot returns the outer ConstraintLayout that bind received.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogFailureReasonBinding implements ViewBinding {
  /**
   * Exactly the view handed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomReason;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etCustomReason;

  @NonNull
  public final ImageView ivAddressCheck;

  @NonNull
  public final ImageView ivCheckCustomReason;

  @NonNull
  public final ImageView ivConfirmReason;

  @NonNull
  public final ImageView ivRecipientCheck;

  @NonNull
  public final TextView tvIncorrectAddress;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvRecipient;

  /**
   * Required here: bind throws if R.id.viewDragger is not found, so this field is never null.
   */
  @NonNull
  public final View viewDragger;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private DialogFailureReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomReason, @NonNull ConstraintLayout clMain,
      @NonNull EditText etCustomReason, @NonNull ImageView ivAddressCheck,
      @NonNull ImageView ivCheckCustomReason, @NonNull ImageView ivConfirmReason,
      @NonNull ImageView ivRecipientCheck, @NonNull TextView tvIncorrectAddress,
      @NonNull TextView tvOrderName, @NonNull TextView tvRecipient, @NonNull View viewDragger) {
    this.rootView = rootView;
    this.clCustomReason = clCustomReason;
    this.clMain = clMain;
    this.etCustomReason = etCustomReason;
    this.ivAddressCheck = ivAddressCheck;
    this.ivCheckCustomReason = ivCheckCustomReason;
    this.ivConfirmReason = ivConfirmReason;
    this.ivRecipientCheck = ivRecipientCheck;
    this.tvIncorrectAddress = tvIncorrectAddress;
    this.tvOrderName = tvOrderName;
    this.tvRecipient = tvRecipient;
    this.viewDragger = viewDragger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailureReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailureReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root. Attaching, if
    // requested, happens separately just below.
    View root = inflater.inflate(R.layout.dialog_failure_reason, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailureReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching, so the first absent view determines the message.
    // For example, if clCustomReason and clMain resolve but etCustomReason does not, the exception
    // names etCustomReason and the remaining eight ids are skipped.
    missingId: {
      id = R.id.clCustomReason;
      ConstraintLayout clCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (clCustomReason == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.etCustomReason;
      EditText etCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (etCustomReason == null) {
        break missingId;
      }

      id = R.id.ivAddressCheck;
      ImageView ivAddressCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressCheck == null) {
        break missingId;
      }

      id = R.id.ivCheckCustomReason;
      ImageView ivCheckCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCustomReason == null) {
        break missingId;
      }

      id = R.id.ivConfirmReason;
      ImageView ivConfirmReason = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmReason == null) {
        break missingId;
      }

      id = R.id.ivRecipientCheck;
      ImageView ivRecipientCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientCheck == null) {
        break missingId;
      }

      id = R.id.tvIncorrectAddress;
      TextView tvIncorrectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      // The last required lookup. Reaching the constructor means all eleven views were found.
      id = R.id.viewDragger;
      View viewDragger = ViewBindings.findChildViewById(rootView, id);
      if (viewDragger == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new DialogFailureReasonBinding((ConstraintLayout) rootView, clCustomReason, clMain,
          etCustomReason, ivAddressCheck, ivCheckCustomReason, ivConfirmReason, ivRecipientCheck,
          tvIncorrectAddress, tvOrderName, tvRecipient, viewDragger);
    }
    // Reached only through a break. getResourceName converts the numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
