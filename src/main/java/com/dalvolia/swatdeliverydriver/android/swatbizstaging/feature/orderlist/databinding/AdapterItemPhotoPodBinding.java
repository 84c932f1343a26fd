/*
 * Binds the photo item layout, a ConstraintLayout holding a ShapeableImageView named ivImage and
 * an AppCompatImageView named ivRemove. Both inflate overloads inflate adapter_item_photo_pod and
 * pass the result to bind. bind finds the two children by id, in order, and either builds the
 * binding or throws NullPointerException naming the first id not found.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;

public final class AdapterItemPhotoPodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRemove;

  private AdapterItemPhotoPodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivRemove) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPhotoPodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPhotoPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root even when a parent is given;
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.adapter_item_photo_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPhotoPodBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for reporting: with both views absent, id is still R.id.ivImage at the
      // break, so the message names ivImage.
      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Reached only with both children non-null, which is what backs the @NonNull on the public
      // fields.
      return new AdapterItemPhotoPodBinding((ConstraintLayout) rootView, ivImage, ivRemove);
    }
    // getResourceName returns the package:type/entry form, so a missing ivRemove gives a message
    // ending in id/ivRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
