/*
 * Builds the navigation requests the driving delivery screen can issue: each static method returns
 * a NavDirections whose getActionId names a navigation action and whose getArguments packs the
 * destination's arguments into a Bundle. The three action classes keep their arguments in a raw
 * HashMap filled by a private constructor, so callers obtain them only through the factory methods
 * here. Callers may then adjust the values with chained setters before navigating. The app info
 * dialog action carries no arguments, and redirectToSettings forwards to
 * MobileNavigationDirections.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class DrivingDeliveryFragmentDirections {
  private DrivingDeliveryFragmentDirections() {
  }

  /**
   * The parameter order is vehicleId then simulationId, the reverse of
   * DrivingDeliveryFragmentArgs.Builder; both are int, so swapping them still compiles and sends
   * the wrong ids.
   */
  @NonNull
  public static ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen actionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen(
      int vehicleId, int simulationId, @NonNull String viewMode, @NonNull String viewAccess) {
    return new ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen(vehicleId, simulationId, viewMode, viewAccess);
  }

  /**
   * currentGroupId may be null; the other three arguments are required, and a null viewAccess
   * throws IllegalArgumentException.
   */
  @NonNull
  public static ActionToRouteOverview actionToRouteOverview(int vehicleId, int simulationId,
      @NonNull String viewAccess, String currentGroupId) {
    return new ActionToRouteOverview(vehicleId, simulationId, viewAccess, currentGroupId);
  }

  /**
   * Returns an ActionOnlyNavDirections for the app info dialog action, whose argument Bundle is
   * empty.
   */
  @NonNull
  public static NavDirections actionDrivingDeliveryScreenToAppInfoDialog() {
    return new ActionOnlyNavDirections(R.id.action_driving_delivery_screen_to_app_info_dialog);
  }

  /**
   * The trip list action takes only the simulation id.
   */
  @NonNull
  public static ActionDrivingDeliveryScreenToTripListScreen actionDrivingDeliveryScreenToTripListScreen(
      int simulationId) {
    return new ActionDrivingDeliveryScreenToTripListScreen(simulationId);
  }

  /**
   * Hands back whatever MobileNavigationDirections.redirectToSettings returns, so its action id
   * and arguments come from that class.
   */
  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  /**
   * Action toward the node delivery point container screen; the constructor stores all four keys
   * and nothing removes them, so each getter always finds its entry.
   */
  public static class ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen(int vehicleId,
        int simulationId, @NonNull String viewMode, @NonNull String viewAccess) {
      // The null checks run before anything is stored, so a rejected call throws and creates no
      // instance; the @NonNull annotation alone does not stop a null at runtime.
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
      }
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
      this.arguments.put("simulation_id", simulationId);
      this.arguments.put("view_mode", viewMode);
      this.arguments.put("view_access", viewAccess);
    }

    /**
     * Setters change this object and return it, so every chained change lands on the same
     * instance; no copy is made.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen setVehicleId(
        int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen setSimulationId(
        int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen setViewMode(
        @NonNull String viewMode) {
      // Applies the constructor's non-null rule again, so a later setter cannot put a null view
      // mode into the map.
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_mode", viewMode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen setViewAccess(
        @NonNull String viewAccess) {
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_access", viewAccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, putting ints with putInt and strings with putString
      // under the same keys used in the map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("vehicle_id")) {
        int vehicleId = (int) arguments.get("vehicle_id");
        __outBundle.putInt("vehicle_id", vehicleId);
      }
      if (arguments.containsKey("simulation_id")) {
        int simulationId = (int) arguments.get("simulation_id");
        __outBundle.putInt("simulation_id", simulationId);
      }
      if (arguments.containsKey("view_mode")) {
        String viewMode = (String) arguments.get("view_mode");
        __outBundle.putString("view_mode", viewMode);
      }
      if (arguments.containsKey("view_access")) {
        String viewAccess = (String) arguments.get("view_access");
        __outBundle.putString("view_access", viewAccess);
      }
      return __outBundle;
    }

    /**
     * Resource id of the navigation action; equals and hashCode include it, so two actions with
     * the same arguments but different ids are not equal.
     */
    @Override
    public int getActionId() {
      return R.id.action_driving_delivery_screen_to_node_delivery_point_container_screen;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("simulation_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getViewMode() {
      return (String) arguments.get("view_mode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getViewAccess() {
      return (String) arguments.get("view_access");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen that = (ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen) object;
      // Every constructor stores all the keys, so these presence checks always match for two
      // instances of this class, and the value comparisons decide the result.
      if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
        return false;
      }
      if (getVehicleId() != that.getVehicleId()) {
        return false;
      }
      if (arguments.containsKey("simulation_id") != that.arguments.containsKey("simulation_id")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
        return false;
      }
      if (arguments.containsKey("view_mode") != that.arguments.containsKey("view_mode")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, otherwise String.equals decides.
      if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null) {
        return false;
      }
      if (arguments.containsKey("view_access") != that.arguments.containsKey("view_access")) {
        return false;
      }
      if (getViewAccess() != null ? !getViewAccess().equals(that.getViewAccess()) : that.getViewAccess() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the fields in the order equals checks them, multiplying by 31 at each step; a
      // null string adds 0.
      int result = 1;
      result = 31 * result + getVehicleId();
      result = 31 * result + getSimulationId();
      result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
      result = 31 * result + (getViewAccess() != null ? getViewAccess().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDrivingDeliveryScreenToNodeDeliveryPointContainerScreen(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + ", simulationId=" + getSimulationId()
          + ", viewMode=" + getViewMode()
          + ", viewAccess=" + getViewAccess()
          + "}";
    }
  }

  /**
   * Action toward the route overview; like the class above it stores every key at construction,
   * but current_group_id may hold null.
   */
  public static class ActionToRouteOverview implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToRouteOverview(int vehicleId, int simulationId, @NonNull String viewAccess,
        String currentGroupId) {
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
      this.arguments.put("simulation_id", simulationId);
      this.arguments.put("view_access", viewAccess);
      // A null currentGroupId is still stored, so the key exists and getArguments writes it with
      // putString as null rather than leaving it out.
      this.arguments.put("current_group_id", currentGroupId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToRouteOverview setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToRouteOverview setSimulationId(int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToRouteOverview setViewAccess(@NonNull String viewAccess) {
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_access", viewAccess);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToRouteOverview setCurrentGroupId(String currentGroupId) {
      this.arguments.put("current_group_id", currentGroupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("vehicle_id")) {
        int vehicleId = (int) arguments.get("vehicle_id");
        __outBundle.putInt("vehicle_id", vehicleId);
      }
      if (arguments.containsKey("simulation_id")) {
        int simulationId = (int) arguments.get("simulation_id");
        __outBundle.putInt("simulation_id", simulationId);
      }
      if (arguments.containsKey("view_access")) {
        String viewAccess = (String) arguments.get("view_access");
        __outBundle.putString("view_access", viewAccess);
      }
      // The key is always present, so the Bundle always gets a current_group_id entry, possibly
      // null.
      if (arguments.containsKey("current_group_id")) {
        String currentGroupId = (String) arguments.get("current_group_id");
        __outBundle.putString("current_group_id", currentGroupId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_route_overview;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("simulation_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getViewAccess() {
      return (String) arguments.get("view_access");
    }

    /**
     * May return null when no group id was given.
     */
    @SuppressWarnings("unchecked")
    public String getCurrentGroupId() {
      return (String) arguments.get("current_group_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToRouteOverview that = (ActionToRouteOverview) object;
      if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
        return false;
      }
      if (getVehicleId() != that.getVehicleId()) {
        return false;
      }
      if (arguments.containsKey("simulation_id") != that.arguments.containsKey("simulation_id")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
        return false;
      }
      if (arguments.containsKey("view_access") != that.arguments.containsKey("view_access")) {
        return false;
      }
      if (getViewAccess() != null ? !getViewAccess().equals(that.getViewAccess()) : that.getViewAccess() != null) {
        return false;
      }
      if (arguments.containsKey("current_group_id") != that.arguments.containsKey("current_group_id")) {
        return false;
      }
      // A null group id equals only another null group id.
      if (getCurrentGroupId() != null ? !getCurrentGroupId().equals(that.getCurrentGroupId()) : that.getCurrentGroupId() != null) {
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
      result = 31 * result + getVehicleId();
      result = 31 * result + getSimulationId();
      result = 31 * result + (getViewAccess() != null ? getViewAccess().hashCode() : 0);
      // A null group id adds 0 to the hash, the same as the null branch in equals.
      result = 31 * result + (getCurrentGroupId() != null ? getCurrentGroupId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToRouteOverview(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + ", simulationId=" + getSimulationId()
          + ", viewAccess=" + getViewAccess()
          + ", currentGroupId=" + getCurrentGroupId()
          + "}";
    }
  }

  /**
   * Action toward the trip list screen; its one argument uses the key SimulationId, spelled
   * differently from the simulation_id key used by the other actions and by
   * DrivingDeliveryFragmentArgs, so code reading this Bundle must use this exact spelling.
   */
  public static class ActionDrivingDeliveryScreenToTripListScreen implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDrivingDeliveryScreenToTripListScreen(int simulationId) {
      this.arguments.put("SimulationId", simulationId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDrivingDeliveryScreenToTripListScreen setSimulationId(int simulationId) {
      this.arguments.put("SimulationId", simulationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores the key, so the Bundle always holds SimulationId.
      if (arguments.containsKey("SimulationId")) {
        int simulationId = (int) arguments.get("SimulationId");
        __outBundle.putInt("SimulationId", simulationId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_driving_delivery_screen_to_trip_list_screen;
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
      ActionDrivingDeliveryScreenToTripListScreen that = (ActionDrivingDeliveryScreenToTripListScreen) object;
      // The key is always present on both sides, so the simulation id and the action id decide
      // equality.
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
      // Example: simulationId 7 gives 31*1+7 = 38, then 31*38 plus the action id.
      result = 31 * result + getSimulationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDrivingDeliveryScreenToTripListScreen(actionId=" + getActionId() + "){"
          + "SimulationId=" + getSimulationId()
          + "}";
    }
  }
}
