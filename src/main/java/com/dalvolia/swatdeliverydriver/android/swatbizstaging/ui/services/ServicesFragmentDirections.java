/*
 * Builds the navigation requests that leave the services screen. The return to the project screen
 * carries no arguments, so it uses ActionOnlyNavDirections with only an action id. The trip screen
 * action carries SimulationId in a private HashMap, which getArguments copies into a new Bundle.
 * Settings navigation is delegated to MobileNavigationDirections, the same as on the projects
 * screen.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class ServicesFragmentDirections {
  private ServicesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionServicesScreenToProjectScreen() {
    // ActionOnlyNavDirections supplies an empty Bundle, so the project screen receives no
    // arguments from this action.
    return new ActionOnlyNavDirections(R.id_2.action_services_screen_to_project_screen);
  }

  @NonNull
  public static ActionServicesScreenToTripScreen actionServicesScreenToTripScreen(int SimulationId) {
    return new ActionServicesScreenToTripScreen(SimulationId);
  }

  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  public static class ActionServicesScreenToTripScreen implements NavDirections {
    /**
     * Holds SimulationId, which the constructor always sets, so getSimulationId's unboxing finds a
     * value.
     */
    private final HashMap arguments = new HashMap();

    private ActionServicesScreenToTripScreen(int SimulationId) {
      this.arguments.put("SimulationId", SimulationId);
    }

    @NonNull
    public ActionServicesScreenToTripScreen setSimulationId(int SimulationId) {
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("SimulationId")) {
        int SimulationId = (int) arguments.get("SimulationId");
        // Written with putInt under "SimulationId", the same key the projects screen uses for its
        // trips list action.
        __result.putInt("SimulationId", SimulationId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id_2.action_services_screen_to_trip_screen;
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
      ActionServicesScreenToTripScreen that = (ActionServicesScreenToTripScreen) object;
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
      // Worked example: with SimulationId 4 and action id A, the result is 31 * 35 + A = 1085 + A.
      result = 31 * result + getSimulationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionServicesScreenToTripScreen(actionId=" + getActionId() + "){"
          + "SimulationId=" + getSimulationId()
          + "}";
    }
  }
}
