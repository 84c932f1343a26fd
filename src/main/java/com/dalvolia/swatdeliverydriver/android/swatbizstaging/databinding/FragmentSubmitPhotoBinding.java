/*
 * Binds the fragment_submit_photo layout, where all three child views are required: bind looks up
 * btnAdd, clBottomDone and ivPhoto in that order, throws a NullPointerException naming the first
 * one not found, and otherwise builds the holder around the ConstraintLayout root.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentSubmitPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout clBottomDone;

  @NonNull
  public final ImageView ivPhoto;

  private FragmentSubmitPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ConstraintLayout clBottomDone,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clBottomDone = clBottomDone;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to the parent by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block with id still set to that view's id. For example, a
    // missing clBottomDone ends binding before ivPhoto is looked up.
    missingId: {
      id = R.id_2.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id_2.clBottomDone;
      ConstraintLayout clBottomDone = ViewBindings.findChildViewById(rootView, id);
      if (clBottomDone == null) {
        break missingId;
      }

      id = R.id_2.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new FragmentSubmitPhotoBinding((ConstraintLayout) rootView, btnAdd, clBottomDone,
          ivPhoto);
    }
    // Reached only after a break. The numeric id becomes a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
