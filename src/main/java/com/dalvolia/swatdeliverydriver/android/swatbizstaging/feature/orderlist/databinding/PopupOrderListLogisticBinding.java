/*
 * Binds popup_order_list_logistic. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the one child view by id and wraps it together with the root, which callers reach
 * through getRoot.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;

/**
 * Holds the views of popup_order_list_logistic, the menu shown from the order list header.
 */
public final class PopupOrderListLogisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTrfOrders;

  private PopupOrderListLogisticBinding(@NonNull LinearLayoutCompat rootView, @NonNull
      AppCompatTextView tvTrfOrders) {
    this.rootView = rootView;
    this.tvTrfOrders = tvTrfOrders;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderListLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderListLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching. Passing true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.popup_order_list_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderListLogisticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup break out with id still holding that view's id, so
    // the code after the block can name it.
    missingId: {
      id = R.id.tvTrfOrders;
      AppCompatTextView tvTrfOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTrfOrders == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new PopupOrderListLogisticBinding((LinearLayoutCompat) rootView, tvTrfOrders);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
