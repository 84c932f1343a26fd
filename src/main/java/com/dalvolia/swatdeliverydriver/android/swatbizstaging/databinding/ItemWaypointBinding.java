/*
 * Binds the waypoint item layout, whose root is a LinearLayout, to eight child views. These
 * include a nested RecyclerView and two buttons of different classes. inflate builds the layout
 * and delegates to bind. bind resolves each id in turn and builds the object only when none is
 * missing. Otherwise it throws with the resource name of the first id it could not find.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.Button;

public final class ItemWaypointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own Button class from its base package, not android.widget.Button, so the view under
   * this id must be that class.
   */
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final ImageView ivArrowNextOrder;

  @NonNull
  public final LinearLayout llTripHeaderContainer;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvWaypointHeader1;

  @NonNull
  public final TextView tvWaypointHeader2;

  @NonNull
  public final TextView tvWaypointTime;

  /**
   * Receives only views that bind has already found. It stores them and does no further checking.
   */
  private ItemWaypointBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull MaterialButton btnNavigation, @NonNull ImageView ivArrowNextOrder,
      @NonNull LinearLayout llTripHeaderContainer, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvWaypointHeader1, @NonNull TextView tvWaypointHeader2,
      @NonNull TextView tvWaypointTime) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnNavigation = btnNavigation;
    this.ivArrowNextOrder = ivArrowNextOrder;
    this.llTripHeaderContainer = llTripHeaderContainer;
    this.rvOrders = rvOrders;
    this.tvWaypointHeader1 = tvWaypointHeader1;
    this.tvWaypointHeader2 = tvWaypointHeader2;
    this.tvWaypointTime = tvWaypointTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned root is the item view. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error message after the block can name it.
    int id;
    missingId: {
      id = R.id.btnComplete;
      // Searches the descendants of rootView. A null result skips the rest of the block and goes
      // to the exception.
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      MaterialButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.ivArrowNextOrder;
      ImageView ivArrowNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNextOrder == null) {
        break missingId;
      }

      id = R.id.llTripHeaderContainer;
      LinearLayout llTripHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTripHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvWaypointHeader1;
      TextView tvWaypointHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointHeader1 == null) {
        break missingId;
      }

      id = R.id.tvWaypointHeader2;
      TextView tvWaypointHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointHeader2 == null) {
        break missingId;
      }

      id = R.id.tvWaypointTime;
      TextView tvWaypointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even when all eight children were
      // found.
      return new ItemWaypointBinding((LinearLayout) rootView, btnComplete, btnNavigation,
          ivArrowNextOrder, llTripHeaderContainer, rvOrders, tvWaypointHeader1, tvWaypointHeader2,
          tvWaypointTime);
    }
    // Only a break reaches here. The numeric id becomes a package:id/name string, such as one
    // ending in :id/rvOrders, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
