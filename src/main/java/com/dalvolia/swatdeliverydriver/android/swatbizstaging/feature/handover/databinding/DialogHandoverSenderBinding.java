/*
 * Binds the dialog_handover_sender layout, a ConstraintLayout root with fourteen required child
 * views, to typed fields. The flow matches the other bindings: inflate builds the tree without
 * attaching, attaches it by hand when asked, then bind resolves each child by ID. bind either
 * returns a filled binding or throws NullPointerException with the resource name of the first
 * missing ID. It shares handover R IDs such as btnBack and clHeader with the receiver binding;
 * lookups are scoped to the given root, so the same ID in both layouts does not clash.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogHandoverSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final SwatRoundedButton btnHandover;

  @NonNull
  public final ConstraintLayout clButtonView;

  /**
   * LinearLayout, like clGenerateCodeSuccess, clHandoverSuccess and clProcessingTransfer, while
   * clButtonView and clHeader are ConstraintLayout. Each lookup in bind must match these types or
   * it fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clGenerateCodeConfirm;

  @NonNull
  public final LinearLayout clGenerateCodeSuccess;

  @NonNull
  public final LinearLayout clHandoverSuccess;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout clProcessingTransfer;

  @NonNull
  public final LottieAnimationView handOverAnimationView;

  @NonNull
  public final SwatTextView tvCode;

  @NonNull
  public final SwatTextView tvConfirmTitle;

  @NonNull
  public final SwatTextView tvCountDown;

  @NonNull
  public final SwatTextView tvTransferSuccessDesc;

  @NonNull
  public final SwatTextView tvTransferTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so each final field holds a non-null view.
   */
  private DialogHandoverSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull SwatRoundedButton btnHandover,
      @NonNull ConstraintLayout clButtonView, @NonNull LinearLayout clGenerateCodeConfirm,
      @NonNull LinearLayout clGenerateCodeSuccess, @NonNull LinearLayout clHandoverSuccess,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout clProcessingTransfer,
      @NonNull LottieAnimationView handOverAnimationView, @NonNull SwatTextView tvCode,
      @NonNull SwatTextView tvConfirmTitle, @NonNull SwatTextView tvCountDown,
      @NonNull SwatTextView tvTransferSuccessDesc, @NonNull SwatTextView tvTransferTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHandover = btnHandover;
    this.clButtonView = clButtonView;
    this.clGenerateCodeConfirm = clGenerateCodeConfirm;
    this.clGenerateCodeSuccess = clGenerateCodeSuccess;
    this.clHandoverSuccess = clHandoverSuccess;
    this.clHeader = clHeader;
    this.clProcessingTransfer = clProcessingTransfer;
    this.handOverAnimationView = handOverAnimationView;
    this.tvCode = tvCode;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvCountDown = tvCountDown;
    this.tvTransferSuccessDesc = tvTransferSuccessDesc;
    this.tvTransferTitle = tvTransferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type so callers
    // avoid a cast.
    return rootView;
  }

  @NonNull
  public static DialogHandoverSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, equivalent to inflate(inflater, null, false), leaving the root detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandoverSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. Adding to parent happens
    // afterwards only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_handover_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandoverSenderBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen checks run in declaration order, and any null breaks to the throw with id naming
    // that view. With tvCode and tvCountDown both absent, the message names tvCode, the earlier
    // check.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHandover;
      SwatRoundedButton btnHandover = ViewBindings.findChildViewById(rootView, id);
      if (btnHandover == null) {
        break missingId;
      }

      id = R.id.clButtonView;
      ConstraintLayout clButtonView = ViewBindings.findChildViewById(rootView, id);
      if (clButtonView == null) {
        break missingId;
      }

      id = R.id.clGenerateCodeConfirm;
      LinearLayout clGenerateCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clGenerateCodeConfirm == null) {
        break missingId;
      }

      id = R.id.clGenerateCodeSuccess;
      LinearLayout clGenerateCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clGenerateCodeSuccess == null) {
        break missingId;
      }

      id = R.id.clHandoverSuccess;
      LinearLayout clHandoverSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clHandoverSuccess == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clProcessingTransfer;
      LinearLayout clProcessingTransfer = ViewBindings.findChildViewById(rootView, id);
      if (clProcessingTransfer == null) {
        break missingId;
      }

      id = R.id.handOverAnimationView;
      // Cast to LottieAnimationView at assignment; a view with this ID but of a different class
      // throws ClassCastException here instead of being reported as missing.
      LottieAnimationView handOverAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (handOverAnimationView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      SwatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvConfirmTitle;
      SwatTextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      SwatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvTransferSuccessDesc;
      SwatTextView tvTransferSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvTransferTitle;
      SwatTextView tvTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the root cast requires the inflated or
      // passed-in view to be a ConstraintLayout.
      return new DialogHandoverSenderBinding((ConstraintLayout) rootView, btnBack, btnHandover,
          clButtonView, clGenerateCodeConfirm, clGenerateCodeSuccess, clHandoverSuccess, clHeader,
          clProcessingTransfer, handOverAnimationView, tvCode, tvConfirmTitle, tvCountDown,
          tvTransferSuccessDesc, tvTransferTitle);
    }
    // getResourceName turns the int ID into its full resource name for the message, so a missing
    // view is reported by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
