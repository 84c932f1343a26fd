/*
 * Binds the item_waypoint_mapbox_navigation layout to typed fields: a ConstraintLayout root with
 * buttons, dividers, text views, a chips view, a barrier and two included info panels. bind looks
 * up each child by ID in order and throws on the first required one it cannot find. Two buttons
 * are optional and may be null. The views found for dropOffInfo and pickUpInfo are each passed to
 * ItemWaypointInfoPanelNavigationBinding.bind, so this binding holds nested bindings and also
 * needs their children. inflate builds the tree and routes it through the same bind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.Button;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;

/**
 * A view binding class for the layout file R.layout.item_waypoint_mapbox_navigation.
 */
public final class ItemWaypointMapboxNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constraint barrier is stored like any other child and is required by bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout btOpenGoogleMap;

  @NonNull
  public final SwatRoundedButton btnArrived;

  @NonNull
  public final MaterialButton btnCompletedPickup;

  /**
   * Unlike the other fields this one is nullable: bind stores whatever the lookup returns without
   * a null check, so callers must test it before use.
   */
  @Nullable
  public final Button btnDropOff;

  @NonNull
  public final MaterialButton btnFailedBoard;

  /**
   * Also optional and kept as found, so it is null whenever the inflated tree has no view with
   * this ID.
   */
  @Nullable
  public final Button btnPickUp;

  @NonNull
  public final SwatNodeMultiChipLabelsView chips;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View divHorizontal;

  @NonNull
  public final View divVerticalShape;

  @NonNull
  public final View divVerticalTwo;

  /**
   * Nested binding for the included drop-off panel; its getRoot() is the included LinearLayout,
   * and its own fields are non-null because its bind checked them.
   */
  @NonNull
  public final ItemWaypointInfoPanelNavigationBinding dropOffInfo;

  @NonNull
  public final ItemWaypointInfoPanelNavigationBinding pickUpInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLocation;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDiff;

  /**
   * Private; bind passes nested bindings rather than raw views for the two panels, and passes the
   * two nullable buttons exactly as found.
   */
  private ItemWaypointMapboxNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout btOpenGoogleMap,
      @NonNull SwatRoundedButton btnArrived, @NonNull MaterialButton btnCompletedPickup,
      @Nullable Button btnDropOff, @NonNull MaterialButton btnFailedBoard,
      @Nullable Button btnPickUp, @NonNull SwatNodeMultiChipLabelsView chips,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clMain,
      @NonNull View divHorizontal, @NonNull View divVerticalShape, @NonNull View divVerticalTwo,
      @NonNull ItemWaypointInfoPanelNavigationBinding dropOffInfo,
      @NonNull ItemWaypointInfoPanelNavigationBinding pickUpInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressLocation, @NonNull TextView tvNumbers, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDiff) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btOpenGoogleMap = btOpenGoogleMap;
    this.btnArrived = btnArrived;
    this.btnCompletedPickup = btnCompletedPickup;
    this.btnDropOff = btnDropOff;
    this.btnFailedBoard = btnFailedBoard;
    this.btnPickUp = btnPickUp;
    this.chips = chips;
    this.clButtons = clButtons;
    this.clMain = clMain;
    this.divHorizontal = divHorizontal;
    this.divVerticalShape = divVerticalShape;
    this.divVerticalTwo = divVerticalTwo;
    this.dropOffInfo = dropOffInfo;
    this.pickUpInfo = pickUpInfo;
    this.tvAddress = tvAddress;
    this.tvAddressLocation = tvAddressLocation;
    this.tvNumbers = tvNumbers;
    this.tvTime = tvTime;
    this.tvTimeDiff = tvTimeDiff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointMapboxNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointMapboxNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself; parent supplies layout params only and must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_waypoint_mapbox_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointMapboxNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by ID.
    int id;
    missingId: {
      // id is set before every lookup so a break reports the one that failed; for example, with
      // barrier present but the next lookup returning null, the message names that second ID and
      // no later lookup runs.
      id = R.id_2.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id_2.bt_open_google_map;
      LinearLayout btOpenGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (btOpenGoogleMap == null) {
        break missingId;
      }

      id = R.id_2.btnArrived;
      SwatRoundedButton btnArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnArrived == null) {
        break missingId;
      }

      id = R.id_2.btnCompletedPickup;
      MaterialButton btnCompletedPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletedPickup == null) {
        break missingId;
      }

      // Looked up with R.id rather than R.id_2 and never checked: a null result is kept and passed
      // to the constructor, and id is simply overwritten by the next lookup.
      id = R.id.btnDropOff;
      Button btnDropOff = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.btnFailedBoard;
      MaterialButton btnFailedBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnFailedBoard == null) {
        break missingId;
      }

      id = R.id.btnPickUp;
      Button btnPickUp = ViewBindings.findChildViewById(rootView, id);

      id = R.id_2.chips;
      SwatNodeMultiChipLabelsView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id_2.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id_2.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id_2.divHorizontal;
      View divHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (divHorizontal == null) {
        break missingId;
      }

      id = R.id_2.divVerticalShape;
      View divVerticalShape = ViewBindings.findChildViewById(rootView, id);
      if (divVerticalShape == null) {
        break missingId;
      }

      id = R.id_2.divVerticalTwo;
      View divVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (divVerticalTwo == null) {
        break missingId;
      }

      // The included view is found first, so its absence is reported under this ID; only then is
      // it handed to the nested bind.
      id = R.id.dropOffInfo;
      View dropOffInfo = ViewBindings.findChildViewById(rootView, id);
      if (dropOffInfo == null) {
        break missingId;
      }
      // If the included panel lacks a required child, the nested bind throws its own
      // NullPointerException naming the inner ID; it also requires the included root to be a
      // LinearLayout.
      ItemWaypointInfoPanelNavigationBinding dropOffInfo1 = ItemWaypointInfoPanelNavigationBinding.bind(dropOffInfo);

      id = R.id.pickUpInfo;
      View pickUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (pickUpInfo == null) {
        break missingId;
      }
      // The pick-up panel is bound in the same two steps; a failure inside the panel is reported
      // with the inner view's ID rather than this one.
      ItemWaypointInfoPanelNavigationBinding pickUpInfo1 = ItemWaypointInfoPanelNavigationBinding.bind(pickUpInfo);

      id = R.id_2.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id_2.tvAddressLocation;
      TextView tvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLocation == null) {
        break missingId;
      }

      id = R.id_2.tvNumbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id_2.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id_2.tvTimeDiff;
      TextView tvTimeDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDiff == null) {
        break missingId;
      }

      // Reached only after every required lookup and both nested binds succeed; the root must be a
      // ConstraintLayout for the cast.
      return new ItemWaypointMapboxNavigationBinding((ConstraintLayout) rootView, barrier,
          btOpenGoogleMap, btnArrived, btnCompletedPickup, btnDropOff, btnFailedBoard, btnPickUp,
          chips, clButtons, clMain, divHorizontal, divVerticalShape, divVerticalTwo, dropOffInfo1,
          pickUpInfo1, tvAddress, tvAddressLocation, tvNumbers, tvTime, tvTimeDiff);
    }
    // Turns the ID left by the failing check into its resource name; failures inside a nested
    // panel never get here, since they throw from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
