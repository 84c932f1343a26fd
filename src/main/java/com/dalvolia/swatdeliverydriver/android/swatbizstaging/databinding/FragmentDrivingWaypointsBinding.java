/*
 * Binds the fragment_driving_waypoints layout: a menu button, the waypoint RecyclerView, driving,
 * GPS and server status text views, and a status divider. The inflate overloads inflate the layout
 * and route the result through bind. bind finds all seven widgets below the root or throws a
 * NullPointerException naming the first one it cannot find. The bound widgets are exposed as
 * public final fields, with getRoot returning the layout root.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class FragmentDrivingWaypointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btMenu;

  @NonNull
  public final RecyclerView rvWaypoints;

  @NonNull
  public final AppCompatTextView tvDriving;

  @NonNull
  public final AppCompatTextView tvDrivingTitle;

  @NonNull
  public final AppCompatTextView tvGpsStatus;

  @NonNull
  public final AppCompatTextView tvStatusServer;

  @NonNull
  public final View vDividerStatus;

  private FragmentDrivingWaypointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btMenu, @NonNull RecyclerView rvWaypoints,
      @NonNull AppCompatTextView tvDriving, @NonNull AppCompatTextView tvDrivingTitle,
      @NonNull AppCompatTextView tvGpsStatus, @NonNull AppCompatTextView tvStatusServer,
      @NonNull View vDividerStatus) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.rvWaypoints = rvWaypoints;
    this.tvDriving = tvDriving;
    this.tvDrivingTitle = tvDrivingTitle;
    this.tvGpsStatus = tvGpsStatus;
    this.tvStatusServer = tvStatusServer;
    this.vDividerStatus = vDividerStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root. Attaching, when asked, is done
    // afterwards by addView, so bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_driving_waypoints, parent, false);
    // With attachToParent true and a null parent this line throws, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven required lookups run in field order. For example, if bt_menu and rv_waypoints exist but
   * tv_driving does not, id holds R.id.tv_driving at the break, and the message names it.
   */
  @NonNull
  public static FragmentDrivingWaypointsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block and is reported by its id.
    int id;
    // Every exit from this block by break leads to the throw below. The only successful path is
    // the return at the end of the block.
    missingId: {
      id = R.id.bt_menu;
      AppCompatImageButton btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.rv_waypoints;
      RecyclerView rvWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (rvWaypoints == null) {
        break missingId;
      }

      id = R.id.tv_driving;
      AppCompatTextView tvDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tv_driving_title;
      AppCompatTextView tvDrivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingTitle == null) {
        break missingId;
      }

      id = R.id.tv_gps_status;
      AppCompatTextView tvGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_server;
      AppCompatTextView tvStatusServer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusServer == null) {
        break missingId;
      }

      id = R.id.v_divider_status;
      View vDividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (vDividerStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails here with
      // ClassCastException.
      return new FragmentDrivingWaypointsBinding((ConstraintLayout) rootView, btMenu, rvWaypoints,
          tvDriving, tvDrivingTitle, tvGpsStatus, tvStatusServer, vDividerStatus);
    }
    // getResourceName gives the package:id/entry form of the failing id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
