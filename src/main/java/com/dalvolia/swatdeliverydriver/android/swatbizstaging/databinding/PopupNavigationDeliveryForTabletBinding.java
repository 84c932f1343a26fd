/*
 * Binds the popup_navigation_delivery_for_tablet layout with the same three text-view fields and
 * the same lookup order as PopupDeliveryRouteOptionsBinding, but its root is a LinearLayoutCompat.
 * inflate creates the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * constructs the binding only after all three views are found, so code that switches between the
 * two popups can use the same field names.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class PopupNavigationDeliveryForTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLogOut;

  @NonNull
  public final AppCompatTextView tvViewAppInfo;

  @NonNull
  public final AppCompatTextView tvViewRoute;

  private PopupNavigationDeliveryForTabletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvLogOut, @NonNull AppCompatTextView tvViewAppInfo,
      @NonNull AppCompatTextView tvViewRoute) {
    this.rootView = rootView;
    this.tvLogOut = tvLogOut;
    this.tvViewAppInfo = tvViewAppInfo;
    this.tvViewRoute = tvViewRoute;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, unlike the LinearLayout root of the route options popup, so
    // callers that rely on the root type must know which popup they hold.
    return rootView;
  }

  @NonNull
  public static PopupNavigationDeliveryForTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNavigationDeliveryForTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view as this layout's root, so the lookups below
    // search the popup rather than the parent.
    View root = inflater.inflate(R.layout.popup_navigation_delivery_for_tablet, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNavigationDeliveryForTabletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Ids are checked in declaration order, so the error names the earliest missing one: with
      // only tv_view_app_info absent, id ends as R.id.tv_view_app_info.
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

      // A root of any other type throws ClassCastException here, after all three lookups have
      // succeeded.
      return new PopupNavigationDeliveryForTabletBinding((LinearLayoutCompat) rootView, tvLogOut,
          tvViewAppInfo, tvViewRoute);
    }
    // The resource name lets the exception show the readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
