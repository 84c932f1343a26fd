/*
 * Binds the fragment_empty layout, whose only child widget is the cpiTrip circular progress
 * indicator. The inflate overloads inflate the layout and call bind. bind throws a
 * NullPointerException naming cpiTrip if the indicator is not found below the root, and throws
 * ClassCastException if the root is not a ConstraintLayout.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiTrip;

  private FragmentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpiTrip) {
    this.rootView = rootView;
    this.cpiTrip = cpiTrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported by its id.
    int id;
    // With a single required view, the break can only happen with id equal to R.id.cpiTrip. So
    // that is the only name the error message can ever report.
    missingId: {
      id = R.id.cpiTrip;
      CircularProgressIndicator cpiTrip = ViewBindings.findChildViewById(rootView, id);
      if (cpiTrip == null) {
        break missingId;
      }

      return new FragmentEmptyBinding((ConstraintLayout) rootView, cpiTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
