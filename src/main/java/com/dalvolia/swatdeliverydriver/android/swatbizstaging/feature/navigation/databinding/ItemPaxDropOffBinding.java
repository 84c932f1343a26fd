/*
 * Holds typed references to the views of the item_pax_drop_off layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up the nested row and the two text views by id and builds the holder only when all three
 * are found; otherwise it throws a NullPointerException that names the first missing id. Callers
 * then work with the public fields directly.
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

public final class ItemPaxDropOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNumberDropOff;

  @NonNull
  public final AppCompatTextView tvDropOffNumberOf;

  @NonNull
  public final AppCompatTextView tvTitleDropOff;

  private ItemPaxDropOffBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNumberDropOff, @NonNull AppCompatTextView tvDropOffNumberOf,
      @NonNull AppCompatTextView tvTitleDropOff) {
    this.rootView = rootView;
    this.llNumberDropOff = llNumberDropOff;
    this.tvDropOffNumberOf = tvDropOffNumberOf;
    this.tvTitleDropOff = tvTitleDropOff;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxDropOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaxDropOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the addView
    // below does the single attach; attachToParent true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.item_pax_drop_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxDropOffBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_number_drop_off;
      LinearLayoutCompat llNumberDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llNumberDropOff == null) {
        break missingId;
      }

      id = R.id.tvDropOffNumberOf;
      AppCompatTextView tvDropOffNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffNumberOf == null) {
        break missingId;
      }

      id = R.id.tv_title_drop_off;
      AppCompatTextView tvTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDropOff == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new ItemPaxDropOffBinding((LinearLayoutCompat) rootView, llNumberDropOff,
          tvDropOffNumberOf, tvTitleDropOff);
    }
    // getResourceName returns the full package:type/entry form, so a missing title is reported
    // with a name ending in id/tv_title_drop_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
