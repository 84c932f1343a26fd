/*
 * Builds the navigation requests that leave the projects screen. Each static factory wraps an
 * action id and one argument in a NavDirections object that a NavController can follow. The four
 * action classes below keep their argument in a private HashMap keyed by the argument name. The
 * constructor fills the map, a chained setter can replace the value, and getArguments copies it
 * into a new Bundle on each call. redirectToSettings reuses the shared settings action from
 * MobileNavigationDirections. Equality and hashing combine the argument with the action id, so two
 * requests for the same action and value compare equal.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class ProjectsFragmentDirections {
  /**
   * The private constructor prevents instances, so callers go through the static factory methods
   * only.
   */
  private ProjectsFragmentDirections() {
  }

  /**
   * The returned action can still be changed with setProjectId before it is passed to navigate.
   */
  @NonNull
  public static ActionProjectsScreenToServicesScreen actionProjectsScreenToServicesScreen(
      int ProjectId) {
    return new ActionProjectsScreenToServicesScreen(ProjectId);
  }

  @NonNull
  public static ActionProjectsScreenToTripsListScreen actionProjectsScreenToTripsListScreen(
      int SimulationId) {
    return new ActionProjectsScreenToTripsListScreen(SimulationId);
  }

  /**
   * The vehicle id is a String here, and the action's constructor throws IllegalArgumentException
   * on null, so a bad value fails when the request is built, not later during navigation.
   */
  @NonNull
  public static ActionProjectsScreenToConnectPassengerScreen actionProjectsScreenToConnectPassengerScreen(
      @NonNull String vehicleId) {
    return new ActionProjectsScreenToConnectPassengerScreen(vehicleId);
  }

  /**
   * Here the vehicle id is an int. It is stored under the same "vehicle_id" key but written to the
   * Bundle with putInt.
   */
  @NonNull
  public static ActionProjectsScreenToConnectDeliveryScreen actionProjectsScreenToConnectDeliveryScreen(
      int vehicleId) {
    return new ActionProjectsScreenToConnectDeliveryScreen(vehicleId);
  }

  /**
   * Delegates to MobileNavigationDirections, so this screen and the services screen get their
   * settings request from the same place.
   */
  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  public static class ActionProjectsScreenToTripsListScreen implements NavDirections {
    /**
     * Maps argument names to boxed values. The constructor always puts SimulationId, so the
     * unboxing cast in getSimulationId finds a value.
     */
    private final HashMap arguments = new HashMap();

    private ActionProjectsScreenToTripsListScreen(int SimulationId) {
      this.arguments.put("SimulationId", SimulationId);
    }

    @NonNull
    public ActionProjectsScreenToTripsListScreen setSimulationId(int SimulationId) {
      // Overwrites the value under the same key and returns this so calls can be chained. The
      // action id does not change.
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the constructor always sets the key, the Bundle always carries SimulationId. The
      // check stops a missing key from reaching the unboxing cast.
      if (arguments.containsKey("SimulationId")) {
        int SimulationId = (int) arguments.get("SimulationId");
        __result.putInt("SimulationId", SimulationId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // NavController resolves the destination from this action id, not from the class of this
      // object.
      return R.id_2.action_projects_screen_to_trips_list_screen;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("SimulationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProjectsScreenToTripsListScreen that = (ActionProjectsScreenToTripsListScreen) object;
      // Both objects must agree on whether the key is present before the values are compared.
      // Since every constructor sets it, in practice the SimulationId and the action id decide the
      // result.
      if (arguments.containsKey("SimulationId") != that.arguments.containsKey("SimulationId")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with SimulationId 5 and action id A, the result is 31 * (31 * 1 + 5) + A =
      // 1116 + A. Int overflow simply wraps, which is harmless for a hash.
      result = 31 * result + getSimulationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the argument, for logs and debugging.
      return "ActionProjectsScreenToTripsListScreen(actionId=" + getActionId() + "){"
          + "SimulationId=" + getSimulationId()
          + "}";
    }
  }

  public static class ActionProjectsScreenToServicesScreen implements NavDirections {
    /**
     * Holds ProjectId, which the constructor always sets. It is later copied into the Bundle read
     * by the services screen.
     */
    private final HashMap arguments = new HashMap();

    private ActionProjectsScreenToServicesScreen(int ProjectId) {
      this.arguments.put("ProjectId", ProjectId);
    }

    @NonNull
    public ActionProjectsScreenToServicesScreen setProjectId(int ProjectId) {
      this.arguments.put("ProjectId", ProjectId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ProjectId")) {
        int ProjectId = (int) arguments.get("ProjectId");
        // Written with putInt under "ProjectId", the same key that ServicesFragmentArgs.fromBundle
        // reads.
        __result.putInt("ProjectId", ProjectId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id_2.action_projects_screen_to_services_screen;
    }

    @SuppressWarnings("unchecked")
    public int getProjectId() {
      return (int) arguments.get("ProjectId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProjectsScreenToServicesScreen that = (ActionProjectsScreenToServicesScreen) object;
      if (arguments.containsKey("ProjectId") != that.arguments.containsKey("ProjectId")) {
        return false;
      }
      if (getProjectId() != that.getProjectId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with ProjectId 12 and action id A, the result is 31 * (31 + 12) + A = 1333
      // + A.
      result = 31 * result + getProjectId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProjectsScreenToServicesScreen(actionId=" + getActionId() + "){"
          + "ProjectId=" + getProjectId()
          + "}";
    }
  }

  public static class ActionProjectsScreenToConnectPassengerScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProjectsScreenToConnectPassengerScreen(@NonNull String vehicleId) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check keeps a null
      // out of the map and the Bundle.
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
    }

    @NonNull
    public ActionProjectsScreenToConnectPassengerScreen setVehicleId(@NonNull String vehicleId) {
      // The same null check as the constructor applies here, so a value replaced later can't be
      // null either.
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
        // Stored with putString, so the receiving side must read a String under "vehicle_id".
        __result.putString("vehicle_id", vehicleId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id_2.action_projects_screen_to_connect_passenger_screen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("vehicle_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProjectsScreenToConnectPassengerScreen that = (ActionProjectsScreenToConnectPassengerScreen) object;
      if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
        return false;
      }
      // Compares the strings by content and treats two nulls as equal.
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the String's own hash for the vehicle id; a null would contribute 0.
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProjectsScreenToConnectPassengerScreen(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }
  }

  public static class ActionProjectsScreenToConnectDeliveryScreen implements NavDirections {
    /**
     * Holds the int vehicle id under "vehicle_id"; the constructor always sets it.
     */
    private final HashMap arguments = new HashMap();

    private ActionProjectsScreenToConnectDeliveryScreen(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
    }

    @NonNull
    public ActionProjectsScreenToConnectDeliveryScreen setVehicleId(int vehicleId) {
      // Replaces the int value and returns this for chaining. Unlike the passenger action, there
      // is no null check because the value is a primitive.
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
        __result.putInt("vehicle_id", vehicleId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id_2.action_projects_screen_to_connect_delivery_screen;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProjectsScreenToConnectDeliveryScreen that = (ActionProjectsScreenToConnectDeliveryScreen) object;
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
    public int hashCode() {
      int result = 1;
      // Worked example: with vehicleId 3 and action id A, the result is 31 * 34 + A = 1054 + A.
      result = 31 * result + getVehicleId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProjectsScreenToConnectDeliveryScreen(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }
  }
}
