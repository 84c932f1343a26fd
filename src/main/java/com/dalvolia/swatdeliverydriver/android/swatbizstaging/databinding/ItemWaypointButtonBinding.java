/*
 * Binds the item_waypoint_button layout, a ConstraintLayout root holding a button and a plain
 * View, to typed fields. Both inflate methods inflate the layout and hand its root to bind. bind
 * looks up each child by ID and either returns a holder whose fields are all non-null or throws,
 * naming the first ID it could not find.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemWaypointButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btGoToNextStop;

  /**
   * Typed as plain View, so a child of any widget type that carries the div ID satisfies the
   * lookup.
   */
  @NonNull
  public final View div;

  private ItemWaypointButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btGoToNextStop, @NonNull View div) {
    this.rootView = rootView;
    this.btGoToNextStop = btGoToNextStop;
    this.div = div;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waypoint_button, parent, false);
    // parent must be non-null when attachToParent is true; addView places the row after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // The button is checked first, so if both children are absent the error names
      // bt_go_to_next_stop and div is never searched.
      id = R.id.bt_go_to_next_stop;
      AppCompatButton btGoToNextStop = ViewBindings.findChildViewById(rootView, id);
      if (btGoToNextStop == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a ConstraintLayout, otherwise the cast
      // throws ClassCastException.
      return new ItemWaypointButtonBinding((ConstraintLayout) rootView, btGoToNextStop, div);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
