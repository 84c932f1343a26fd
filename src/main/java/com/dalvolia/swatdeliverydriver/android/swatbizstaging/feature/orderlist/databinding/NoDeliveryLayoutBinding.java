/*
 * Gives typed access to no_delivery_layout: a LinearLayoutCompat root with a title and a
 * description text. inflate builds the tree and hands its root to bind, which looks up tvTitle and
 * then tvDescription and throws a NullPointerException naming the first one not found. The root
 * view itself is not looked up; bind reuses it for the id-carrying field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * Holds the views of no_delivery_layout, the row shown when a node list has no entries. The root
 * has an id, so it is also exposed as noDeliveryUi.
 */
public final class NoDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView, since bind passes rootView for both.
   */
  @NonNull
  public final LinearLayoutCompat noDeliveryUi;

  @NonNull
  public final SwatTextView tvTitle;

  @NonNull
  public final SwatTextView tvDescription;

  private NoDeliveryLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat
      noDeliveryUi, @NonNull SwatTextView tvTitle, @NonNull SwatTextView tvDescription) {
    this.rootView = rootView;
    this.noDeliveryUi = noDeliveryUi;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets this layout's root; attachToParent true
    // requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.no_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in order, so if both texts are missing the error names tvTitle, not
      // tvDescription.
      id = R.id.tvTitle;
      SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SwatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView is cast twice without a check and used for both rootView and noDeliveryUi; a root
      // of another type throws ClassCastException.
      return new NoDeliveryLayoutBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat)
          rootView, tvTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
