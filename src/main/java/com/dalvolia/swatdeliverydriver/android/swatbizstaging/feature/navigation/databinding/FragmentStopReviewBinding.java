/*
 * Binds the fragment_stop_review layout, exposing its two included sub-layouts as their own
 * binding objects rather than as plain views. inflate creates the view tree and hands its root to
 * bind. bind checks each required child in turn, and for the collected and failedBoard includes it
 * passes the found view on to the nested binding's bind. A missing view at this level ends binding
 * with an exception naming its id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentStopReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final SwatRoundedButton btnConfirm;

  @NonNull
  public final SwatRoundedButton btnReturn;

  /**
   * Holds the binding of an included layout rather than a view. bind builds it from the view found
   * under R.id.collected, and its own fields give access to the views inside that include.
   */
  @NonNull
  public final LayoutStopReviewCollectedCashBinding collected;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutStopReviewFailedToBoardBinding failedBoard;

  @NonNull
  public final SwatTextView swatTextView;

  private FragmentStopReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull SwatRoundedButton btnConfirm,
      @NonNull SwatRoundedButton btnReturn,
      @NonNull LayoutStopReviewCollectedCashBinding collected,
      @NonNull LinearLayoutCompat container, @NonNull View divider,
      @NonNull LayoutStopReviewFailedToBoardBinding failedBoard, @NonNull SwatTextView swatTextView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.collected = collected;
    this.container = container;
    this.divider = divider;
    this.failedBoard = failedBoard;
    this.swatTextView = swatTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. Attaching happens
    // manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stop_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopReviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each id is recorded before its required lookup, so the throw below can name the first view
    // that was missing.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      SwatRoundedButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      SwatRoundedButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.collected;
      // The include is looked up as a plain View and checked for null before it is wrapped, so a
      // missing include is reported under this id rather than surfacing inside the nested bind.
      View collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }
      LayoutStopReviewCollectedCashBinding binding_collected =
          LayoutStopReviewCollectedCashBinding.bind(collected);

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.failedBoard;
      // Handled like collected: the null check comes first, then the found view is handed to the
      // nested binding.
      View failedBoard = ViewBindings.findChildViewById(rootView, id);
      if (failedBoard == null) {
        break missingId;
      }
      LayoutStopReviewFailedToBoardBinding binding_failedBoard =
          LayoutStopReviewFailedToBoardBinding.bind(failedBoard);

      id = R.id.swatTextView;
      SwatTextView swatTextView = ViewBindings.findChildViewById(rootView, id);
      if (swatTextView == null) {
        break missingId;
      }

      // The collected and failedBoard fields receive the nested bindings, not the raw include
      // views.
      return new FragmentStopReviewBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnReturn, binding_collected, container, divider, binding_failedBoard, swatTextView);
    }
    // Example: without the divider view, id is R.id.divider when control reaches here, and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
