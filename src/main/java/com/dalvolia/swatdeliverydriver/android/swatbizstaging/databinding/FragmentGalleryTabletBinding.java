/*
 * Binds the fragment_gallery_tablet layout to typed fields, with a constraint layout root holding
 * a done button, a card, a progress bar, a recycler view, a nested constraint layout and two text
 * views. Compared with the gallery binding it has a tvCancel text view where that one has the
 * btClose image button. Both inflate methods end in bind, which checks each required view and
 * builds the instance only when all are present. A missing view ends in a NullPointerException
 * that carries its resource name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentGalleryTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btDone;

  @NonNull
  public final CardView cvToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ConstraintLayout tbGallery;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked against null.
   */
  private FragmentGalleryTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btDone, @NonNull CardView cvToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvImages,
      @NonNull ConstraintLayout tbGallery, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.cvToolbar = cvToolbar;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.tbGallery = tbGallery;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root are not applied to any container.
   */
  @NonNull
  public static FragmentGalleryTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater. parent is still needed to size the
   * root, and it must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentGalleryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from bt_done to tv_title, and id always holds the id of the lookup in progress, so
   * the message names exactly the view that failed. A root that is not a ConstraintLayout throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentGalleryTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id_2.bt_done;
      AppCompatButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id_2.cv_toolbar;
      CardView cvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvToolbar == null) {
        break missingId;
      }

      id = R.id_2.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id_2.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id_2.tb_gallery;
      ConstraintLayout tbGallery = ViewBindings.findChildViewById(rootView, id);
      if (tbGallery == null) {
        break missingId;
      }

      id = R.id_2.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id_2.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGalleryTabletBinding((ConstraintLayout) rootView, btDone, cvToolbar,
          progressBar, rvImages, tbGallery, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
