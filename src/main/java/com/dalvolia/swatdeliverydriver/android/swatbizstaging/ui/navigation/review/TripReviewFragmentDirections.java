/*
 * Navigation actions available from the trip review screen. actionToTripListScreen builds an
 * action carrying one int argument, and redirectToSettings forwards to the shared global settings
 * action. ActionToTripListScreen stores its argument under the key "SimulationId", spelled exactly
 * that way, and returns it in a Bundle alongside its fixed action id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.util.HashMap;

public class TripReviewFragmentDirections {
  private TripReviewFragmentDirections() {
  }

  public static ActionToTripListScreen actionToTripListScreen(int SimulationId) {
    return new ActionToTripListScreen(SimulationId);
  }

  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  /**
   * Carries the argument in an untyped map; getArguments turns it into the Bundle that navigation
   * delivers to the destination.
   */
  public static class ActionToTripListScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToTripListScreen(int SimulationId) {
      // The key "SimulationId" is spelled differently from the simulation_id key in
      // TripReviewFragmentArgs, so the two are not interchangeable.
      this.arguments.put("SimulationId", SimulationId);
    }

    /**
     * Returns this so that calls can be chained before the action is used for navigation.
     */
    public ActionToTripListScreen setSimulationId(int SimulationId) {
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts the key, so this check holds for every instance.
      if (arguments.containsKey("SimulationId")) {
        int SimulationId = (int) arguments.get("SimulationId");
        __result.putInt("SimulationId", SimulationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_trip_list_screen;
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
      ActionToTripListScreen that = (ActionToTripListScreen) object;
      if (arguments.containsKey("SimulationId") != that.arguments.containsKey("SimulationId")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
        return false;
      }
      // The action id is a constant resource value, so this check never fails between two
      // instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the argument and the action id with multiplier 31. For example, SimulationId 5
      // gives (31+5)*31 plus the action id.
      result = 31 * result + getSimulationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToTripListScreen(actionId=" + getActionId() + "){"
          + "SimulationId=" + getSimulationId()
          + "}";
    }
  }
}
