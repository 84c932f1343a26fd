/*
 * Holds the two int navigation arguments for the trip review screen, vehicle_id and simulation_id,
 * in an untyped map keyed by those names. fromBundle and fromSavedStateHandle read both keys and
 * throw IllegalArgumentException if either is absent. toBundle and toSavedStateHandle write back
 * whichever keys are present. Builder lets callers create or copy an instance and change either
 * value before build().
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TripReviewFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to a boxed Integer; every accessor casts the value back to int.
   */
  private final HashMap arguments = new HashMap();

  private TripReviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TripReviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TripReviewFragmentArgs fromBundle(Bundle bundle) {
    TripReviewFragmentArgs __result = new TripReviewFragmentArgs();
    // Sets the class loader before any read so that unparcelling the bundle can resolve this app's
    // classes.
    bundle.setClassLoader(TripReviewFragmentArgs.class.getClassLoader());
    // Both keys are required. For example, a bundle holding only vehicle_id=7 passes this check
    // and then fails on simulation_id with IllegalArgumentException.
    if (bundle.containsKey("vehicle_id")) {
      int vehicleId;
      // containsKey only proves the key is present. getInt returns 0 if the stored value is not an
      // int.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TripReviewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TripReviewFragmentArgs __result = new TripReviewFragmentArgs();
    if (savedStateHandle.contains("vehicle_id")) {
      int vehicleId;
      // The cast unboxes the stored object. A value of another type throws ClassCastException, and
      // a null value throws NullPointerException.
      vehicleId = ((int)savedStateHandle.get("vehicle_id"));
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("simulation_id")) {
      int simulationId;
      simulationId = ((int)savedStateHandle.get("simulation_id"));
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // Unboxes straight from the map. Instances made by the two factory methods or by a Builder
    // always hold both keys.
    return (int) arguments.get("vehicle_id");
  }

  @SuppressWarnings("unchecked")
  public int getSimulationId() {
    return (int) arguments.get("simulation_id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so a fully populated instance round-trips through
    // fromBundle.
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __result.putInt("vehicle_id", vehicleId);
    }
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __result.putInt("simulation_id", simulationId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, but writes into a new SavedStateHandle that fromSavedStateHandle can read
    // back.
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __result.set("vehicle_id", vehicleId);
    }
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __result.set("simulation_id", simulationId);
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
    TripReviewFragmentArgs that = (TripReviewFragmentArgs) object;
    // Compares the presence of each key first, then its value. Two instances holding vehicleId 3
    // and simulationId 9 are equal however they were created.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Standard multiplier-31 combination. With vehicleId 3 and simulationId 9: (31*1+3)*31+9 =
    // 34*31+9 = 1063.
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + getSimulationId();
    return result;
  }

  @Override
  public String toString() {
    return "TripReviewFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", simulationId=" + getSimulationId()
        + "}";
  }

  /**
   * Both values are required up front, so build() can never produce an instance that is missing a
   * key.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int vehicleId, int simulationId) {
      this.arguments.put("vehicle_id", vehicleId);
      this.arguments.put("simulation_id", simulationId);
    }

    @SuppressWarnings("unchecked")
    public Builder(TripReviewFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setter calls leave the original
      // args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public TripReviewFragmentArgs build() {
      // The private constructor copies the map again, so setters called after build() do not
      // change the returned args.
      TripReviewFragmentArgs result = new TripReviewFragmentArgs(arguments);
      return result;
    }

    public Builder setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    public Builder setSimulationId(int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("simulation_id");
    }
  }
}
