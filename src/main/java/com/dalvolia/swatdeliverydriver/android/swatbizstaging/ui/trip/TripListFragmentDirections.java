/*
 * Builds the navigation actions that leave the trip list screen; each static factory returns a
 * NavDirections pairing an action id from R with the arguments its destination reads. The
 * argument-free action uses ActionOnlyNavDirections, and redirectToSettings delegates to
 * MobileNavigationDirections. Each of the three nested classes keeps its argument in a raw
 * HashMap, turns it into a fresh Bundle in getArguments, and includes the action id in equals and
 * hashCode. Setters return this, so a value can be changed in a chain before the object is handed
 * to navigation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class TripListFragmentDirections {
  /**
   * Only static members are used, so no instance is ever created.
   */
  private TripListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTripScreenToProjectsScreen() {
    // Carries only the action id and passes no argument Bundle to the destination.
    return new ActionOnlyNavDirections(R.id.action_trip_screen_to_projects_screen);
  }

  /**
   * The projectId given here becomes the ProjectId entry of the Bundle the services screen
   * receives.
   */
  @NonNull
  public static ActionTripScreenToServicesScreen actionTripScreenToServicesScreen(int projectId) {
    return new ActionTripScreenToServicesScreen(projectId);
  }

  @NonNull
  public static ActionTripListScreenToConnectDeliveryFragment actionTripListScreenToConnectDeliveryFragment(
      int vehicleId) {
    return new ActionTripListScreenToConnectDeliveryFragment(vehicleId);
  }

  /**
   * Uses the same vehicle_id key as the delivery action but writes it as a String instead of an
   * int, so each destination must read the type its own action writes.
   */
  @NonNull
  public static ActionTripListScreenToConnectPassengerFragment actionTripListScreenToConnectPassengerFragment(
      @NonNull String vehicleId) {
    return new ActionTripListScreenToConnectPassengerFragment(vehicleId);
  }

  @NonNull
  public static NavDirections redirectToSettings() {
    // Returns the same shared action that MobileNavigationDirections defines, so this screen
    // exposes it without declaring its own.
    return MobileNavigationDirections.redirectToSettings();
  }

  @SuppressWarnings("unchecked")
  public static class ActionTripScreenToServicesScreen implements NavDirections {
    /**
     * Holds ProjectId as a boxed Integer, set by the constructor and replaceable through
     * setProjectId.
     */
    private final HashMap arguments = new HashMap();

    private ActionTripScreenToServicesScreen(int projectId) {
      this.arguments.put("ProjectId", projectId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTripScreenToServicesScreen setProjectId(int projectId) {
      this.arguments.put("ProjectId", projectId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a Bundle taken earlier does not see later
      // setProjectId changes.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ProjectId")) {
        int projectId = (int) arguments.get("ProjectId");
        __result.putInt("ProjectId", projectId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trip_screen_to_services_screen;
    }

    @SuppressWarnings("unchecked")
    public int getProjectId() {
      // Unboxes the stored Integer; the key is always set by the constructor, so it is never
      // absent.
      return (int) arguments.get("ProjectId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTripScreenToServicesScreen that = (ActionTripScreenToServicesScreen) object;
      if (arguments.containsKey("ProjectId") != that.arguments.containsKey("ProjectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      // The action id is fixed per class and the classes already match, so in practice this check
      // never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // For ProjectId 3 this step gives 31 * 1 + 3 = 34, and the next line returns 34 * 31 plus
      // the action id.
      result = 31 * result + getProjectId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionTripScreenToServicesScreen(actionId=" + getActionId() + "){"
          + "ProjectId=" + getProjectId()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionTripListScreenToConnectDeliveryFragment implements NavDirections {
    /**
     * Stores vehicle_id as a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances are made only through actionTripListScreenToConnectDeliveryFragment.
     */
    private ActionTripListScreenToConnectDeliveryFragment(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTripListScreenToConnectDeliveryFragment setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("vehicle_id")) {
        int vehicleId = (int) arguments.get("vehicle_id");
        // Written with putInt, so the connect delivery screen must read vehicle_id as an int.
        __result.putInt("vehicle_id", vehicleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trip_list_screen_to_connectDeliveryFragment;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      // Unboxes the Integer the constructor always stores.
      return (int) arguments.get("vehicle_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTripListScreenToConnectDeliveryFragment that = (ActionTripListScreenToConnectDeliveryFragment) object;
      if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
        return false;
      }
      if (getVehicleId() != that.getVehicleId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // For vehicleId 5 this step gives 31 * 1 + 5 = 36 before the action id is mixed in.
      result = 31 * result + getVehicleId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionTripListScreenToConnectDeliveryFragment(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionTripListScreenToConnectPassengerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTripListScreenToConnectPassengerFragment(@NonNull String vehicleId) {
      // The @NonNull annotation alone is not checked at runtime, so null is rejected explicitly
      // with IllegalArgumentException before it reaches the map.
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTripListScreenToConnectPassengerFragment setVehicleId(
        @NonNull String vehicleId) {
      // Same runtime check as the constructor, so the stored value can never become null through
      // the setter.
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("vehicle_id")) {
        String vehicleId = (String) arguments.get("vehicle_id");
        // Written with putString, unlike the int form used by the delivery action under the same
        // key.
        __result.putString("vehicle_id", vehicleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_trip_list_screen_to_connectPassengerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("vehicle_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTripListScreenToConnectPassengerFragment that = (ActionTripListScreenToConnectPassengerFragment) object;
      if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
        return false;
      }
      // Null-safe comparison with String.equals; because null is rejected on every write, it
      // reduces to comparing two non-null strings.
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // A null value would contribute 0, but since null is never stored, String.hashCode is always
      // used.
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionTripListScreenToConnectPassengerFragment(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }
  }
}
