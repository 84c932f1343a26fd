/*
 * Binds a photo item layout to typed fields under a ConstraintLayout root: a zoom control, an
 * image card, a selection icon and label, an image, a zoom image and a spacer. inflate builds the
 * tree from its layout resource and relies on bind. bind resolves all seven children by id and
 * passes them to the private constructor, so an instance never has a missing child. A failed
 * lookup ends bind with a NullPointerException naming that resource.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemCapturePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btZoom;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatImageView ivChoice;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivZoom;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvChoice;

  private ItemCapturePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btZoom, @NonNull CardView cvImage,
      @NonNull AppCompatImageView ivChoice, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivZoom, @NonNull Space spacer,
      @NonNull AppCompatTextView tvChoice) {
    this.rootView = rootView;
    this.btZoom = btZoom;
    this.cvImage = cvImage;
    this.ivChoice = ivChoice;
    this.ivImage = ivImage;
    this.ivZoom = ivZoom;
    this.spacer = spacer;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching waits for the addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_capture_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapturePhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // Each lookup assigns into a typed local, so an id that names a different widget type throws
    // ClassCastException rather than reaching the null check. Nulls break to the throw in order;
    // for example, a missing iv_image is reported even if spacer is also absent.
    missingId: {
      id = R.id.bt_zoom;
      AppCompatImageView btZoom = ViewBindings.findChildViewById(rootView, id);
      if (btZoom == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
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

      id = R.id.iv_zoom;
      AppCompatImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      AppCompatTextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // All seven children were found; the root cast expects a ConstraintLayout.
      return new ItemCapturePhotoBinding((ConstraintLayout) rootView, btZoom, cvImage, ivChoice,
          ivImage, ivZoom, spacer, tvChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
