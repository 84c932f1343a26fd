/*
 * Gives typed access to the dialog_swat_loading layout, whose root must be a LinearLayout holding
 * a Lottie animation view with id lav_logo. inflate builds the view tree and passes its root to
 * bind, which throws, naming lav_logo, if that view is absent.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogSwatLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavLogo;

  private DialogSwatLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavLogo) {
    this.rootView = rootView;
    this.lavLogo = lavLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A non-null parent only supplies layout
    // params, and it must be non-null when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_swat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwatLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.lav_logo;
      LottieAnimationView lavLogo = ViewBindings.findChildViewById(rootView, id);
      if (lavLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSwatLoadingBinding((LinearLayout) rootView, lavLogo);
    }
    // Only reached when lav_logo is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
