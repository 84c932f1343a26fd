/*
 * Binds the fragment_projects layout to typed fields through the same inflate-then-bind flow. Nine
 * of the ten view fields are required. bind checks them in field order and throws for the first
 * one missing, and cwProjects is the only view it stores as null when the layout lacks it. The
 * holder keeps only view references and has no other state.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwatTextView alternativeTextview;

  @NonNull
  public final CircularProgressIndicator cpiBottom;

  @NonNull
  public final CircularProgressIndicator cpiTop;

  /**
   * The only optional view in this binding, so code that uses it must handle null.
   */
  @Nullable
  public final CardView cwProjects;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Typed as a plain View, so callers can use only View members unless they cast.
   */
  @NonNull
  public final View nothingFoundView;

  /**
   * Looked up by the snake_case id progress_loading, unlike the camelCase field name. Renaming
   * that id in the layout means changing this lookup too.
   */
  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that every instance comes from bind, with each NonNull argument already checked.
   */
  private FragmentProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwatTextView alternativeTextview, @NonNull CircularProgressIndicator cpiBottom,
      @NonNull CircularProgressIndicator cpiTop, @Nullable CardView cwProjects,
      @NonNull FrameLayout flLoading, @NonNull View nothingFoundView,
      @NonNull CircularProgressIndicator progressLoading, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alternativeTextview = alternativeTextview;
    this.cpiBottom = cpiBottom;
    this.cpiTop = cpiTop;
    this.cwProjects = cwProjects;
    this.flLoading = flLoading;
    this.nothingFoundView = nothingFoundView;
    this.progressLoading = progressLoading;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, and only when requested,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. With both cpiTop and rvList missing, the loop stops at cpiTop, so
    // the exception names cpiTop and rvList is never looked up.
    missingId: {
      id = R.id_2.alternativeTextview;
      SwatTextView alternativeTextview = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTextview == null) {
        break missingId;
      }

      id = R.id_2.cpiBottom;
      CircularProgressIndicator cpiBottom = ViewBindings.findChildViewById(rootView, id);
      if (cpiBottom == null) {
        break missingId;
      }

      id = R.id_2.cpiTop;
      CircularProgressIndicator cpiTop = ViewBindings.findChildViewById(rootView, id);
      if (cpiTop == null) {
        break missingId;
      }

      id = R.id_2.cwProjects;
      // No null check here, so a missing card does not stop binding.
      CardView cwProjects = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id_2.nothingFoundView;
      View nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = R.id_2.progress_loading;
      CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id_2.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id_2.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id_2.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentProjectsBinding((ConstraintLayout) rootView, alternativeTextview, cpiBottom,
          cpiTop, cwProjects, flLoading, nothingFoundView, progressLoading, rvList, srlRefresh,
          toolbar);
    }
    // id still holds the failing lookup, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
