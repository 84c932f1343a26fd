/*
 * Holds typed references to the views of the item_pax_pick_up layout: a LinearLayoutCompat root, a
 * nested row and two text views. Each inflate path inflates the layout and then calls bind. bind
 * finds each view by id in a fixed order and returns a new holder only if none is missing;
 * otherwise it throws with the resource name of the first gap. The fields are final and set once
 * in the private constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;

public final class ItemPaxPickUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNumberPickUp;

  @NonNull
  public final AppCompatTextView tvPickupNumberOf;

  @NonNull
  public final AppCompatTextView tvTitlePickUp;

  private ItemPaxPickUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNumberPickUp, @NonNull AppCompatTextView tvPickupNumberOf,
      @NonNull AppCompatTextView tvTitlePickUp) {
    this.rootView = rootView;
    this.llNumberPickUp = llNumberPickUp;
    this.tvPickupNumberOf = tvPickupNumberOf;
    this.tvTitlePickUp = tvTitlePickUp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path that inflates without a parent, so the root is left detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaxPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached here; attaching is left to addView
    // so it happens once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pax_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxPickUpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_number_pick_up;
      // Lookups run in declaration order, so if both this row and tv_title_pick_up are absent,
      // only ll_number_pick_up appears in the exception.
      LinearLayoutCompat llNumberPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llNumberPickUp == null) {
        break missingId;
      }

      id = R.id.tvPickupNumberOf;
      AppCompatTextView tvPickupNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupNumberOf == null) {
        break missingId;
      }

      id = R.id.tv_title_pick_up;
      AppCompatTextView tvTitlePickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePickUp == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the bound view is a LinearLayoutCompat.
      return new ItemPaxPickUpBinding((LinearLayoutCompat) rootView, llNumberPickUp,
          tvPickupNumberOf, tvTitlePickUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
