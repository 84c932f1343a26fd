/*
 * Binds R.layout.fragment_paxlist to typed fields: a title and subtitle, a close icon, a divider,
 * a RecyclerView, pick-up, drop-off and submit buttons, a loading group (clLoading, cpi,
 * tvLoading) and a nothing-found message. inflate loads the layout and calls bind. bind casts the
 * root once, then looks up twelve children by id and throws with the name of the first missing
 * one. No view here is optional, so every field is non-null once bind returns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.Button;

/**
 * Instances come only from bind; the final fields keep the views found at that moment.
 */
public final class FragmentPaxlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout MainContainer;

  @NonNull
  public final Button btnDropOff;

  @NonNull
  public final Button btnPickUp;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final CircularProgressIndicator cpi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPaxlist;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNothingFound;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with the root passed both as rootView and as MainContainer.
   */
  private FragmentPaxlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout MainContainer, @NonNull Button btnDropOff,
      @NonNull Button btnPickUp, @NonNull Button btnSubmit, @NonNull ConstraintLayout clLoading,
      @NonNull CircularProgressIndicator cpi, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPaxlist, @NonNull View topDivider, @NonNull TextView tvLoading,
      @NonNull TextView tvNothingFound, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.MainContainer = MainContainer;
    this.btnDropOff = btnDropOff;
    this.btnPickUp = btnPickUp;
    this.btnSubmit = btnSubmit;
    this.clLoading = clLoading;
    this.cpi = cpi;
    this.ivClose = ivClose;
    this.rvPaxlist = rvPaxlist;
    this.topDivider = topDivider;
    this.tvLoading = tvLoading;
    this.tvNothingFound = tvNothingFound;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaxlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaxlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_paxlist, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaxlistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout MainContainer = (ConstraintLayout) rootView;

      // Lookup order decides which id gets reported; if btnDropOff and tvTitle are both absent,
      // the message names btnDropOff.
      id = R.id.btnDropOff;
      Button btnDropOff = ViewBindings.findChildViewById(rootView, id);
      if (btnDropOff == null) {
        break missingId;
      }

      id = R.id.btnPickUp;
      Button btnPickUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPickUp == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cpi;
      CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPaxlist;
      RecyclerView rvPaxlist = ViewBindings.findChildViewById(rootView, id);
      if (rvPaxlist == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // A plain View lookup cannot fail on type, only on absence.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found their views.
      return new FragmentPaxlistBinding((ConstraintLayout) rootView, MainContainer, btnDropOff,
          btnPickUp, btnSubmit, clLoading, cpi, ivClose, rvPaxlist, topDivider, tvLoading,
          tvNothingFound, tvSubtitle, tvTitle);
    }
    // getResourceName maps the stored id to its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
