/*
 * Carries the four arguments the route overview screen receives, vehicle_id, simulation_id,
 * view_access and current_group_id, in a single map keyed by argument name. fromBundle and
 * fromSavedStateHandle read each key in turn and throw IllegalArgumentException at the first one
 * that is absent, so any instance they return holds all four keys. toBundle and toSavedStateHandle
 * write the values back under the same keys. Builder keeps its own map, filled either from four
 * values or from an existing instance, and build copies that map into a new args object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("serial")
public class RouteOverviewFragmentArgs implements NavArgs {
    /**
     * This is a raw map. The two ids are stored as Integer and the other two values as String, and
     * every getter's cast depends on each writer keeping that pairing.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill the map after construction.
     */
    private RouteOverviewFragmentArgs() {
    }

    /**
     * The entries are copied, so later setter calls on the Builder that supplied the map do not
     * change this instance.
     */
    private RouteOverviewFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RouteOverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RouteOverviewFragmentArgs __args = new RouteOverviewFragmentArgs();
        // Sets the class loader the Bundle uses when it unparcels its contents, before any value
        // is read.
        bundle.setClassLoader(RouteOverviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicle_id")) {
            int vehicleId;
            // Only the presence of the key was checked. getInt returns 0 if the stored value is
            // not an int.
            vehicleId = bundle.getInt("vehicle_id");
            __args.arguments.put("vehicle_id", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("simulation_id")) {
            int simulationId;
            simulationId = bundle.getInt("simulation_id");
            __args.arguments.put("simulation_id", simulationId);
        } else {
            throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("view_access")) {
            String viewAccess;
            viewAccess = bundle.getString("view_access");
            // containsKey also passes for a key mapped to null, so the null value is rejected
            // separately here.
            if (viewAccess == null) {
                throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("view_access", viewAccess);
        } else {
            throw new IllegalArgumentException("Required argument \"view_access\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("current_group_id")) {
            String currentGroupId;
            currentGroupId = bundle.getString("current_group_id");
            // Unlike view_access, a null value is accepted here. The key must be present, but its
            // value may be null, which matches the Nullable getter.
            __args.arguments.put("current_group_id", currentGroupId);
        } else {
            throw new IllegalArgumentException("Required argument \"current_group_id\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @NonNull
    public static RouteOverviewFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        RouteOverviewFragmentArgs __args = new RouteOverviewFragmentArgs();
        if (savedStateHandle.contains("vehicle_id")) {
            int vehicleId;
            // Assigning to int unboxes the stored value. A key that is present with a null value
            // throws NullPointerException, and a value that is not an Integer throws
            // ClassCastException.
            vehicleId = savedStateHandle.get("vehicle_id");
            __args.arguments.put("vehicle_id", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("simulation_id")) {
            int simulationId;
            simulationId = savedStateHandle.get("simulation_id");
            __args.arguments.put("simulation_id", simulationId);
        } else {
            throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("view_access")) {
            String viewAccess;
            // The String is read without unboxing, so null must be checked explicitly to keep
            // getViewAccess non-null.
            viewAccess = savedStateHandle.get("view_access");
            if (viewAccess == null) {
                throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("view_access", viewAccess);
        } else {
            throw new IllegalArgumentException("Required argument \"view_access\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("current_group_id")) {
            String currentGroupId;
            // A null value passes through and is stored as is.
            currentGroupId = savedStateHandle.get("current_group_id");
            __args.arguments.put("current_group_id", currentGroupId);
        } else {
            throw new IllegalArgumentException("Required argument \"current_group_id\" is missing and does not have an android:defaultValue");
        }
        return __args;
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
    public String getViewAccess() {
        return (String) arguments.get("view_access");
    }

    @Nullable
    public String getCurrentGroupId() {
        return (String) arguments.get("current_group_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // Each key is written only if it is present. Every way of building an instance fills all
        // four keys, so the bundle carries all four, and current_group_id may be written as null.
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
        if (arguments.containsKey("current_group_id")) {
            String currentGroupId = (String) arguments.get("current_group_id");
            __outBundle.putString("current_group_id", currentGroupId);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, so fromSavedStateHandle can read the result back into an equal
        // instance.
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("vehicle_id")) {
            int vehicleId = (int) arguments.get("vehicle_id");
            __outSavedStateHandle.set("vehicle_id", vehicleId);;
        }
        if (arguments.containsKey("simulation_id")) {
            int simulationId = (int) arguments.get("simulation_id");
            __outSavedStateHandle.set("simulation_id", simulationId);;
        }
        if (arguments.containsKey("view_access")) {
            String viewAccess = (String) arguments.get("view_access");
            __outSavedStateHandle.set("view_access", viewAccess);;
        }
        if (arguments.containsKey("current_group_id")) {
            String currentGroupId = (String) arguments.get("current_group_id");
            __outSavedStateHandle.set("current_group_id", currentGroupId);;
        }
        return __outSavedStateHandle;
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
        RouteOverviewFragmentArgs that = (RouteOverviewFragmentArgs) object;
        // For each key, presence is compared first and then the value, so equal instances must
        // match in both which keys they hold and what those keys map to.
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
        // Compares the strings with a null check. Two nulls count as equal, and a null never
        // equals a non-null value.
        if (getViewAccess() != null ? !getViewAccess().equals(that.getViewAccess()) : that.getViewAccess() != null) {
            return false;
        }
        if (arguments.containsKey("current_group_id") != that.arguments.containsKey("current_group_id")) {
            return false;
        }
        if (getCurrentGroupId() != null ? !getCurrentGroupId().equals(that.getCurrentGroupId()) : that.getCurrentGroupId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the four values using the multiply-by-31 scheme, with null strings counting as 0.
        // For example, vehicleId 2, simulationId 5 and both strings null give 33, then 1028, then
        // 31868, then 987908. The same four values are compared in equals, so the two methods stay
        // consistent.
        result = 31 * result + getVehicleId();
        result = 31 * result + getSimulationId();
        result = 31 * result + (getViewAccess() != null ? getViewAccess().hashCode() : 0);
        result = 31 * result + (getCurrentGroupId() != null ? getCurrentGroupId().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "RouteOverviewFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", simulationId=" + getSimulationId()
                + ", viewAccess=" + getViewAccess()
                + ", currentGroupId=" + getCurrentGroupId()
                + "}";
    }

    /**
     * A mutable counterpart used to assemble or adjust arguments before producing an immutable
     * args object.
     */
    @SuppressWarnings("serial")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int vehicleId, int simulationId,
                       @NonNull String viewAccess, @Nullable String currentGroupId) {
            arguments.put("vehicle_id", vehicleId);
            arguments.put("simulation_id", simulationId);
            // Only view_access is checked for null. currentGroupId may be null and is still stored
            // under its key.
            if (viewAccess == null) {
                throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
            }
            arguments.put("view_access", viewAccess);
            arguments.put("current_group_id", currentGroupId);
        }

        /**
         * The map is copied, so setters on this builder leave the original args unchanged.
         */
        public Builder(@NonNull RouteOverviewFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public RouteOverviewFragmentArgs build() {
            // Each call copies the current map, so one builder can produce several independent
            // instances, and later setter calls do not affect args objects already built.
            RouteOverviewFragmentArgs result = new RouteOverviewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setVehicleId(int vehicleId) {
            this.arguments.put("vehicle_id", vehicleId);
            return this;
        }

        @NonNull
        public Builder setSimulationId(int simulationId) {
            this.arguments.put("simulation_id", simulationId);
            return this;
        }

        @NonNull
        public Builder setViewAccess(@NonNull String viewAccess) {
            // A null value is rejected when it is set rather than at build time, so a builder
            // never holds a null view_access.
            if (viewAccess == null) {
                throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("view_access", viewAccess);
            return this;
        }

        @NonNull
        public Builder setCurrentGroupId(@Nullable String currentGroupId) {
            this.arguments.put("current_group_id", currentGroupId);
            return this;
        }

        /**
         * The builder's getters read its current map, so they reflect any setter calls made so
         * far.
         */
        @SuppressWarnings("unchecked")
        public int getVehicleId() {
            return (int) arguments.get("vehicle_id");
        }

        @SuppressWarnings("unchecked")
        public int getSimulationId() {
            return (int) arguments.get("simulation_id");
        }

        @NonNull
        public String getViewAccess() {
            return (String) arguments.get("view_access");
        }

        @Nullable
        public String getCurrentGroupId() {
            return (String) arguments.get("current_group_id");
        }
    }
}
