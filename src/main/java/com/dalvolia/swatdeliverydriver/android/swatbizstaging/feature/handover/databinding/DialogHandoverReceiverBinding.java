/*
 * Binds the dialog_handover_receiver layout to a ConstraintLayout root and sixteen typed child
 * views. inflate creates the layout detached, optionally adds it to the given parent, and passes
 * the root to bind. bind resolves every child by ID in a fixed order and either constructs the
 * binding or throws NullPointerException naming the first ID it could not find. The resulting
 * object only holds references, so the code that owns the binding does any showing, hiding or text
 * changes on these views.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatEditTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogHandoverReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final SwatRoundedButton btnHandover;

  @NonNull
  public final ConstraintLayout clButtonView;

  /**
   * Declared as LinearLayout, as are clHandoverFailed, clHandoverSuccess and clProcessingTransfer.
   * bind assigns the looked-up view to this type, so changing the layout to another view class
   * would make bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout clEnterCode;

  @NonNull
  public final LinearLayout clHandoverFailed;

  @NonNull
  public final LinearLayout clHandoverSuccess;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout clProcessingTransfer;

  @NonNull
  public final ConstraintLayout clTransferCode;

  @NonNull
  public final SwatEditTextView etHandoverCode;

  @NonNull
  public final LottieAnimationView handOverAnimationView;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final SwatTextView tvErrorCode;

  @NonNull
  public final SwatTextView tvTotalBookingReceived;

  @NonNull
  public final SwatTextView tvTotalBookingTransferred;

  @NonNull
  public final SwatTextView tvTransferDesc;

  /**
   * Private so that instances only come from bind, which passes a value here only after its null
   * check passed; every field is therefore non-null after construction.
   */
  private DialogHandoverReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull SwatRoundedButton btnHandover,
      @NonNull ConstraintLayout clButtonView, @NonNull LinearLayout clEnterCode,
      @NonNull LinearLayout clHandoverFailed, @NonNull LinearLayout clHandoverSuccess,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout clProcessingTransfer,
      @NonNull ConstraintLayout clTransferCode, @NonNull SwatEditTextView etHandoverCode,
      @NonNull LottieAnimationView handOverAnimationView, @NonNull AppCompatImageView ivClearText,
      @NonNull SwatTextView tvErrorCode, @NonNull SwatTextView tvTotalBookingReceived,
      @NonNull SwatTextView tvTotalBookingTransferred, @NonNull SwatTextView tvTransferDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHandover = btnHandover;
    this.clButtonView = clButtonView;
    this.clEnterCode = clEnterCode;
    this.clHandoverFailed = clHandoverFailed;
    this.clHandoverSuccess = clHandoverSuccess;
    this.clHeader = clHeader;
    this.clProcessingTransfer = clProcessingTransfer;
    this.clTransferCode = clTransferCode;
    this.etHandoverCode = etHandoverCode;
    this.handOverAnimationView = handOverAnimationView;
    this.ivClearText = ivClearText;
    this.tvErrorCode = tvErrorCode;
    this.tvTotalBookingReceived = tvTotalBookingReceived;
    this.tvTotalBookingTransferred = tvTotalBookingTransferred;
    this.tvTransferDesc = tvTransferDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root with the narrower ConstraintLayout type, overriding ViewBinding's
    // View-typed getRoot.
    return rootView;
  }

  @NonNull
  public static DialogHandoverReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no layout params from a
    // parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandoverReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, since inflating with attachToRoot
    // true would return the parent and bind would then search and cast the wrong view. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_handover_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandoverReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in declaration order, and the first null jumps out of this block with id
    // left at the failing ID. For example, if etHandoverCode and tvErrorCode are both missing,
    // only etHandoverCode is reported because it is checked earlier.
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

      id = R.id.clEnterCode;
      LinearLayout clEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (clEnterCode == null) {
        break missingId;
      }

      id = R.id.clHandoverFailed;
      LinearLayout clHandoverFailed = ViewBindings.findChildViewById(rootView, id);
      if (clHandoverFailed == null) {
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

      id = R.id.clTransferCode;
      ConstraintLayout clTransferCode = ViewBindings.findChildViewById(rootView, id);
      if (clTransferCode == null) {
        break missingId;
      }

      id = R.id.etHandoverCode;
      // The lookup is generic, so the result is cast to SwatEditTextView on assignment. A view
      // with this ID but of another class throws ClassCastException rather than reaching the null
      // check.
      SwatEditTextView etHandoverCode = ViewBindings.findChildViewById(rootView, id);
      if (etHandoverCode == null) {
        break missingId;
      }

      id = R.id.handOverAnimationView;
      LottieAnimationView handOverAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (handOverAnimationView == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      SwatTextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tvTotalBookingReceived;
      SwatTextView tvTotalBookingReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBookingReceived == null) {
        break missingId;
      }

      id = R.id.tvTotalBookingTransferred;
      SwatTextView tvTotalBookingTransferred = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBookingTransferred == null) {
        break missingId;
      }

      id = R.id.tvTransferDesc;
      SwatTextView tvTransferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDesc == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all children are found, so a missing child
      // is reported before a wrong root type would be.
      return new DialogHandoverReceiverBinding((ConstraintLayout) rootView, btnBack, btnHandover,
          clButtonView, clEnterCode, clHandoverFailed, clHandoverSuccess, clHeader,
          clProcessingTransfer, clTransferCode, etHandoverCode, handOverAnimationView, ivClearText,
          tvErrorCode, tvTotalBookingReceived, tvTotalBookingTransferred, tvTransferDesc);
    }
    // Converts the numeric ID to its resource name so the exception text identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
