/*
 * Holds typed references to the views of the fragment_capture_photo layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind resolves each child
 * view by resource id and throws on the first required view it cannot find. Otherwise it builds an
 * instance whose public final fields are never reassigned. getRoot returns the top-level
 * ConstraintLayout for the caller to place or return as its view.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentCapturePhotoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; bind casts the view it receives
   * to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCapture;

  @NonNull
  public final AppCompatImageButton btClose;

  @NonNull
  public final AppCompatButton btDone;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final CardView cvToolbar;

  @NonNull
  public final FrameLayout flErrorMaxPhotos;

  @NonNull
  public final AppCompatImageView ivCloseWarning;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ConstraintLayout tbGallery;

  @NonNull
  public final SwatTextView tvErrorMaxPhotos;

  /**
   * Unlike the other view fields, this one may be null: bind looks up tv_tap_photo without a
   * presence check, so callers must test it before use.
   */
  @Nullable
  public final SwatTextView tvTapPhoto;

  @NonNull
  public final SwatTextView tvTitle;

  @NonNull
  public final SwatTextView tvWarning;

  private FragmentCapturePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCapture, @NonNull AppCompatImageButton btClose,
      @NonNull AppCompatButton btDone, @NonNull ConstraintLayout clAction,
      @NonNull ConstraintLayout clWarning, @NonNull CardView cvToolbar,
      @NonNull FrameLayout flErrorMaxPhotos, @NonNull AppCompatImageView ivCloseWarning,
      @NonNull AppCompatImageView ivFlash, @NonNull AppCompatImageView ivGallery,
      @NonNull AppCompatImageView ivWarning, @NonNull PreviewView pvCamera,
      @NonNull RecyclerView rvImages, @NonNull ConstraintLayout tbGallery,
      @NonNull SwatTextView tvErrorMaxPhotos, @Nullable SwatTextView tvTapPhoto,
      @NonNull SwatTextView tvTitle, @NonNull SwatTextView tvWarning) {
    this.rootView = rootView;
    this.btCapture = btCapture;
    this.btClose = btClose;
    this.btDone = btDone;
    this.clAction = clAction;
    this.clWarning = clWarning;
    this.cvToolbar = cvToolbar;
    this.flErrorMaxPhotos = flErrorMaxPhotos;
    this.ivCloseWarning = ivCloseWarning;
    this.ivFlash = ivFlash;
    this.ivGallery = ivGallery;
    this.ivWarning = ivWarning;
    this.pvCamera = pvCamera;
    this.rvImages = rvImages;
    this.tbGallery = tbGallery;
    this.tvErrorMaxPhotos = tvErrorMaxPhotos;
    this.tvTapPhoto = tvTapPhoto;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot even when attaching makes inflate return the layout's own
    // root rather than the parent, which is the view bind needs; the parent is still used to build
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_capture_photo, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the root as the returned view; if attachToParent is true while
      // parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, and each failed check breaks out of this block with
    // id still naming the missing view, so the code after the block can report it. Checks run in
    // field order, so if both bt_close and tv_title are absent the message names bt_close.
    missingId: {
      id = R.id.bt_capture;
      AppCompatButton btCapture = ViewBindings.findChildViewById(rootView, id);
      if (btCapture == null) {
        break missingId;
      }

      id = R.id.bt_close;
      AppCompatImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_done;
      AppCompatButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_warning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.cv_toolbar;
      CardView cvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvToolbar == null) {
        break missingId;
      }

      id = R.id.fl_error_max_photos;
      FrameLayout flErrorMaxPhotos = ViewBindings.findChildViewById(rootView, id);
      if (flErrorMaxPhotos == null) {
        break missingId;
      }

      id = R.id.iv_close_warning;
      AppCompatImageView ivCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWarning == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tb_gallery;
      ConstraintLayout tbGallery = ViewBindings.findChildViewById(rootView, id);
      if (tbGallery == null) {
        break missingId;
      }

      id = R.id.tv_error_max_photos;
      SwatTextView tvErrorMaxPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMaxPhotos == null) {
        break missingId;
      }

      // Looked up without updating id or breaking out, so a layout lacking tv_tap_photo still
      // binds and the field is left null.
      SwatTextView tvTapPhoto = ViewBindings.findChildViewById(rootView, R.id.tv_tap_photo);

      id = R.id.tv_title;
      SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      SwatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when every required view was found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that happens only after all lookups have
      // succeeded.
      return new FragmentCapturePhotoBinding((ConstraintLayout) rootView, btCapture, btClose,
          btDone, clAction, clWarning, cvToolbar, flErrorMaxPhotos, ivCloseWarning, ivFlash,
          ivGallery, ivWarning, pvCamera, rvImages, tbGallery, tvErrorMaxPhotos, tvTapPhoto,
          tvTitle, tvWarning);
    }
    // Turns the failing id back into its resource name in package:type/entry form, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
