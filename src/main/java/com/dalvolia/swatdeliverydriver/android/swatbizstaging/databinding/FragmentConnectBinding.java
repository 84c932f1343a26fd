/*
 * Binds the connect screen's layout (R.layout.fragment_connect) to typed fields: buttons, a status
 * area, text rows and an optional map. inflate loads the layout and delegates to bind. bind
 * searches the root's descendants by id, throws naming the first required view it cannot find, and
 * otherwise constructs the binding. clConnect and mapView may be null; the other twelve child
 * fields are non-null after bind returns. The root is cast to ConstraintLayout only at the final
 * constructor call, so a wrong root type surfaces after all lookups succeed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.Button;

/**
 * Fields are final and the constructor is private, so an instance exists only through bind.
 */
public final class FragmentConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnGoOnline and btnViewRoute use the app's own Button type. findChildViewById returns a
   * generic type, so a view of a different class under this id fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final Button btnGoOnline;

  @NonNull
  public final Button btnViewRoute;

  /**
   * Nullable because bind fetches it without a check.
   */
  @Nullable
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clStatus;

  /**
   * May be null; any code driving the map has to handle a layout that lacks it.
   */
  @Nullable
  public final MapView mapView;

  @NonNull
  public final TextView tvGpsStatus;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvScheduleValue;

  @NonNull
  public final TextView tvServerStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvVehicleTitle;

  @NonNull
  public final TextView tvVehicleValue;

  /**
   * Called only from bind once the required views are known to be present.
   */
  private FragmentConnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnGoOnline, @NonNull Button btnViewRoute, @Nullable ConstraintLayout clConnect,
      @NonNull ConstraintLayout clStatus, @Nullable MapView mapView, @NonNull TextView tvGpsStatus,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvScheduleValue,
      @NonNull TextView tvServerStatus, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvStatusValue, @NonNull TextView tvVehicleTitle,
      @NonNull TextView tvVehicleValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoOnline = btnGoOnline;
    this.btnViewRoute = btnViewRoute;
    this.clConnect = clConnect;
    this.clStatus = clStatus;
    this.mapView = mapView;
    this.tvGpsStatus = tvGpsStatus;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvScheduleValue = tvScheduleValue;
    this.tvServerStatus = tvServerStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvVehicleTitle = tvVehicleTitle;
    this.tvVehicleValue = tvVehicleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // btnBack is checked first; when several required views are missing, only the first in this
      // order is reported.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoOnline;
      Button btnGoOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOnline == null) {
        break missingId;
      }

      id = R.id.btnViewRoute;
      Button btnViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRoute == null) {
        break missingId;
      }

      // The id is written inline, so id still holds R.id.btnViewRoute; no break follows before id
      // is set again, so the error message is unaffected.
      ConstraintLayout clConnect = ViewBindings.findChildViewById(rootView, R.id.clConnect);

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      // A null MapView is passed to the constructor unchanged.
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);

      id = R.id.tvGpsStatus;
      TextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tvScheduleTitle;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tvScheduleValue;
      TextView tvScheduleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleValue == null) {
        break missingId;
      }

      id = R.id.tvServerStatus;
      TextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServerStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleTitle;
      TextView tvVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleValue;
      TextView tvVehicleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentConnectBinding((ConstraintLayout) rootView, btnBack, btnGoOnline,
          btnViewRoute, clConnect, clStatus, mapView, tvGpsStatus, tvScheduleTitle, tvScheduleValue,
          tvServerStatus, tvStatusTitle, tvStatusValue, tvVehicleTitle, tvVehicleValue);
    }
    // Builds the full resource name of the missing id, such as package:id/tvGpsStatus, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch right away instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
