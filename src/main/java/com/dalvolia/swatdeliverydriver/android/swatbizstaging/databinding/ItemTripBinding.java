/*
 * Binds the item_trip layout, holding references to all 23 required child views of a CardView
 * root. These include the header and location text views, the point and line markers, and the
 * containers for waypoints in their empty, loading and normal states. Callers get an instance
 * through inflate or bind. bind looks up every child in the fixed order of the fields and fails
 * fast on the first absent id. Because the binding has no nullable field, any change to the layout
 * that removes one of these ids makes every bind call throw.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

/**
 * The fields are final and assigned once by the constructor; whatever view-state logic uses them
 * lives in its callers.
 */
public final class ItemTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btNext is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btNext;

  @NonNull
  public final ConstraintLayout clLocationBetweenContainer;

  @NonNull
  public final ConstraintLayout clTripContent;

  @NonNull
  public final ConstraintLayout clWaypoints;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivLocationBetween;

  @NonNull
  public final AppCompatImageView ivPointEnd;

  @NonNull
  public final AppCompatImageView ivPointStart;

  /**
   * The Java name is camelCase, but the layout id looked up for it is line_bottom; renaming either
   * one means updating the lookup in bind.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Like lineBottom, this field is filled from the snake_case id line_top.
   */
  @NonNull
  public final View lineTop;

  /**
   * llEmptyWaypoints, llEmptyWaypointsDelivery and llLoadingWaypoints are ConstraintLayouts
   * despite the ll prefix, while llEmptyWaypointsPassenger is a LinearLayout. Code that casts them
   * must follow these declared types, not the names.
   */
  @NonNull
  public final ConstraintLayout llEmptyWaypoints;

  @NonNull
  public final ConstraintLayout llEmptyWaypointsDelivery;

  @NonNull
  public final LinearLayout llEmptyWaypointsPassenger;

  @NonNull
  public final ConstraintLayout llLoadingWaypoints;

  @NonNull
  public final TextView tvTripHeader1;

  @NonNull
  public final TextView tvTripHeader2;

  @NonNull
  public final TextView tvTripHeader3;

  @NonNull
  public final TextView tvTripHeader4;

  /**
   * This title and tvTripLocationStartTitle are AppCompatTextView, while the other text fields are
   * TextView; code that needs AppCompat features can rely on that only for these two fields.
   */
  @NonNull
  public final AppCompatTextView tvTripLocationBetweenTitle;

  @NonNull
  public final TextView tvTripLocationEndTime;

  @NonNull
  public final TextView tvTripLocationEndTitle;

  @NonNull
  public final TextView tvTripLocationStartTime;

  @NonNull
  public final AppCompatTextView tvTripLocationStartTitle;

  /**
   * The parameters follow the field order exactly; as they are positional, adding a view means
   * changing the parameter list and the call in bind together.
   */
  private ItemTripBinding(@NonNull CardView rootView, @NonNull View btNext,
      @NonNull ConstraintLayout clLocationBetweenContainer,
      @NonNull ConstraintLayout clTripContent, @NonNull ConstraintLayout clWaypoints,
      @NonNull View divider, @NonNull AppCompatImageView ivLocationBetween,
      @NonNull AppCompatImageView ivPointEnd, @NonNull AppCompatImageView ivPointStart,
      @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull ConstraintLayout llEmptyWaypoints,
      @NonNull ConstraintLayout llEmptyWaypointsDelivery,
      @NonNull LinearLayout llEmptyWaypointsPassenger,
      @NonNull ConstraintLayout llLoadingWaypoints, @NonNull TextView tvTripHeader1,
      @NonNull TextView tvTripHeader2, @NonNull TextView tvTripHeader3,
      @NonNull TextView tvTripHeader4, @NonNull AppCompatTextView tvTripLocationBetweenTitle,
      @NonNull TextView tvTripLocationEndTime, @NonNull TextView tvTripLocationEndTitle,
      @NonNull TextView tvTripLocationStartTime,
      @NonNull AppCompatTextView tvTripLocationStartTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.clLocationBetweenContainer = clLocationBetweenContainer;
    this.clTripContent = clTripContent;
    this.clWaypoints = clWaypoints;
    this.divider = divider;
    this.ivLocationBetween = ivLocationBetween;
    this.ivPointEnd = ivPointEnd;
    this.ivPointStart = ivPointStart;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llEmptyWaypoints = llEmptyWaypoints;
    this.llEmptyWaypointsDelivery = llEmptyWaypointsDelivery;
    this.llEmptyWaypointsPassenger = llEmptyWaypointsPassenger;
    this.llLoadingWaypoints = llLoadingWaypoints;
    this.tvTripHeader1 = tvTripHeader1;
    this.tvTripHeader2 = tvTripHeader2;
    this.tvTripHeader3 = tvTripHeader3;
    this.tvTripHeader4 = tvTripHeader4;
    this.tvTripLocationBetweenTitle = tvTripLocationBetweenTitle;
    this.tvTripLocationEndTime = tvTripLocationEndTime;
    this.tvTripLocationEndTitle = tvTripLocationEndTitle;
    this.tvTripLocationStartTime = tvTripLocationStartTime;
    this.tvTripLocationStartTitle = tvTripLocationStartTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the CardView root without attaching it; attachment
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, so the first missing id in that order is the one reported.
    // For example, if both divider and tvTripHeader4 are absent, the message names divider and the
    // later lookups never run.
    missingId: {
      id = R.id.btNext;
      View btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.clLocationBetweenContainer;
      ConstraintLayout clLocationBetweenContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLocationBetweenContainer == null) {
        break missingId;
      }

      id = R.id.clTripContent;
      ConstraintLayout clTripContent = ViewBindings.findChildViewById(rootView, id);
      if (clTripContent == null) {
        break missingId;
      }

      id = R.id.clWaypoints;
      ConstraintLayout clWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (clWaypoints == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLocationBetween;
      AppCompatImageView ivLocationBetween = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationBetween == null) {
        break missingId;
      }

      id = R.id.ivPointEnd;
      AppCompatImageView ivPointEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivPointEnd == null) {
        break missingId;
      }

      id = R.id.ivPointStart;
      AppCompatImageView ivPointStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPointStart == null) {
        break missingId;
      }

      // The lookup id is line_bottom, which differs from the field name; a layout that uses
      // lineBottom as the id would fail here.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.llEmptyWaypoints;
      ConstraintLayout llEmptyWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWaypoints == null) {
        break missingId;
      }

      id = R.id.llEmptyWaypointsDelivery;
      ConstraintLayout llEmptyWaypointsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWaypointsDelivery == null) {
        break missingId;
      }

      id = R.id.llEmptyWaypointsPassenger;
      LinearLayout llEmptyWaypointsPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyWaypointsPassenger == null) {
        break missingId;
      }

      id = R.id.llLoadingWaypoints;
      ConstraintLayout llLoadingWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingWaypoints == null) {
        break missingId;
      }

      id = R.id.tvTripHeader1;
      TextView tvTripHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTripHeader1 == null) {
        break missingId;
      }

      id = R.id.tvTripHeader2;
      TextView tvTripHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTripHeader2 == null) {
        break missingId;
      }

      id = R.id.tvTripHeader3;
      TextView tvTripHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTripHeader3 == null) {
        break missingId;
      }

      id = R.id.tvTripHeader4;
      TextView tvTripHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTripHeader4 == null) {
        break missingId;
      }

      id = R.id.tvTripLocationBetweenTitle;
      AppCompatTextView tvTripLocationBetweenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLocationBetweenTitle == null) {
        break missingId;
      }

      id = R.id.tvTripLocationEndTime;
      TextView tvTripLocationEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLocationEndTime == null) {
        break missingId;
      }

      id = R.id.tvTripLocationEndTitle;
      TextView tvTripLocationEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLocationEndTitle == null) {
        break missingId;
      }

      id = R.id.tvTripLocationStartTime;
      TextView tvTripLocationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLocationStartTime == null) {
        break missingId;
      }

      id = R.id.tvTripLocationStartTitle;
      AppCompatTextView tvTripLocationStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLocationStartTitle == null) {
        break missingId;
      }

      // This line runs only when all 23 lookups have returned non-null views. The cast requires
      // the root to be a CardView and throws ClassCastException otherwise.
      return new ItemTripBinding((CardView) rootView, btNext, clLocationBetweenContainer,
          clTripContent, clWaypoints, divider, ivLocationBetween, ivPointEnd, ivPointStart,
          lineBottom, lineTop, llEmptyWaypoints, llEmptyWaypointsDelivery,
          llEmptyWaypointsPassenger, llLoadingWaypoints, tvTripHeader1, tvTripHeader2,
          tvTripHeader3, tvTripHeader4, tvTripLocationBetweenTitle, tvTripLocationEndTime,
          tvTripLocationEndTitle, tvTripLocationStartTime, tvTripLocationStartTitle);
    }
    // id still holds the last id that was tried, which is the one that failed; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
