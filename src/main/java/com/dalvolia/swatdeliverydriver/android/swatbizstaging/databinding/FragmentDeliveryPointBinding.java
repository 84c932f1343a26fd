/*
 * Binds the fragment_delivery_point layout: an app bar, back and option buttons, a progress bar
 * and the delivery points RecyclerView. The inflate overloads inflate the layout and pass its root
 * to bind. bind requires all five widgets and fails with a NullPointerException on the first one
 * it cannot find.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentDeliveryPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final AppCompatImageButton btOption;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvDeliveryPoints;

  private FragmentDeliveryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton btBack,
      @NonNull AppCompatImageButton btOption, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvDeliveryPoints) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btBack = btBack;
    this.btOption = btOption;
    this.loading = loading;
    this.rvDeliveryPoints = rvDeliveryPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_delivery_point, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in the order app_bar, bt_back, bt_option, loading, rv_delivery_points.
   * Each lookup overwrites id first, so a failure reports the first absent view in that order and
   * skips the rest.
   */
  @NonNull
  public static FragmentDeliveryPointBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_back;
      AppCompatImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_option;
      AppCompatImageButton btOption = ViewBindings.findChildViewById(rootView, id);
      if (btOption == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_delivery_points;
      RecyclerView rvDeliveryPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryPoints == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a ConstraintLayout.
      return new FragmentDeliveryPointBinding((ConstraintLayout) rootView, appBar, btBack, btOption,
          loading, rvDeliveryPoints);
    }
    // Resolves the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
