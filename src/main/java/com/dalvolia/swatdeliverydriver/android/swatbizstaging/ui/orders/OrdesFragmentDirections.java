/*
 * Gives the orders screen one static factory per outgoing navigation action: to the trip list, to
 * navigation and to photo capture. Each factory returns a NavDirections object that pairs the
 * action's id resource with its arguments. Each object keeps its arguments in a private map, and
 * the setters can change them before use. getArguments turns that map into a new Bundle on every
 * call. Two objects are equal only when their class, argument keys, argument values and action id
 * all match.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

/**
 * The private constructor leaves the static factory methods as the only way to use this class.
 */
public class OrdesFragmentDirections {
  private OrdesFragmentDirections() {
  }

  /**
   * SimulationId is an int for this action but a String for the navigation action, so callers must
   * pass the type each factory declares.
   */
  public static ActionOrdersScreenToTripListScreen actionOrdersScreenToTripListScreen(
      int SimulationId) {
    return new ActionOrdersScreenToTripListScreen(SimulationId);
  }

  /**
   * Null checks run in the action's constructor in parameter order, and the first null argument
   * throws IllegalArgumentException.
   */
  public static ActionOrdersScreenToNavigationScreen actionOrdersScreenToNavigationScreen(
      @NonNull String VehicleId, @NonNull String SimulationId, @NonNull String StartTime,
      @NonNull String EndTime) {
    return new ActionOrdersScreenToNavigationScreen(VehicleId, SimulationId, StartTime, EndTime);
  }

  public static ActionOrdersScreenToCapturePhotoScreen actionOrdersScreenToCapturePhotoScreen(
      int waypointId) {
    return new ActionOrdersScreenToCapturePhotoScreen(waypointId);
  }

  public static class ActionOrdersScreenToTripListScreen implements NavDirections {
    /**
     * Holds SimulationId boxed as an Integer.
     */
    @SuppressWarnings("unchecked") private final HashMap arguments = new HashMap();

    private ActionOrdersScreenToTripListScreen(int SimulationId) {
      // The constructor always stores the key, and nothing removes it, so the unboxing in
      // getSimulationId and getArguments never meets a missing value.
      this.arguments.put("SimulationId", SimulationId);
    }

    @NonNull
    public ActionOrdersScreenToTripListScreen setSimulationId(int SimulationId) {
      // Overwrites the previous value and returns this, so calls can be chained before navigating.
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changing the returned Bundle does not change this
      // object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("SimulationId")) {
        int SimulationId = (int) arguments.get("SimulationId");
        __result.putInt("SimulationId", SimulationId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id_2.action_orders_screen_to_trip_list_screen;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      // The cast unboxes the stored Integer back to an int.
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
      ActionOrdersScreenToTripListScreen that = (ActionOrdersScreenToTripListScreen) object;
      if (arguments.containsKey("SimulationId") != that.arguments.containsKey("SimulationId")) {
        return false;
      }
      // Plain == works here because both values are unboxed ints.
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
      // For SimulationId 2 this gives 31*(31 + 2) + actionId = 1023 + actionId, and overflow wraps
      // silently as usual for int.
      result = 31 * result + getSimulationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrdersScreenToTripListScreen(actionId=" + getActionId() + "){"
          + "SimulationId=" + getSimulationId()
          + "}";
    }
  }

  public static class ActionOrdersScreenToNavigationScreen implements NavDirections {
    @SuppressWarnings("unchecked") private final HashMap arguments = new HashMap();

    /**
     * All four strings are required, and the checks run in order, so a null EndTime throws only
     * after the first three have been stored in this unreturned object.
     */
    private ActionOrdersScreenToNavigationScreen(@NonNull String VehicleId,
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

    @NonNull
    public ActionOrdersScreenToNavigationScreen setVehicleId(@NonNull String VehicleId) {
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VehicleId", VehicleId);
      return this;
    }

    @NonNull
    public ActionOrdersScreenToNavigationScreen setSimulationId(@NonNull String SimulationId) {
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @NonNull
    public ActionOrdersScreenToNavigationScreen setStartTime(@NonNull String StartTime) {
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("StartTime", StartTime);
      return this;
    }

    @NonNull
    public ActionOrdersScreenToNavigationScreen setEndTime(@NonNull String EndTime) {
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EndTime", EndTime);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All four keys are always present, because the constructor requires them and the setters
      // only replace them, so the Bundle always carries four string entries.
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
    @IdRes
    public int getActionId() {
      return R.id_2.action_orders_screen_to_navigation_screen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("VehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSimulationId() {
      return (String) arguments.get("SimulationId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStartTime() {
      return (String) arguments.get("StartTime");
    }

    @SuppressWarnings("unchecked")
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
      ActionOrdersScreenToNavigationScreen that = (ActionOrdersScreenToNavigationScreen) object;
      if (arguments.containsKey("VehicleId") != that.arguments.containsKey("VehicleId")) {
        return false;
      }
      // Compares VehicleId with null on either side handled; the same pattern repeats for each
      // remaining field.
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
      // The action id takes part in equality, but for one class it is the same constant on both
      // sides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + (getSimulationId() != null ? getSimulationId().hashCode() : 0);
      result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
      result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
      // Folds four string hashes (null counted as 0) and the action id into one value, multiplying
      // by 31 at each step.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output lists the action id and then all four arguments, in the same order getArguments
      // writes them.
      return "ActionOrdersScreenToNavigationScreen(actionId=" + getActionId() + "){"
          + "VehicleId=" + getVehicleId()
          + ", SimulationId=" + getSimulationId()
          + ", StartTime=" + getStartTime()
          + ", EndTime=" + getEndTime()
          + "}";
    }
  }

  public static class ActionOrdersScreenToCapturePhotoScreen implements NavDirections {
    /**
     * Holds waypointId boxed as an Integer; the constructor always stores it.
     */
    @SuppressWarnings("unchecked") private final HashMap arguments = new HashMap();

    private ActionOrdersScreenToCapturePhotoScreen(int waypointId) {
      this.arguments.put("waypointId", waypointId);
    }

    @NonNull
    public ActionOrdersScreenToCapturePhotoScreen setWaypointId(int waypointId) {
      // Overwrites the stored id and returns this for chaining.
      this.arguments.put("waypointId", waypointId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("waypointId")) {
        // Unboxes the stored Integer and writes it with putInt under the same "waypointId" key.
        int waypointId = (int) arguments.get("waypointId");
        __result.putInt("waypointId", waypointId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id_2.action_orders_screen_to_capture_photo_screen;
    }

    @SuppressWarnings("unchecked")
    public int getWaypointId() {
      // Cannot meet a null, because the constructor always puts the key and nothing removes it.
      return (int) arguments.get("waypointId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOrdersScreenToCapturePhotoScreen that = (ActionOrdersScreenToCapturePhotoScreen) object;
      if (arguments.containsKey("waypointId") != that.arguments.containsKey("waypointId")) {
        return false;
      }
      // Compares unboxed ints, so equal ids match even when they are held in different Integer
      // objects.
      if (getWaypointId() != that.getWaypointId()) {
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
      // For waypointId 5 this gives 31*(31 + 5) + actionId = 1116 + actionId.
      result = 31 * result + getWaypointId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output lists the action id and the waypointId, for logging or debugging.
      return "ActionOrdersScreenToCapturePhotoScreen(actionId=" + getActionId() + "){"
          + "waypointId=" + getWaypointId()
          + "}";
    }
  }
}
