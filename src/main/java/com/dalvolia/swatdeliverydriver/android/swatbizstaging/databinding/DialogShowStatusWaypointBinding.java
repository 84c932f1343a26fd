/*
 * Gives typed access to the views of the dialog_show_status_waypoint layout. Both inflate
 * overloads build the view tree and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up each child id in a fixed order and throws on the first
 * required view it cannot find. Seven views must exist and end up in non-null fields, while vDrag
 * may be absent and is then stored as null. The root itself must be a ConstraintLayout, because
 * bind casts it before constructing the binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class DialogShowStatusWaypointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFailedToDeliver;

  @NonNull
  public final LinearLayout llFailedToPickUp;

  @NonNull
  public final LinearLayout llSuccessPickedUp;

  @NonNull
  public final LinearLayout llSuccessfullyDelivered;

  @NonNull
  public final AppCompatTextView tvReasonFailedToDelivery;

  @NonNull
  public final AppCompatTextView tvReasonFailedToPickUp;

  @NonNull
  public final AppCompatTextView tvWaypointName;

  /**
   * The one view bind accepts as missing, since its lookup has no null check; code touching it
   * must handle null.
   */
  @Nullable
  public final View vDrag;

  /**
   * Private, so bind is the only route to an instance, and every non-null field has already been
   * found when this runs.
   */
  private DialogShowStatusWaypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFailedToDeliver, @NonNull LinearLayout llFailedToPickUp,
      @NonNull LinearLayout llSuccessPickedUp, @NonNull LinearLayout llSuccessfullyDelivered,
      @NonNull AppCompatTextView tvReasonFailedToDelivery,
      @NonNull AppCompatTextView tvReasonFailedToPickUp,
      @NonNull AppCompatTextView tvWaypointName, @Nullable View vDrag) {
    this.rootView = rootView;
    this.llFailedToDeliver = llFailedToDeliver;
    this.llFailedToPickUp = llFailedToPickUp;
    this.llSuccessPickedUp = llSuccessPickedUp;
    this.llSuccessfullyDelivered = llSuccessfullyDelivered;
    this.tvReasonFailedToDelivery = tvReasonFailedToDelivery;
    this.tvReasonFailedToPickUp = tvReasonFailedToPickUp;
    this.tvWaypointName = tvWaypointName;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowStatusWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowStatusWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_show_status_waypoint, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowStatusWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Lookups run in field order, which decides the reported id. If ll_failed_to_pick_up and
    // tv_waypoint_name were both missing, the second check breaks out first and the message names
    // ll_failed_to_pick_up.
    missingId: {
      id = R.id.ll_failed_to_deliver;
      LinearLayout llFailedToDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llFailedToDeliver == null) {
        break missingId;
      }

      id = R.id.ll_failed_to_pick_up;
      LinearLayout llFailedToPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llFailedToPickUp == null) {
        break missingId;
      }

      id = R.id.ll_success_picked_up;
      LinearLayout llSuccessPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessPickedUp == null) {
        break missingId;
      }

      id = R.id.ll_successfully_delivered;
      LinearLayout llSuccessfullyDelivered = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessfullyDelivered == null) {
        break missingId;
      }

      id = R.id.tv_reason_failed_to_delivery;
      AppCompatTextView tvReasonFailedToDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonFailedToDelivery == null) {
        break missingId;
      }

      id = R.id.tv_reason_failed_to_pick_up;
      AppCompatTextView tvReasonFailedToPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonFailedToPickUp == null) {
        break missingId;
      }

      id = R.id.tv_waypoint_name;
      AppCompatTextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointName == null) {
        break missingId;
      }

      id = R.id.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);

      // Throws ClassCastException if the root is some other view type, even after every child was
      // found.
      return new DialogShowStatusWaypointBinding((ConstraintLayout) rootView, llFailedToDeliver,
          llFailedToPickUp, llSuccessPickedUp, llSuccessfullyDelivered, tvReasonFailedToDelivery,
          tvReasonFailedToPickUp, tvWaypointName, vDrag);
    }
    // Only reached through a break, so id still holds the failed lookup; getResourceName expands
    // it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
