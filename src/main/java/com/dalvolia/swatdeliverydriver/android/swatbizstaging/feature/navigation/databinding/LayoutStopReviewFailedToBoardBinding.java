/*
 * Holds typed references to the two views of the layout_stop_review_failed_to_board layout, an
 * image view and a SwatTextView description, under a LinearLayoutCompat root. Inflating goes
 * through inflate, which passes the new root to bind. bind checks ivCar first and tvDescription
 * second, and returns a holder only when both are present. A missing view stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class LayoutStopReviewFailedToBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final SwatTextView tvDescription;

  private LayoutStopReviewFailedToBoardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCar, @NonNull SwatTextView tvDescription) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopReviewFailedToBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopReviewFailedToBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens once through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stop_review_failed_to_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopReviewFailedToBoardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ivCar;
      // If ivCar is absent, tvDescription is never looked up, so the exception names ivCar even
      // when both are missing.
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SwatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The bound view has to be a LinearLayoutCompat for this cast to succeed.
      return new LayoutStopReviewFailedToBoardBinding((LinearLayoutCompat) rootView, ivCar,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
