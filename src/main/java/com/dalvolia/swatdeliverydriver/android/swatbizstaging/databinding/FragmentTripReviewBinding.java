/*
 * Binds the fragment_trip_review layout, in which all six child views are required. Callers get an
 * instance from inflate, which inflates the layout, attaches the root only on request and then
 * calls bind, or from bind on an existing root. bind stops at the first missing view and throws,
 * so every binding it returns has all fields non-null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentTripReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final SwatRoundedButton btnEnd;

  @NonNull
  public final SwatTextView swatTextView2;

  @NonNull
  public final SwatTextView swatTextView3;

  @NonNull
  public final SwatTextView swatTextView4;

  @NonNull
  public final SwatTextView tvCost;

  /**
   * Private, so bind is the only constructor path, and bind has found all six views before this
   * runs.
   */
  private FragmentTripReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull SwatRoundedButton btnEnd,
      @NonNull SwatTextView swatTextView2, @NonNull SwatTextView swatTextView3,
      @NonNull SwatTextView swatTextView4, @NonNull SwatTextView tvCost) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnEnd = btnEnd;
    this.swatTextView2 = swatTextView2;
    this.swatTextView3 = swatTextView3;
    this.swatTextView4 = swatTextView4;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. Attachment follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripReviewBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. If swatTextView3 and tvCost are both missing, the block
    // breaks at swatTextView3, and the later lookups never run.
    missingId: {
      id = R.id_2.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id_2.btnEnd;
      SwatRoundedButton btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id_2.swatTextView2;
      SwatTextView swatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (swatTextView2 == null) {
        break missingId;
      }

      id = R.id_2.swatTextView3;
      SwatTextView swatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (swatTextView3 == null) {
        break missingId;
      }

      id = R.id_2.swatTextView4;
      SwatTextView swatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (swatTextView4 == null) {
        break missingId;
      }

      id = R.id_2.tvCost;
      SwatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTripReviewBinding((ConstraintLayout) rootView, appCompatImageView, btnEnd,
          swatTextView2, swatTextView3, swatTextView4, tvCost);
    }
    // id holds the view that broke the block, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
