/*
 * Binds the dialog_app_info layout to typed view fields. inflate builds the layout tree and hands
 * its root to bind, which looks up each of the seven required children by ID and either constructs
 * the binding or throws. The instance holds the CardView root, returned by getRoot, plus final
 * references to the close button, the container and the five text views. Callers set content
 * through these fields instead of making repeated findViewById calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo.R;

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btClose;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvGpsStatus;

  @NonNull
  public final AppCompatTextView tvServerStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  @NonNull
  public final AppCompatTextView tvVersionAppTitle;

  private DialogAppInfoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btClose, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView tvGpsStatus, @NonNull AppCompatTextView tvServerStatus,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersionApp,
      @NonNull AppCompatTextView tvVersionAppTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.clContainer = clContainer;
    this.tvGpsStatus = tvGpsStatus;
    this.tvServerStatus = tvServerStatus;
    this.tvTitle = tvTitle;
    this.tvVersionApp = tvVersionApp;
    this.tvVersionAppTitle = tvVersionAppTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout root, and bind needs the layout root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because id still
    // holds the ID being searched, the message names the first missing view in lookup order. For
    // example, tv_title is reported before tv_version_app if both are absent.
    missingId: {
      id = R.id.bt_close;
      AppCompatImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_gps_status;
      AppCompatTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tv_server_status;
      AppCompatTextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServerStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_app;
      AppCompatTextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = R.id.tv_version_app_title;
      AppCompatTextView tvVersionAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionAppTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException.
      return new DialogAppInfoBinding((CardView) rootView, btClose, clContainer, tvGpsStatus,
          tvServerStatus, tvTitle, tvVersionApp, tvVersionAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
