/*
 * Provides the navigation action out of the connect screen, carrying the same four string
 * arguments (vehicle id, simulation id, start time, end time) that ConnectFragmentArgs reads.
 * Callers create the action through the static factory, because its constructor is private. The
 * constructor rejects nulls, and setters may replace any value afterwards. At navigation time,
 * getActionId names the action resource and getArguments packs the map into a Bundle under the
 * keys ConnectFragmentArgs.fromBundle expects. equals and hashCode cover both the argument values
 * and the action id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class ConnectFragmentDirections {
  /**
   * The class only hosts the static factory and is never instantiated.
   */
  private ConnectFragmentDirections() {
  }

  @NonNull
  public static ActionConnectScreenToMapboxNavigationScreen actionConnectScreenToMapboxNavigationScreen(
      @NonNull String VehicleId, @NonNull String SimulationId, @NonNull String StartTime,
      @NonNull String EndTime) {
    // A null in any argument throws IllegalArgumentException from the constructor, so no action is
    // returned.
    return new ActionConnectScreenToMapboxNavigationScreen(VehicleId, SimulationId, StartTime, EndTime);
  }

  public static class ActionConnectScreenToMapboxNavigationScreen implements NavDirections {
    /**
     * Keyed by the Bundle key names and filled entirely in the constructor, so all four keys are
     * present from construction on.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Values are checked and stored one at a time. A null partway through throws before the object
     * escapes, so a partly filled action is never seen.
     */
    private ActionConnectScreenToMapboxNavigationScreen(@NonNull String VehicleId,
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
     * Overwrites one value in place and returns this, so calls can be chained before navigating. A
     * null throws and leaves the previous value unchanged.
     */
    @NonNull
    public ActionConnectScreenToMapboxNavigationScreen setVehicleId(@NonNull String VehicleId) {
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VehicleId", VehicleId);
      return this;
    }

    @NonNull
    public ActionConnectScreenToMapboxNavigationScreen setSimulationId(
        @NonNull String SimulationId) {
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @NonNull
    public ActionConnectScreenToMapboxNavigationScreen setStartTime(@NonNull String StartTime) {
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("StartTime", StartTime);
      return this;
    }

    @NonNull
    public ActionConnectScreenToMapboxNavigationScreen setEndTime(@NonNull String EndTime) {
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EndTime", EndTime);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes made to the returned Bundle do not reach this
      // action. The keys match those read by ConnectFragmentArgs.fromBundle, and since all four
      // values are non-null, that method accepts the result.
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

    @Override
    public int getActionId() {
      // The resource id of this action in the navigation graph. The navigation controller resolves
      // it to the destination that receives getArguments.
      return R.id.action_connect_screen_to_mapbox_navigation_screen;
    }

    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("VehicleId");
    }

    @NonNull
    public String getSimulationId() {
      return (String) arguments.get("SimulationId");
    }

    @NonNull
    public String getStartTime() {
      return (String) arguments.get("StartTime");
    }

    @NonNull
    public String getEndTime() {
      return (String) arguments.get("EndTime");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConnectScreenToMapboxNavigationScreen that = (ActionConnectScreenToMapboxNavigationScreen) object;
      // Uses the same key-then-value comparison as ConnectFragmentArgs, and after the four
      // arguments also compares the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the four values with multiplier 31, using 0 for null, and then folds in the action
      // id, matching the fields that equals compares.
      int result = 1;
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + (getSimulationId() != null ? getSimulationId().hashCode() : 0);
      result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
      result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id appears in parentheses ahead of the argument values, and an absent value
      // prints as "null".
      return "ActionConnectScreenToMapboxNavigationScreen(actionId=" + getActionId() + "){"
          + "VehicleId=" + getVehicleId()
          + ", SimulationId=" + getSimulationId()
          + ", StartTime=" + getStartTime()
          + ", EndTime=" + getEndTime()
          + "}";
    }
  }
}
