/*
 * Inflates the dialog_e_signature_pad layout and binds its ConstraintLayout root and eleven views
 * to final public fields. One of those views is clParent, which bind takes from the root itself
 * instead of searching for it. The other ten, including a SwatSignaturePad, an edit text and
 * several buttons, are found by id in declaration order. The inflate overloads feed into bind, and
 * the private constructor runs only after all lookups succeed, so the fields are never null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatEditTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatSignaturePad;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogESignaturePadBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object is also published as clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final SwatTextView btnClear;

  @NonNull
  public final AppCompatImageButton btnClearText;

  @NonNull
  public final SwatTextView btnDone;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FrameLayout containerEt;

  @NonNull
  public final SwatEditTextView etSigneedBy;

  @NonNull
  public final SwatTextView labelSignature;

  @NonNull
  public final SwatTextView labelSignedBy;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final SwatSignaturePad signaturePad;

  /**
   * Private, so bind is the only caller; clParent and rootView receive the same reference.
   */
  private DialogESignaturePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull SwatTextView btnClear,
      @NonNull AppCompatImageButton btnClearText, @NonNull SwatTextView btnDone,
      @NonNull ConstraintLayout clParent, @NonNull FrameLayout containerEt,
      @NonNull SwatEditTextView etSigneedBy, @NonNull SwatTextView labelSignature,
      @NonNull SwatTextView labelSignedBy, @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull SwatSignaturePad signaturePad) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnClearText = btnClearText;
    this.btnDone = btnDone;
    this.clParent = clParent;
    this.containerEt = containerEt;
    this.etSigneedBy = etSigneedBy;
    this.labelSignature = labelSignature;
    this.labelSignedBy = labelSignedBy;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogESignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogESignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false ensures root is the layout root, which bind needs both for its
    // searches and for the clParent cast.
    View root = inflater.inflate(R.layout.dialog_e_signature_pad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogESignaturePadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with btnBack and btnClear present but btnClearText absent, the block exits holding
    // R.ViewId.btnClearText, and btnDone is never searched for.
    missingId: {
      id = R.ViewId.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewId.btnClear;
      SwatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.ViewId.btnClearText;
      AppCompatImageButton btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.ViewId.btnDone;
      SwatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast has no lookup or null check. If the root is not a ConstraintLayout, this line
      // throws ClassCastException before the remaining lookups run, so later missing views go
      // unreported.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.ViewId.containerEt;
      FrameLayout containerEt = ViewBindings.findChildViewById(rootView, id);
      if (containerEt == null) {
        break missingId;
      }

      id = R.ViewId.etSigneedBy;
      SwatEditTextView etSigneedBy = ViewBindings.findChildViewById(rootView, id);
      if (etSigneedBy == null) {
        break missingId;
      }

      id = R.ViewId.labelSignature;
      SwatTextView labelSignature = ViewBindings.findChildViewById(rootView, id);
      if (labelSignature == null) {
        break missingId;
      }

      id = R.ViewId.labelSignedBy;
      SwatTextView labelSignedBy = ViewBindings.findChildViewById(rootView, id);
      if (labelSignedBy == null) {
        break missingId;
      }

      id = R.ViewId.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.ViewId.signaturePad;
      SwatSignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // Repeats the root cast, so rootView and clParent end up as the same reference.
      return new DialogESignaturePadBinding((ConstraintLayout) rootView, btnBack, btnClear,
          btnClearText, btnDone, clParent, containerEt, etSigneedBy, labelSignature, labelSignedBy,
          linearLayoutCompat2, signaturePad);
    }
    // Reached only by a break from one of the ten lookups; the clParent step can never break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
