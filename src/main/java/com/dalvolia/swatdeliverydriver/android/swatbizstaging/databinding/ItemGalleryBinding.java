/*
 * Binds a gallery item layout, under a ConstraintLayout root, to five typed children: a zoom
 * control, a filter frame, a selection icon, an image and a selection label. inflate builds the
 * tree from its layout resource, attaches it only on request, and hands the root to bind. bind's
 * id lookups feed the private constructor; if any child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btZoom;

  @NonNull
  public final FrameLayout flFilterImage;

  @NonNull
  public final AppCompatImageView ivChoice;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvChoice;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btZoom, @NonNull FrameLayout flFilterImage,
      @NonNull AppCompatImageView ivChoice, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvChoice) {
    this.rootView = rootView;
    this.btZoom = btZoom;
    this.flFilterImage = flFilterImage;
    this.ivChoice = ivChoice;
    this.ivImage = ivImage;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. Attachment happens in the next step and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // Lookups stop at the first null. So with fl_filter_image and tv_choice both absent, the
    // exception names fl_filter_image and tv_choice is never checked.
    missingId: {
      id = R.id.bt_zoom;
      AppCompatImageView btZoom = ViewBindings.findChildViewById(rootView, id);
      if (btZoom == null) {
        break missingId;
      }

      id = R.id.fl_filter_image;
      FrameLayout flFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (flFilterImage == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      AppCompatImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      AppCompatTextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // Reached only when all five children exist; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemGalleryBinding((ConstraintLayout) rootView, btZoom, flFilterImage, ivChoice,
          ivImage, tvChoice);
    }
    // The stored id is mapped to its resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
