/*
 * Inflates the dialog_node_submit_loading layout and binds its ConstraintLayout root to final
 * fields, along with a Lottie animation view, a ProgressBar and a SwatTextView. Both inflate
 * overloads end in bind. bind finds each view by id and constructs the binding only when all three
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogNodeSubmitLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ProgressBar pbUploadProof;

  @NonNull
  public final SwatTextView tvUploadProgress;

  /**
   * Private, so bind is the only path to an instance, and the three views are checked as non-null
   * before they are stored.
   */
  private DialogNodeSubmitLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ProgressBar pbUploadProof,
      @NonNull SwatTextView tvUploadProgress) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.pbUploadProof = pbUploadProof;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNodeSubmitLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNodeSubmitLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that root is the inflated layout itself; attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.dialog_node_submit_loading, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNodeSubmitLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if loadingAnimation is found but pbUploadProof is not, id holds
    // R.ViewId.pbUploadProof at the break, and tvUploadProgress is not searched for.
    missingId: {
      id = R.ViewId.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.ViewId.pbUploadProof;
      ProgressBar pbUploadProof = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProof == null) {
        break missingId;
      }

      id = R.ViewId.tvUploadProgress;
      SwatTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout fails here with ClassCastException.
      return new DialogNodeSubmitLoadingBinding((ConstraintLayout) rootView, loadingAnimation,
          pbUploadProof, tvUploadProgress);
    }
    // Turns the failing id into its resource name, so the message shows a name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
