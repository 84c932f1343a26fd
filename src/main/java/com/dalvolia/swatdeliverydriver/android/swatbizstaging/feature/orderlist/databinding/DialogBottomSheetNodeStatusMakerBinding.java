/*
 * Inflates the dialog_bottom_sheet_node_status_maker layout and binds its ConstraintLayout root
 * together with eight views inside it. Those views are a divider View, a LinearLayout, five
 * SwatTextViews and a drag View. Both inflate overloads end in bind. bind looks up each view by id
 * in declaration order and constructs the binding only when none is missing, so every public field
 * is non-null in any instance a caller receives.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogBottomSheetNodeStatusMakerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final SwatTextView tvAddress;

  @NonNull
  public final SwatTextView tvClearSelect;

  @NonNull
  public final SwatTextView tvFailed;

  @NonNull
  public final SwatTextView tvReason;

  @NonNull
  public final SwatTextView tvSuccess;

  @NonNull
  public final View viewDrag;

  /**
   * Private, so bind is the sole entry point; arguments arrive in the same order as the field
   * declarations and are stored unchanged.
   */
  private DialogBottomSheetNodeStatusMakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llFailed, @NonNull SwatTextView tvAddress,
      @NonNull SwatTextView tvClearSelect, @NonNull SwatTextView tvFailed,
      @NonNull SwatTextView tvReason, @NonNull SwatTextView tvSuccess, @NonNull View viewDrag) {
    this.rootView = rootView;
    this.divider = divider;
    this.llFailed = llFailed;
    this.tvAddress = tvAddress;
    this.tvClearSelect = tvClearSelect;
    this.tvFailed = tvFailed;
    this.tvReason = tvReason;
    this.tvSuccess = tvSuccess;
    this.viewDrag = viewDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetNodeStatusMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the root is left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNodeStatusMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout itself rather than the parent, so bind
    // searches the right view tree.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_node_status_maker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNodeStatusMakerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with divider, llFailed and tvAddress present but tv_clear_select absent, id is
    // R.ViewId.tv_clear_select when the block exits, and the later views are never searched for.
    missingId: {
      id = R.ViewId.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewId.llFailed;
      LinearLayout llFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.ViewId.tvAddress;
      SwatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The id is tv_clear_select while the field is tvClearSelect.
      id = R.ViewId.tv_clear_select;
      SwatTextView tvClearSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelect == null) {
        break missingId;
      }

      id = R.ViewId.tvFailed;
      SwatTextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.ViewId.tvReason;
      SwatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.ViewId.tvSuccess;
      SwatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The id is view_drag while the field is viewDrag.
      id = R.ViewId.view_drag;
      View viewDrag = ViewBindings.findChildViewById(rootView, id);
      if (viewDrag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomSheetNodeStatusMakerBinding((ConstraintLayout) rootView, divider,
          llFailed, tvAddress, tvClearSelect, tvFailed, tvReason, tvSuccess, viewDrag);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
