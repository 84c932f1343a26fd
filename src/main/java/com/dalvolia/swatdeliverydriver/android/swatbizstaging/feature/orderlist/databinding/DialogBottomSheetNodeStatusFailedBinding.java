/*
 * Inflates the dialog_bottom_sheet_node_status_failed layout and exposes its CoordinatorLayout
 * root and seven views inside it as final public fields. Among those views are an edit text, two
 * image views, a LinearLayout and a RecyclerView. The inflate overloads delegate to bind, which
 * resolves every view by id before the private constructor runs. A missing view stops the search
 * and raises a NullPointerException that names its id. Once built, an instance never changes, and
 * getRoot returns the inflated root for the host to show.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatEditTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogBottomSheetNodeStatusFailedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwatEditTextView etCustomReason;

  @NonNull
  public final AppCompatImageView ivCheckCustomReason;

  @NonNull
  public final AppCompatImageView ivCustomReasonDone;

  @NonNull
  public final LinearLayout llFillReason;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final SwatTextView tvRecipient;

  @NonNull
  public final View vDrag;

  /**
   * Private, so every instance comes from bind with all eight references already checked as
   * non-null.
   */
  private DialogBottomSheetNodeStatusFailedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwatEditTextView etCustomReason, @NonNull AppCompatImageView ivCheckCustomReason,
      @NonNull AppCompatImageView ivCustomReasonDone, @NonNull LinearLayout llFillReason,
      @NonNull RecyclerView rvReasons, @NonNull SwatTextView tvRecipient, @NonNull View vDrag) {
    this.rootView = rootView;
    this.etCustomReason = etCustomReason;
    this.ivCheckCustomReason = ivCheckCustomReason;
    this.ivCustomReasonDone = ivCustomReasonDone;
    this.llFillReason = llFillReason;
    this.rvReasons = rvReasons;
    this.tvRecipient = tvRecipient;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetNodeStatusFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNodeStatusFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that inflate returns the layout root; the attach request
    // is honored on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_node_status_failed, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNodeStatusFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order shown, and only the first missing view is reported; if both
    // etCustomReason and rvReasons are absent, the message names only etCustomReason.
    missingId: {
      id = R.ViewId.etCustomReason;
      SwatEditTextView etCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (etCustomReason == null) {
        break missingId;
      }

      id = R.ViewId.ivCheckCustomReason;
      AppCompatImageView ivCheckCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCustomReason == null) {
        break missingId;
      }

      id = R.ViewId.ivCustomReasonDone;
      AppCompatImageView ivCustomReasonDone = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomReasonDone == null) {
        break missingId;
      }

      // The layout id is ll_fill_reason while the field is llFillReason.
      id = R.ViewId.ll_fill_reason;
      LinearLayout llFillReason = ViewBindings.findChildViewById(rootView, id);
      if (llFillReason == null) {
        break missingId;
      }

      id = R.ViewId.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.ViewId.tvRecipient;
      SwatTextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.ViewId.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      // The root is cast only after all seven views are found, so a root of the wrong type fails
      // here with ClassCastException.
      return new DialogBottomSheetNodeStatusFailedBinding((CoordinatorLayout) rootView,
          etCustomReason, ivCheckCustomReason, ivCustomReasonDone, llFillReason, rvReasons,
          tvRecipient, vDrag);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
