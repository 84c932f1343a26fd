/*
 * Supplies the navigation actions that lead out of the connect-delivery fragment. One action
 * object keeps simulation_id and vehicle_id in a raw map. Navigation reads these through
 * getArguments as ints in a Bundle and picks the destination through getActionId.
 * redirectToSettings hands back the shared action from MobileNavigationDirections instead of
 * defining a local one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class ConnectDeliveryFragmentDirections {
  private ConnectDeliveryFragmentDirections() {
  }

  /**
   * Both ids are required up front, so the returned action holds both keys from the start.
   */
  public static ActionConnectDeliveryFragmentToDrivingDeliveryScreen actionConnectDeliveryFragmentToDrivingDeliveryScreen(
      int simulationId, int vehicleId) {
    return new ActionConnectDeliveryFragmentToDrivingDeliveryScreen(simulationId, vehicleId);
  }

  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  public static class ActionConnectDeliveryFragmentToDrivingDeliveryScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionConnectDeliveryFragmentToDrivingDeliveryScreen(int simulationId, int vehicleId) {
      this.arguments.put("simulation_id", simulationId);
      this.arguments.put("vehicle_id", vehicleId);
    }

    /**
     * Overwrites the stored value and returns this, so changes can be chained before navigating.
     */
    public ActionConnectDeliveryFragmentToDrivingDeliveryScreen setSimulationId(int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    public ActionConnectDeliveryFragmentToDrivingDeliveryScreen setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("simulation_id")) {
        int simulationId = (int) arguments.get("simulation_id");
        __result.putInt("simulation_id", simulationId);
      }
      if (arguments.containsKey("vehicle_id")) {
        int vehicleId = (int) arguments.get("vehicle_id");
        __result.putInt("vehicle_id", vehicleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this navigation action, and equals and hashCode include it even
      // though every instance of this class returns the same value.
      return R.id.action_connectDeliveryFragment_to_driving_delivery_screen;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("simulation_id");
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
      ActionConnectDeliveryFragmentToDrivingDeliveryScreen that = (ActionConnectDeliveryFragmentToDrivingDeliveryScreen) object;
      // Checks presence and value for each argument in turn and then the action id, returning
      // false at the first difference.
      if (arguments.containsKey("simulation_id") != that.arguments.containsKey("simulation_id")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
        return false;
      }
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
      // For example, simulation 2 and vehicle 5 give 31 * (31 * 1 + 2) + 5 = 1028, and the result
      // is then 31 * 1028 plus the action id.
      result = 31 * result + getSimulationId();
      result = 31 * result + getVehicleId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConnectDeliveryFragmentToDrivingDeliveryScreen(actionId=" + getActionId() + "){"
          + "simulationId=" + getSimulationId()
          + ", vehicleId=" + getVehicleId()
          + "}";
    }
  }
}
