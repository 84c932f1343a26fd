/*
 * Binds R.layout.fragment_ordes to typed fields for a screen made of a progress indicator, a
 * RecyclerView and a failure message. inflate loads the layout and calls bind. bind finds the
 * three children by id in the order loading, rvList, tvFailedMessage and throws naming the first
 * one that is missing. All three are required, so none of them is null in the returned binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentOrdesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFailedMessage;

  /**
   * Reached only through bind, after every lookup succeeded.
   */
  private FragmentOrdesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loading, @NonNull RecyclerView rvList,
      @NonNull TextView tvFailedMessage) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvList = rvList;
    this.tvFailedMessage = tvFailedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent only lends layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_ordes, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break names that exact view.
      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvFailedMessage;
      TextView tvFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedMessage == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentOrdesBinding((ConstraintLayout) rootView, loading, rvList,
          tvFailedMessage);
    }
    // Turns the stored id into its resource name, such as package:id/rvList, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
