/*
 * Gives typed access to the views of the fragment_list_trip layout: a custom text view, a circular
 * progress indicator, a placeholder view, a recycler view, a result-count row with its text view,
 * a swipe-refresh layout and a toolbar, all under a constraint layout root. inflate creates the
 * view tree and passes it to bind, and bind may also be called on a tree inflated elsewhere. bind
 * finds each child by id, in a fixed order, and stops at the first one that is absent. Because
 * every field is marked non-null, a returned instance has all eight child views set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentListTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwatTextView alternativeTextview;

  @NonNull
  public final CircularProgressIndicator cpiTrip;

  /**
   * Typed as plain View, so any widget carrying the nothingFoundView id satisfies the lookup.
   */
  @NonNull
  public final View nothingFoundView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayoutCompat searchResultNumber;

  @NonNull
  public final TextView searchResultNumberTextView;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private FragmentListTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwatTextView alternativeTextview, @NonNull CircularProgressIndicator cpiTrip,
      @NonNull View nothingFoundView, @NonNull RecyclerView rvList,
      @NonNull LinearLayoutCompat searchResultNumber,
      @NonNull TextView searchResultNumberTextView,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alternativeTextview = alternativeTextview;
    this.cpiTrip = cpiTrip;
    this.nothingFoundView = nothingFoundView;
    this.rvList = rvList;
    this.searchResultNumber = searchResultNumber;
    this.searchResultNumberTextView = searchResultNumberTextView;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, leaving the root's layout attributes unresolved.
   */
  @NonNull
  public static FragmentListTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent afterwards when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentListTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the descendants of rootView, not rootView itself. They run from
   * alternativeTextview to toolbar, so with both cpiTrip and toolbar absent the message names
   * cpiTrip.
   */
  @NonNull
  public static FragmentListTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id_2.alternativeTextview;
      SwatTextView alternativeTextview = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTextview == null) {
        break missingId;
      }

      id = R.id_2.cpiTrip;
      CircularProgressIndicator cpiTrip = ViewBindings.findChildViewById(rootView, id);
      if (cpiTrip == null) {
        break missingId;
      }

      id = R.id_2.nothingFoundView;
      View nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = R.id_2.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id_2.searchResultNumber;
      LinearLayoutCompat searchResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNumber == null) {
        break missingId;
      }

      id = R.id_2.searchResultNumberTextView;
      TextView searchResultNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNumberTextView == null) {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new FragmentListTripBinding((ConstraintLayout) rootView, alternativeTextview, cpiTrip,
          nothingFoundView, rvList, searchResultNumber, searchResultNumberTextView, srlRefresh,
          toolbar);
    }
    // Reached only by a break, at which point id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
