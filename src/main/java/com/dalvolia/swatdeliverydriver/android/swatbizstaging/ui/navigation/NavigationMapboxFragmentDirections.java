/*
 * Describes the single navigation action from this screen to the connect screen, which carries the
 * same four required string arguments. The static factory creates an action object whose setters
 * can replace values before it is handed to navigation. getArguments writes the map into a Bundle
 * under the key names that NavigationMapboxFragmentArgs.fromBundle reads, and getActionId supplies
 * the resource id that identifies the action.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

/**
 * Only static factory methods are offered; the private constructor prevents instantiation.
 */
public class NavigationMapboxFragmentDirections {
  private NavigationMapboxFragmentDirections() {
  }

  /**
   * Validation happens in the action's constructor, so a null argument throws
   * IllegalArgumentException here before any object is returned.
   */
  @NonNull
  public static ActionMapboxNavigationScreenToConnectScreen actionMapboxNavigationScreenToConnectScreen(
      @NonNull String VehicleId, @NonNull String SimulationId, @NonNull String StartTime,
      @NonNull String EndTime) {
    return new ActionMapboxNavigationScreenToConnectScreen(VehicleId, SimulationId, StartTime, EndTime);
  }

  /**
   * Implements NavDirections, so navigation code reads the destination's Bundle from getArguments
   * and the action from getActionId.
   */
  public static class ActionMapboxNavigationScreenToConnectScreen implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names. The getters cast values back to String.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores the arguments in parameter order and throws on the first null one. It is reachable
     * only through the outer factory method.
     */
    private ActionMapboxNavigationScreenToConnectScreen(@NonNull String VehicleId,
        @NonNull String SimulationId, @NonNull String StartTime, @NonNull String EndTime) {
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VehicleId", VehicleId);
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SimulationId", SimulationId);
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("StartTime", StartTime);
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EndTime", EndTime);
    }

    /**
     * Changes this object in place and returns it. A later getArguments call reflects the new
     * value, and equals and hashCode change with it. The other three setters work the same way.
     */
    @NonNull
    public ActionMapboxNavigationScreenToConnectScreen setVehicleId(@NonNull String VehicleId) {
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VehicleId", VehicleId);
      return this;
    }

    @NonNull
    public ActionMapboxNavigationScreenToConnectScreen setSimulationId(
        @NonNull String SimulationId) {
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @NonNull
    public ActionMapboxNavigationScreenToConnectScreen setStartTime(@NonNull String StartTime) {
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("StartTime", StartTime);
      return this;
    }

    @NonNull
    public ActionMapboxNavigationScreenToConnectScreen setEndTime(@NonNull String EndTime) {
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EndTime", EndTime);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call from the keys currently in the map, so a setter called
     * after one getArguments call affects only later calls.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("VehicleId")) {
        String VehicleId = (String) arguments.get("VehicleId");
        __result.putString("VehicleId", VehicleId);
      }
      if (arguments.containsKey("SimulationId")) {
        String SimulationId = (String) arguments.get("SimulationId");
        __result.putString("SimulationId", SimulationId);
      }
      if (arguments.containsKey("StartTime")) {
        String StartTime = (String) arguments.get("StartTime");
        __result.putString("StartTime", StartTime);
      }
      if (arguments.containsKey("EndTime")) {
        String EndTime = (String) arguments.get("EndTime");
        __result.putString("EndTime", EndTime);
      }
      return __result;
    }

    /**
     * Constant resource id for this action. It feeds equals, hashCode and toString as well as
     * navigation.
     */
    @Override
    public int getActionId() {
      return R.id.action_mapbox_navigation_screen_to_connect_screen;
    }

    /**
     * Null only if the key is absent from the map. The constructor stores all four keys, and no
     * shown code removes them.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getVehicleId() {
      return (String) arguments.get("VehicleId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSimulationId() {
      return (String) arguments.get("SimulationId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStartTime() {
      return (String) arguments.get("StartTime");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEndTime() {
      return (String) arguments.get("EndTime");
    }

    /**
     * Requires the same class, the same key presence and equal values for all four arguments, with
     * two nulls counting as equal, and finally the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapboxNavigationScreenToConnectScreen that = (ActionMapboxNavigationScreenToConnectScreen) object;
      if (arguments.containsKey("VehicleId") != that.arguments.containsKey("VehicleId")) {
        return false;
      }
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
        return false;
      }
      if (arguments.containsKey("SimulationId") != that.arguments.containsKey("SimulationId")) {
        return false;
      }
      if (getSimulationId() != null ? !getSimulationId().equals(that.getSimulationId()) : that.getSimulationId() != null) {
        return false;
      }
      if (arguments.containsKey("StartTime") != that.arguments.containsKey("StartTime")) {
        return false;
      }
      if (getStartTime() != null ? !getStartTime().equals(that.getStartTime()) : that.getStartTime() != null) {
        return false;
      }
      if (arguments.containsKey("EndTime") != that.arguments.containsKey("EndTime")) {
        return false;
      }
      if (getEndTime() != null ? !getEndTime().equals(that.getEndTime()) : that.getEndTime() != null) {
        return false;
      }
      // Compared last, after all argument checks have passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same fold as the argument class with the action id added as a fifth term. With all four
     * values null the result is 31 × 923521 + actionId, which is 28629151 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + (getSimulationId() != null ? getSimulationId().hashCode() : 0);
      result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
      result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Includes the action id in the prefix so log output shows which action the arguments belong
     * to.
     */
    @Override
    public String toString() {
      return "ActionMapboxNavigationScreenToConnectScreen(actionId=" + getActionId() + "){"
          + "VehicleId=" + getVehicleId()
          + ", SimulationId=" + getSimulationId()
          + ", StartTime=" + getStartTime()
          + ", EndTime=" + getEndTime()
          + "}";
    }
  }
}
