/*
 * Holds the ConstraintLayout root of an inflated adapter_pickup_items layout and three children: a
 * plain View, a SwatEditTextView and a SwatTextView. inflate produces the view and passes it to
 * bind. bind checks the children in order and only then calls the private constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatEditTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterPickupItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SwatEditTextView etQty;

  @NonNull
  public final SwatTextView tvName;

  /**
   * Reachable only from bind, which guarantees that all three arguments are non-null.
   */
  private AdapterPickupItemsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SwatEditTextView etQty, @NonNull SwatTextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.etQty = etQty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickupItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickupItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pickup_items, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickupItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: in a layout that holds divider and etQty but no tvName, the first two lookups
      // pass and id is left as R.id.tvName. The break then leads to an exception naming it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etQty;
      SwatEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.tvName;
      SwatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterPickupItemsBinding((ConstraintLayout) rootView, divider, etQty, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
