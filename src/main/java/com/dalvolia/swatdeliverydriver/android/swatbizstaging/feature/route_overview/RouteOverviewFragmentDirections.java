/*
 * Supplies the navigation actions available from the route overview screen.
 * actionRouteOverviewToNodeDeliveryPoint returns a mutable NavDirections object that holds
 * vehicle_id, simulation_id, view_mode and view_access in a map. Navigating with it uses
 * getActionId to pick the action and getArguments to build the bundle passed to the destination.
 * redirectToSettings reuses the settings action from MobileNavigationDirections instead of
 * defining its own.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;

import java.util.HashMap;

public class RouteOverviewFragmentDirections {
    private RouteOverviewFragmentDirections() {
    }

    @NonNull
    public static ActionRouteOverviewToNodeDeliveryPoint actionRouteOverviewToNodeDeliveryPoint(
            int vehicleId, int simulationId, @NonNull String viewMode,
            @NonNull String viewAccess) {
        // The constructor checks viewMode and viewAccess for null, so a null either throws
        // IllegalArgumentException before any object is returned.
        return new ActionRouteOverviewToNodeDeliveryPoint(vehicleId, simulationId, viewMode, viewAccess);
    }

    @NonNull
    public static NavDirections redirectToSettings() {
        // Delegates, so the settings redirect from this screen is whatever
        // MobileNavigationDirections builds.
        return MobileNavigationDirections.redirectToSettings();
    }

    public static class ActionRouteOverviewToNodeDeliveryPoint implements NavDirections {
        /**
         * This is a raw map keyed by argument name. The ids are stored as Integer and the two
         * modes as String, and the getters' casts depend on that pairing.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionRouteOverviewToNodeDeliveryPoint(int vehicleId,
                                                       int simulationId, @NonNull String viewMode,
                                                       @NonNull String viewAccess) {
            // The ints are stored first. If a string is null the constructor throws, so the partly
            // filled map is never exposed.
            arguments.put("vehicle_id", vehicleId);
            arguments.put("simulation_id", simulationId);
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
            }
            arguments.put("view_mode", viewMode);
            if (viewAccess == null) {
                throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
            }
            arguments.put("view_access", viewAccess);
        }

        /**
         * Each setter changes this object in place and returns it for chaining. Changing a value
         * also changes equals and hashCode, so an instance should not be modified while it sits in
         * a hash-based collection.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionRouteOverviewToNodeDeliveryPoint setVehicleId(int vehicleId) {
            this.arguments.put("vehicle_id", vehicleId);
            return this;
        }

        @NonNull
        public ActionRouteOverviewToNodeDeliveryPoint setSimulationId(int simulationId) {
            this.arguments.put("simulation_id", simulationId);
            return this;
        }

        @NonNull
        public ActionRouteOverviewToNodeDeliveryPoint setViewMode(@NonNull String viewMode) {
            if (viewMode == null) {
                throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("view_mode", viewMode);
            return this;
        }

        @NonNull
        public ActionRouteOverviewToNodeDeliveryPoint setViewAccess(@NonNull String viewAccess) {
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
            Bundle __outBundle = new Bundle();
            // The constructor sets all four keys and the setters only replace them, so the bundle
            // always carries all four values.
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

        @Override
        public int getActionId() {
            // The action id comes from the app-level R class, not from this feature's R.
            return com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.action_route_overview_to_node_delivery_point;
        }

        @SuppressWarnings("unchecked")
        public int getVehicleId() {
            return (int) arguments.get("vehicle_id");
        }

        @SuppressWarnings("unchecked")
        public int getSimulationId() {
            return (int) arguments.get("simulation_id");
        }

        @NonNull
        public String getViewMode() {
            return (String) arguments.get("view_mode");
        }

        @NonNull
        public String getViewAccess() {
            return (String) arguments.get("view_access");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRouteOverviewToNodeDeliveryPoint that = (ActionRouteOverviewToNodeDeliveryPoint) object;
            // Compares presence and then value for each key, and finally the action id, which are
            // the same values that hashCode folds.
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
            // Compares the strings with a null check, so two nulls count as equal.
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
            int result = 1;
            // Uses the same multiply-by-31 fold as the args class, but with a fifth term added for
            // the action id.
            result = 31 * result + getVehicleId();
            result = 31 * result + getSimulationId();
            result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
            result = 31 * result + (getViewAccess() != null ? getViewAccess().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // Includes the action id so that log output shows which action the arguments belong
            // to.
            return "ActionRouteOverviewToNodeDeliveryPoint(actionId=" + getActionId() + "){"
                    + "vehicleId=" + getVehicleId()
                    + ", simulationId=" + getSimulationId()
                    + ", viewMode=" + getViewMode()
                    + ", viewAccess=" + getViewAccess()
                    + "}";
        }
    }
}
