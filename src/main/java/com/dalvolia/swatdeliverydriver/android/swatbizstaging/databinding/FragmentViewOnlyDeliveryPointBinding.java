/*
 * Binds the delivery-point screen layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * an app bar, a back button, a progress bar and a recycler list by id. Every field is set once in
 * the private constructor, so a binding exists only when all four children were found; a missing
 * one ends bind with a NullPointerException naming its resource. getRoot returns the
 * ConstraintLayout the layout was inflated into.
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

public final class FragmentViewOnlyDeliveryPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvDeliveryPoints;

  private FragmentViewOnlyDeliveryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton btBack,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvDeliveryPoints) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btBack = btBack;
    this.loading = loading;
    this.rvDeliveryPoints = rvDeliveryPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewOnlyDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewOnlyDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching. Attaching is done below only on request, and with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_only_delivery_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewOnlyDeliveryPointBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    // Lookups run in a fixed order, and the first null breaks out past the return to the throw. So
    // if both bt_back and loading are absent, the message names bt_back.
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

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentViewOnlyDeliveryPointBinding((ConstraintLayout) rootView, appBar, btBack,
          loading, rvDeliveryPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
