/*
 * Binds the popup_delivery_route_options layout: a LinearLayout root holding three required text
 * views. inflate builds the tree without attaching it and attaches it by hand if asked. bind then
 * looks up tvLogOut, tvViewAppInfo and tvViewRoute in that order and throws with the resource name
 * of the first one missing. Because the fields are final, a binding keeps pointing at the same
 * views for its whole life.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class PopupDeliveryRouteOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLogOut;

  @NonNull
  public final AppCompatTextView tvViewAppInfo;

  @NonNull
  public final AppCompatTextView tvViewRoute;

  private PopupDeliveryRouteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLogOut, @NonNull AppCompatTextView tvViewAppInfo,
      @NonNull AppCompatTextView tvViewRoute) {
    this.rootView = rootView;
    this.tvLogOut = tvLogOut;
    this.tvViewAppInfo = tvViewAppInfo;
    // Every field is set once here and never reassigned.
    this.tvViewRoute = tvViewRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeliveryRouteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeliveryRouteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Because attachToRoot is false, bind receives the
    // popup's own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_delivery_route_options, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeliveryRouteOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // If both tv_log_out and tv_view_route are missing, only tv_log_out is named, because the
      // first break ends the block.
      id = R.id.tv_log_out;
      AppCompatTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_view_app_info;
      AppCompatTextView tvViewAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_view_route;
      AppCompatTextView tvViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRoute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupDeliveryRouteOptionsBinding((LinearLayout) rootView, tvLogOut, tvViewAppInfo,
          tvViewRoute);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
