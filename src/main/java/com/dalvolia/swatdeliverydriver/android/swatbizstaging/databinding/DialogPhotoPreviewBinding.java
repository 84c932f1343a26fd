/*
 * Binds layout dialog_photo_preview, holding a reference to each of its eight identified children
 * and to the root. inflate builds the tree and passes the root to bind, which checks the ids in
 * order and throws on the first missing one. Every field is therefore non-null once construction
 * succeeds, and getRoot returns the ConstraintLayout given to bind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references, yet bind still
   * requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageButton ibClosePreview;

  @NonNull
  public final ImageView ivPreviewPhoto;

  @NonNull
  public final CardView toolbarPreview;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are created only by bind once all eight lookups have succeeded.
   */
  private DialogPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bottom, @NonNull ImageButton ibClosePreview, @NonNull ImageView ivPreviewPhoto,
      @NonNull CardView toolbarPreview, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottom = bottom;
    this.ibClosePreview = ibClosePreview;
    this.ivPreviewPhoto = ivPreviewPhoto;
    this.toolbarPreview = toolbarPreview;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, as bind expects. parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_photo_preview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so on break it names the first missing view. For example,
    // if barrier and bottom resolve but ibClosePreview does not, the message names ibClosePreview
    // and the five remaining ids are not looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ibClosePreview;
      ImageButton ibClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (ibClosePreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewPhoto;
      ImageView ivPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.toolbarPreview;
      CardView toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new DialogPhotoPreviewBinding((ConstraintLayout) rootView, barrier, bottom,
          ibClosePreview, ivPreviewPhoto, toolbarPreview, tvSubtitle, tvTime, tvTitle);
    }
    // Reached only through a break. The id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
