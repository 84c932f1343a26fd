/*
 * Carries the two integer arguments of the driving delivery screen, simulation_id and vehicle_id,
 * in a raw HashMap keyed by those names. Instances come from fromBundle or fromSavedStateHandle,
 * which reject input lacking either key, or from Builder, whose first constructor needs both
 * values. toBundle and toSavedStateHandle write the values back under the same keys, so reading
 * that output back in gives an equal object. The getters unbox the map entries, and equals,
 * hashCode and toString all read through them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DrivingDeliveryFragmentArgs implements NavArgs {
  /**
   * Shared store for every accessor; the ints are held boxed as Integer, and no code removes a key
   * once it is put.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  private DrivingDeliveryFragmentArgs() {
  }

  /**
   * Copies the given map, so later changes to a Builder's map do not reach an instance that was
   * already built.
   */
  @SuppressWarnings("unchecked")
  private DrivingDeliveryFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DrivingDeliveryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DrivingDeliveryFragmentArgs __result = new DrivingDeliveryFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents, before any key is read.
    bundle.setClassLoader(DrivingDeliveryFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException instead of taking a default; Bundle.getInt
    // yields 0 when the stored value is not an int, so such an entry still passes this check.
    if (bundle.containsKey("simulation_id")) {
      int simulationId;
      simulationId = bundle.getInt("simulation_id");
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("vehicle_id")) {
      int vehicleId;
      vehicleId = bundle.getInt("vehicle_id");
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DrivingDeliveryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DrivingDeliveryFragmentArgs __result = new DrivingDeliveryFragmentArgs();
    if (savedStateHandle.contains("simulation_id")) {
      int simulationId;
      // get returns the stored object, which is unboxed to int here, so a key that is present but
      // holds null throws NullPointerException.
      simulationId = savedStateHandle.get("simulation_id");
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("vehicle_id")) {
      int vehicleId;
      vehicleId = savedStateHandle.get("vehicle_id");
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSimulationId() {
    // The cast unboxes the Integer; every path that creates an instance stores both keys, so the
    // lookup finds a value.
    return (int) arguments.get("simulation_id");
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicle_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Writes only the keys that are present, which for any instance built here means both.
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __outBundle.putInt("simulation_id", simulationId);
    }
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __outBundle.putInt("vehicle_id", vehicleId);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __outSavedStateHandle.set("simulation_id", simulationId);
    }
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __outSavedStateHandle.set("vehicle_id", vehicleId);
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact same class, so an instance of a subclass never equals this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DrivingDeliveryFragmentArgs that = (DrivingDeliveryFragmentArgs) object;
    // Presence of each key must match before its value is compared.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Example: simulationId 2 and vehicleId 5 give 31*1+2 = 33, then 31*33+5 = 1028; equal
    // arguments give equal hashes because both methods read the same getters.
    int result = 1;
    result = 31 * result + getSimulationId();
    result = 31 * result + getVehicleId();
    return result;
  }

  @Override
  public String toString() {
    return "DrivingDeliveryFragmentArgs{"
        + "simulationId=" + getSimulationId()
        + ", vehicleId=" + getVehicleId()
        + "}";
  }

  /**
   * Stages an argument set before building it; setters overwrite entries in place and return this
   * for chaining, and build copies the map.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int simulationId, int vehicleId) {
      this.arguments.put("simulation_id", simulationId);
      this.arguments.put("vehicle_id", vehicleId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DrivingDeliveryFragmentArgs original) {
      // Starts from a copy of another instance's entries, so changes made here leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DrivingDeliveryFragmentArgs build() {
      DrivingDeliveryFragmentArgs result = new DrivingDeliveryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSimulationId(int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    @NonNull
    public Builder setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      // Returns the value currently staged, so it reflects the most recent setter call.
      return (int) arguments.get("simulation_id");
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }
  }
}
