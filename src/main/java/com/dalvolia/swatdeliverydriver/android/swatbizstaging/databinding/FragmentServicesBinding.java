/*
 * Binds the fragment_services layout to typed fields through the same inflate-then-bind flow. bind
 * requires six views and accepts cwService as optional. The first required view found missing,
 * checked in field order, ends binding with a NullPointerException naming it, so a returned
 * binding has every NonNull field set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwatTextView alternativeTextview;

  @NonNull
  public final CircularProgressIndicator cpiBottom;

  /**
   * Optional: bind stores null when the layout has no card with this id, so callers must
   * null-check it.
   */
  @Nullable
  public final CardView cwService;

  @NonNull
  public final View nothingFoundView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after its null checks have passed.
   */
  private FragmentServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwatTextView alternativeTextview, @NonNull CircularProgressIndicator cpiBottom,
      @Nullable CardView cwService, @NonNull View nothingFoundView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alternativeTextview = alternativeTextview;
    this.cpiBottom = cpiBottom;
    this.cwService = cwService;
    this.nothingFoundView = nothingFoundView;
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
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is attached below when requested,
    // and it is then bound.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if toolbar is missing but every other view is found, each earlier check passes and
    // id ends at the toolbar id, which the message below reports.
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

      id = R.id_2.cwService;
      // The only lookup without a break, because cwService is the single optional view.
      CardView cwService = ViewBindings.findChildViewById(rootView, id);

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

      // The cast to ConstraintLayout requires the layout's root to be of that type.
      return new FragmentServicesBinding((ConstraintLayout) rootView, alternativeTextview,
          cpiBottom, cwService, nothingFoundView, rvList, srlRefresh, toolbar);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
