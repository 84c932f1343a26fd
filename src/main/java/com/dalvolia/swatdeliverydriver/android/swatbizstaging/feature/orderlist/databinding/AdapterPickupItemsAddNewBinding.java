/*
 * Wraps one inflated adapter_pickup_items_add_new layout, which has a ConstraintLayout root. It
 * exposes five children: an image button, a plain view, two SwatEditTextView fields and a
 * LinearLayoutCompat. Callers either inflate through the two inflate overloads or hand an existing
 * view to bind. Each path ends in a single bind call that resolves all five children or throws on
 * the first one it cannot find.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatEditTextView;

public final class AdapterPickupItemsAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMinus;

  @NonNull
  public final View divider;

  @NonNull
  public final SwatEditTextView etItemName;

  @NonNull
  public final SwatEditTextView etQty;

  @NonNull
  public final LinearLayoutCompat llEdit;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already passed a null check.
   */
  private AdapterPickupItemsAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnMinus, @NonNull View divider,
      @NonNull SwatEditTextView etItemName, @NonNull SwatEditTextView etQty,
      @NonNull LinearLayoutCompat llEdit) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.divider = divider;
    this.etItemName = etItemName;
    this.etQty = etQty;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickupItemsAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickupItemsAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // on the root, while still letting bind receive the root view.
    View root = inflater.inflate(R.layout.adapter_pickup_items_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickupItemsAddNewBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the fixed order btnMinus, divider, etItemName, etQty, llEdit. The
    // first missing one stops the search, so later ids are not checked and each failure reports
    // exactly one id.
    missingId: {
      id = R.id.btnMinus;
      AppCompatImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etItemName;
      SwatEditTextView etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.etQty;
      SwatEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterPickupItemsAddNewBinding((ConstraintLayout) rootView, btnMinus, divider,
          etItemName, etQty, llEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
