/*
 * Binds the base_footer_loading_adapter layout, a FrameLayout holding a CircularProgressIndicator,
 * to a typed object. inflate builds the view and delegates to bind. bind finds cpiTrip by id and,
 * if it is absent, throws with that id's resource name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class BaseFooterLoadingAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiTrip;

  private BaseFooterLoadingAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator cpiTrip) {
    this.rootView = rootView;
    this.cpiTrip = cpiTrip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFooterLoadingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFooterLoadingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the FrameLayout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_footer_loading_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFooterLoadingAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the same break-out pattern is used: on failure, control skips the
    // return and reaches the exception with id still set to R.id.cpiTrip.
    missingId: {
      id = R.id.cpiTrip;
      CircularProgressIndicator cpiTrip = ViewBindings.findChildViewById(rootView, id);
      if (cpiTrip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout with a different root type
      // throws a ClassCastException.
      return new BaseFooterLoadingAdapterBinding((FrameLayout) rootView, cpiTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
