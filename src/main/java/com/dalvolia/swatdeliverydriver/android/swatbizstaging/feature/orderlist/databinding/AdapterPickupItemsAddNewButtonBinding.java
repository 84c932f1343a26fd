/*
 * Holds the ConstraintLayout root of an inflated adapter_pickup_items_add_new_button layout, along
 * with a plain View and a SwatTextView inside it. inflate produces the view and bind resolves both
 * children in order. A missing child ends binding with an exception instead of a binding with null
 * fields.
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
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterPickupItemsAddNewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final SwatTextView tvAddItem;

  private AdapterPickupItemsAddNewButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View spacerBottom, @NonNull SwatTextView tvAddItem) {
    this.rootView = rootView;
    this.spacerBottom = spacerBottom;
    this.tvAddItem = tvAddItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickupItemsAddNewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickupItemsAddNewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pickup_items_add_new_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickupItemsAddNewButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spacerBottom;
      // Typed as a plain View, so any view class carrying this id is accepted.
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.tvAddItem;
      SwatTextView tvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItem == null) {
        break missingId;
      }

      return new AdapterPickupItemsAddNewButtonBinding((ConstraintLayout) rootView, spacerBottom,
          tvAddItem);
    }
    // Reached only through a break, and id then holds the first id that failed. For example, if
    // only the spacer is present, the message ends with the tvAddItem resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
