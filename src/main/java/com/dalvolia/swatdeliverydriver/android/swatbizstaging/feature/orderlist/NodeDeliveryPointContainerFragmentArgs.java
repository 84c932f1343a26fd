/*
 * Carries a fragment's four navigation arguments in one HashMap keyed by their names: vehicle_id
 * and simulation_id as ints, and view_mode and view_access as non-null strings. Instances come
 * from fromBundle, fromSavedStateHandle or Builder, and each of these paths either puts all four
 * keys or throws, so the getters always find a value. toBundle and toSavedStateHandle write the
 * map back under the same keys, so reading their output gives an equal object. equals, hashCode
 * and toString are defined over the four values.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NodeDeliveryPointContainerFragmentArgs implements NavArgs {
  /**
   * A raw map, so the ints are stored boxed as Integer and unboxed by the casts in the getters.
   * The key strings are the contract with whoever fills the Bundle or SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  private NodeDeliveryPointContainerFragmentArgs() {
  }

  private NodeDeliveryPointContainerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NodeDeliveryPointContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NodeDeliveryPointContainerFragmentArgs __result = new NodeDeliveryPointContainerFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents, before any value is read
    // from it.
    bundle.setClassLoader(NodeDeliveryPointContainerFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order: vehicle_id, simulation_id, view_mode, then view_access.
    // When several are missing, the exception names the first of them.
    if (bundle.containsKey("vehicle_id")) {
      int vehicleId;
      // getInt returns 0 rather than throwing when the key holds a value of another type, so only
      // a wholly absent key is rejected here.
      vehicleId = bundle.getInt("vehicle_id");
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("simulation_id")) {
      int simulationId;
      simulationId = bundle.getInt("simulation_id");
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("view_mode")) {
      String viewMode;
      viewMode = bundle.getString("view_mode");
      // getString yields null both for an explicit null and for a value of another type, and
      // either case is rejected here.
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("view_mode", viewMode);
    } else {
      throw new IllegalArgumentException("Required argument \"view_mode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("view_access")) {
      String viewAccess;
      viewAccess = bundle.getString("view_access");
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("view_access", viewAccess);
    } else {
      throw new IllegalArgumentException("Required argument \"view_access\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  public static NodeDeliveryPointContainerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NodeDeliveryPointContainerFragmentArgs __result = new NodeDeliveryPointContainerFragmentArgs();
    if (savedStateHandle.contains("vehicle_id")) {
      int vehicleId;
      // Unlike the Bundle path, get returns the stored object and this assignment unboxes it. A
      // null value throws NullPointerException and a non-Integer throws ClassCastException,
      // instead of becoming 0.
      vehicleId = savedStateHandle.get("vehicle_id");
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("simulation_id")) {
      int simulationId;
      simulationId = savedStateHandle.get("simulation_id");
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("view_mode")) {
      String viewMode;
      viewMode = savedStateHandle.get("view_mode");
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("view_mode", viewMode);
    } else {
      throw new IllegalArgumentException("Required argument \"view_mode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("view_access")) {
      String viewAccess;
      viewAccess = savedStateHandle.get("view_access");
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("view_access", viewAccess);
    } else {
      throw new IllegalArgumentException("Required argument \"view_access\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // The cast unboxes the stored Integer and relies on every construction path having put this
    // key.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each entry with the typed put method that matches the read in fromBundle, so
    // fromBundle(args.toBundle()) equals args.
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __result.putInt("vehicle_id", vehicleId);
    }
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __result.putInt("simulation_id", simulationId);
    }
    if (arguments.containsKey("view_mode")) {
      String viewMode = (String) arguments.get("view_mode");
      __result.putString("view_mode", viewMode);
    }
    if (arguments.containsKey("view_access")) {
      String viewAccess = (String) arguments.get("view_access");
      __result.putString("view_access", viewAccess);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Gives the same round trip for SavedStateHandle: the values set here are the ones
    // fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __result.set("vehicle_id", vehicleId);
    }
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __result.set("simulation_id", simulationId);
    }
    if (arguments.containsKey("view_mode")) {
      String viewMode = (String) arguments.get("view_mode");
      __result.set("view_mode", viewMode);
    }
    if (arguments.containsKey("view_access")) {
      String viewAccess = (String) arguments.get("view_access");
      __result.set("view_access", viewAccess);
    }
    return __result;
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
    NodeDeliveryPointContainerFragmentArgs that = (NodeDeliveryPointContainerFragmentArgs) object;
    // Each field is compared for presence first and then for value, ints with != and strings with
    // equals. Two instances built separately from the same four values are therefore equal.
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
    if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null) {
      return false;
    }
    if (arguments.containsKey("view_access") != that.arguments.containsKey("view_access")) {
      return false;
    }
    if (getViewAccess() != null ? !getViewAccess().equals(that.getViewAccess()) : that.getViewAccess() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields in order with the multiplier 31. For vehicleId 2, simulationId 3,
    // viewMode "a" (hash 97) and viewAccess "b" (hash 98), the running value goes 1 → 33 → 1026 →
    // 31903 → 989091. Larger inputs wrap around in int arithmetic without error.
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + getSimulationId();
    result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
    result = 31 * result + (getViewAccess() != null ? getViewAccess().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For the values in the hashCode example this yields
    // NodeDeliveryPointContainerFragmentArgs{vehicleId=2, simulationId=3, viewMode=a,
    // viewAccess=b}.
    return "NodeDeliveryPointContainerFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", simulationId=" + getSimulationId()
        + ", viewMode=" + getViewMode()
        + ", viewAccess=" + getViewAccess()
        + "}";
  }

  /**
   * The mutable counterpart used to assemble or modify arguments. build() copies the map into a
   * new instance, so setters called afterwards do not change objects already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The ints are put before the string checks. A null string throws from the constructor, so no
     * half-filled builder ever reaches the caller.
     */
    public Builder(int vehicleId, int simulationId, @NonNull String viewMode, @NonNull String viewAccess) {
      this.arguments.put("vehicle_id", vehicleId);
      this.arguments.put("simulation_id", simulationId);
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_mode", viewMode);
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_access", viewAccess);
    }

    /**
     * Copies the entries of an existing instance, so edits on this builder leave the original
     * untouched. The values themselves are shared, but Integer and String are immutable, so
     * sharing does not link the two.
     */
    public Builder(@NonNull NodeDeliveryPointContainerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public NodeDeliveryPointContainerFragmentArgs build() {
      NodeDeliveryPointContainerFragmentArgs result = new NodeDeliveryPointContainerFragmentArgs(arguments);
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

    /**
     * Setters reject null strings with the same message as the constructor and return this for
     * chaining, e.g. new Builder(args).setViewMode("x").build().
     */
    @NonNull
    public Builder setViewMode(@NonNull String viewMode) {
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"view_mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_mode", viewMode);
      return this;
    }

    @NonNull
    public Builder setViewAccess(@NonNull String viewAccess) {
      if (viewAccess == null) {
        throw new IllegalArgumentException("Argument \"view_access\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("view_access", viewAccess);
      return this;
    }

    /**
     * Reads back the builder's current value. The four-argument constructor and the copy
     * constructor both fill every key, so the cast never meets a missing entry.
     */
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
  }
}
