/*
 * Inflates the dialog_bottom_sheet_method_via layout and holds final, typed references to its
 * CoordinatorLayout root and seven views inside it. Both inflate overloads lead into bind. bind
 * looks up each view by id and only then calls the private constructor, so an instance exists only
 * once every view has been found. Callers read the public fields directly and use getRoot() as the
 * content view of whatever hosts it.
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

public final class DialogBottomSheetMethodViaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwatEditTextView etCustomMethodVia;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivDoneArrow;

  @NonNull
  public final LinearLayout llMethodVia;

  @NonNull
  public final RecyclerView rvViaList;

  @NonNull
  public final SwatTextView tvHeader;

  @NonNull
  public final View vDrag;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been
   * null-checked there, and the fields never change afterward.
   */
  private DialogBottomSheetMethodViaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwatEditTextView etCustomMethodVia, @NonNull AppCompatImageView ivChecked,
      @NonNull AppCompatImageView ivDoneArrow, @NonNull LinearLayout llMethodVia,
      @NonNull RecyclerView rvViaList, @NonNull SwatTextView tvHeader, @NonNull View vDrag) {
    this.rootView = rootView;
    this.etCustomMethodVia = etCustomMethodVia;
    this.ivChecked = ivChecked;
    this.ivDoneArrow = ivDoneArrow;
    this.llMethodVia = llMethodVia;
    this.rvViaList = rvViaList;
    this.tvHeader = tvHeader;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMethodViaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMethodViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // returned view is the layout root; inflating with attach true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_method_via, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMethodViaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so on a miss id still names the absent view. For
    // example, if etCustomMethodVia is found but ivChecked is not, the block exits holding
    // R.ViewId.ivChecked.
    missingId: {
      id = R.ViewId.etCustomMethodVia;
      SwatEditTextView etCustomMethodVia = ViewBindings.findChildViewById(rootView, id);
      if (etCustomMethodVia == null) {
        break missingId;
      }

      id = R.ViewId.ivChecked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.ViewId.ivDoneArrow;
      AppCompatImageView ivDoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneArrow == null) {
        break missingId;
      }

      id = R.ViewId.llMethodVia;
      LinearLayout llMethodVia = ViewBindings.findChildViewById(rootView, id);
      if (llMethodVia == null) {
        break missingId;
      }

      id = R.ViewId.rvViaList;
      RecyclerView rvViaList = ViewBindings.findChildViewById(rootView, id);
      if (rvViaList == null) {
        break missingId;
      }

      id = R.ViewId.tvHeader;
      SwatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The lookup uses the id v_drag while the field is named vDrag.
      id = R.ViewId.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // seven lookups have succeeded.
      return new DialogBottomSheetMethodViaBinding((CoordinatorLayout) rootView, etCustomMethodVia,
          ivChecked, ivDoneArrow, llMethodVia, rvViaList, tvHeader, vDrag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
