/*
 * Holds typed references to the views of the fragment_gallery layout under its constraint layout
 * root: a close image button, a done button, a card, a progress bar, a recycler view, a nested
 * constraint layout and a title text view. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up each required child once and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it hands every view to the private constructor, so each public
 * field of a returned instance is set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btClose;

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
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and its null checks always run before any
   * field is assigned.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btClose, @NonNull AppCompatButton btDone,
      @NonNull CardView cvToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImages, @NonNull ConstraintLayout tbGallery,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDone = btDone;
    this.cvToolbar = cvToolbar;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.tbGallery = tbGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not resolved against any container; use
   * the three-argument form when the target container is known.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards, while
   * parent is still passed so the root gets layout parameters that suit it. When attachToParent is
   * true, parent must not be null or addView fails.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order below, so if both bt_done and tv_title are missing the exception
   * names bt_done. The root is cast to ConstraintLayout only after every child is found.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id_2.bt_close;
      AppCompatImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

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

      id = R.id_2.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((ConstraintLayout) rootView, btClose, btDone, cvToolbar,
          progressBar, rvImages, tbGallery, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
