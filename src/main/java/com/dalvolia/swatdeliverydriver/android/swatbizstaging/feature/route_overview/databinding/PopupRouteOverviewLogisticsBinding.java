/*
 * Binds the route overview logistics popup layout to typed references for its root
 * LinearLayoutCompat and its three AppCompatTextView children. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It either builds the binding or throws with
 * the name of the first id it cannot find. The constructor is private, so inside this class bind
 * is the only caller that creates an instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.R;

public final class PopupRouteOverviewLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvReceiveOrders;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvTrfOrders;

  private PopupRouteOverviewLogisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvReceiveOrders, @NonNull AppCompatTextView tvSettings,
      @NonNull AppCompatTextView tvTrfOrders) {
    this.rootView = rootView;
    this.tvReceiveOrders = tvReceiveOrders;
    this.tvSettings = tvSettings;
    this.tvTrfOrders = tvTrfOrders;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRouteOverviewLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRouteOverviewLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root and not the
    // parent; the parent still supplies layout params, and the root is added to it below only when
    // asked.
    View root = inflater.inflate(R.layout.popup_route_overview_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRouteOverviewLogisticsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // while success returns from inside it, so the lines after the block run only on a miss.
    missingId: {
      id = R.id.tvReceiveOrders;
      AppCompatTextView tvReceiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveOrders == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTrfOrders;
      AppCompatTextView tvTrfOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTrfOrders == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new PopupRouteOverviewLogisticsBinding((LinearLayoutCompat) rootView, tvReceiveOrders,
          tvSettings, tvTrfOrders);
    }
    // getResourceName gives the id's full package, type and entry name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
