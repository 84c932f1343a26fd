/*
 * Holds typed references to the views of the layout_stop_review_collected_cash layout: an image
 * view and two SwatTextView labels under a LinearLayoutCompat root. The inflate overloads inflate
 * the layout and hand the result to bind. bind resolves each child by id and returns a holder only
 * when all three exist; otherwise it reports the first missing one through a NullPointerException.
 * The holder stores the views once and exposes them as public final fields.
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

public final class LayoutStopReviewCollectedCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivJar;

  @NonNull
  public final SwatTextView tvCollected;

  @NonNull
  public final SwatTextView tvTotalAmount;

  private LayoutStopReviewCollectedCashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivJar, @NonNull SwatTextView tvCollected,
      @NonNull SwatTextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivJar = ivJar;
    this.tvCollected = tvCollected;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopReviewCollectedCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopReviewCollectedCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's role to layout params only; the
    // explicit addView attaches, and it throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_stop_review_collected_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopReviewCollectedCashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ivJar;
      AppCompatImageView ivJar = ViewBindings.findChildViewById(rootView, id);
      if (ivJar == null) {
        break missingId;
      }

      id = R.id.tvCollected;
      // This lookup and the next must resolve to SwatTextView instances, because the result is
      // assigned to a SwatTextView variable.
      SwatTextView tvCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      SwatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException before any
      // holder exists.
      return new LayoutStopReviewCollectedCashBinding((LinearLayoutCompat) rootView, ivJar,
          tvCollected, tvTotalAmount);
    }
    // The name comes back in package:type/entry form, for example ending in id/tvTotalAmount when
    // only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
