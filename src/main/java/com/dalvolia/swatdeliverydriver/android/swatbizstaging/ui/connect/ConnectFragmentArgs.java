/*
 * Holds the four string arguments that a connect screen receives through navigation: a vehicle id,
 * a simulation id, a start time and an end time. fromBundle reads them from a Bundle and rejects
 * the read if any key is absent or holds null. toBundle writes them back under the same keys, so
 * the two round-trip. Values live in one private map keyed by argument name. The nested Builder
 * copies that map and lets callers replace single values, and build() copies it again into a new
 * instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConnectFragmentArgs implements NavArgs {
  /**
   * Keys are the exact Bundle key names. The map is raw, so each getter casts its value back to
   * String. Entries come only from fromBundle or a Builder's map, and both require all four values
   * to be non-null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty instance, used only by fromBundle, which fills the map before returning it.
   */
  private ConnectFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later setter calls on the Builder that supplied the map do not
   * change this instance.
   */
  private ConnectFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ConnectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConnectFragmentArgs __result = new ConnectFragmentArgs();
    // The class loader is set before any get, so a still-parcelled Bundle is read with this
    // class's loader.
    bundle.setClassLoader(ConnectFragmentArgs.class.getClassLoader());
    // The four arguments are checked in a fixed order, and the first one that is missing or null
    // throws. For example, a bundle holding VehicleId, SimulationId and EndTime but no StartTime
    // fails at the StartTime check, and no instance is returned.
    if (bundle.containsKey("VehicleId")) {
      String VehicleId;
      VehicleId = bundle.getString("VehicleId");
      // A key that is present but maps to null, as after putString(key, null), is rejected just
      // like an absent key, with a different message.
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("VehicleId", VehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"VehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("SimulationId")) {
      String SimulationId;
      SimulationId = bundle.getString("SimulationId");
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SimulationId", SimulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"SimulationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("StartTime")) {
      String StartTime;
      StartTime = bundle.getString("StartTime");
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("StartTime", StartTime);
    } else {
      throw new IllegalArgumentException("Required argument \"StartTime\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("EndTime")) {
      String EndTime;
      EndTime = bundle.getString("EndTime");
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("EndTime", EndTime);
    } else {
      throw new IllegalArgumentException("Required argument \"EndTime\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * These getters return null only for a key absent from the map, which cannot happen for
   * instances made by fromBundle or Builder.build.
   */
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written. Every instance made here holds all four, so the
    // result is a Bundle that fromBundle accepts again.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConnectFragmentArgs that = (ConnectFragmentArgs) object;
    // For each argument in turn, key presence is compared first and then the value with
    // null-tolerant equality. The first mismatch returns false.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values in order with multiplier 31, using 0 for null, so equal instances hash
    // equally. Int overflow wraps. With all four null the result is 1 → 31 → 961 → 29791 → 923521.
    int result = 1;
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    result = 31 * result + (getSimulationId() != null ? getSimulationId().hashCode() : 0);
    result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
    result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Values are read through the getters, so an absent one prints as "null".
    return "ConnectFragmentArgs{"
        + "VehicleId=" + getVehicleId()
        + ", SimulationId=" + getSimulationId()
        + ", StartTime=" + getStartTime()
        + ", EndTime=" + getEndTime()
        + "}";
  }

  /**
   * Mutable copy of the argument map, used to make a changed or fresh instance. build() may be
   * called repeatedly, and each call takes a snapshot of the map at that moment.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ConnectFragmentArgs original) {
      // Copies the original's entries, so setters on this builder never alter the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each value is checked before it is stored. A null in any position throws out of the
     * constructor, so no builder is returned.
     */
    public Builder(@NonNull String VehicleId, @NonNull String SimulationId,
        @NonNull String StartTime, @NonNull String EndTime) {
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
    public ConnectFragmentArgs build() {
      // The private constructor copies this map, so setter calls made after build() do not affect
      // the returned instance.
      ConnectFragmentArgs result = new ConnectFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVehicleId(@NonNull String VehicleId) {
      // A null throws before the map is touched, so the previous value stays. Otherwise the value
      // is replaced and this is returned for chaining.
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VehicleId", VehicleId);
      return this;
    }

    @NonNull
    public Builder setSimulationId(@NonNull String SimulationId) {
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SimulationId", SimulationId);
      return this;
    }

    @NonNull
    public Builder setStartTime(@NonNull String StartTime) {
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("StartTime", StartTime);
      return this;
    }

    @NonNull
    public Builder setEndTime(@NonNull String EndTime) {
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("EndTime", EndTime);
      return this;
    }

    /**
     * These getters read the builder's current map, so they reflect the most recent setter call.
     */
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
  }
}
