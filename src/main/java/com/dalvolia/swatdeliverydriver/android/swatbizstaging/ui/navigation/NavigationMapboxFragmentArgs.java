/*
 * Holds the four required string arguments (VehicleId, SimulationId, StartTime and EndTime) for a
 * navigation destination, in one untyped HashMap keyed by the same names used in the Bundle.
 * fromBundle reads and checks a Bundle, and toBundle writes the map back out under the same keys.
 * The nested Builder is the other way to create an instance: pass four values, or copy an existing
 * instance, then change fields with setters before calling build. Getters, equals, hashCode and
 * toString all read through the same map, so its keys must match the Bundle keys exactly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Implements NavArgs so navigation code can treat it as a destination's argument holder; instances
 * are created only through fromBundle or Builder.build, since both constructors are private.
 */
public class NavigationMapboxFragmentArgs implements NavArgs {
  /**
   * Single store for every argument. Because it is a raw type, each getter casts the stored Object
   * back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used by fromBundle, which fills the map itself after checking each key.
   */
  private NavigationMapboxFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies entries into this instance's own map, so later setter
   * calls on the Builder leave an instance that was already built unchanged.
   */
  private NavigationMapboxFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks the four keys in fixed order and throws IllegalArgumentException at the first one that
   * is absent or null. For example, a Bundle with VehicleId and SimulationId but no StartTime
   * fails at StartTime, and EndTime is never examined. Extra keys in the Bundle are ignored, so
   * any instance returned here holds all four values.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static NavigationMapboxFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NavigationMapboxFragmentArgs result = new NavigationMapboxFragmentArgs();
    // Points the Bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(NavigationMapboxFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("VehicleId")) {
      String VehicleId;
      VehicleId = bundle.getString("VehicleId");
      // A key that is present but maps to null is rejected just like a missing key, only with a
      // different message.
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("VehicleId", VehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"VehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("SimulationId")) {
      String SimulationId;
      SimulationId = bundle.getString("SimulationId");
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("SimulationId", SimulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"SimulationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("StartTime")) {
      String StartTime;
      StartTime = bundle.getString("StartTime");
      if (StartTime == null) {
        throw new IllegalArgumentException("Argument \"StartTime\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("StartTime", StartTime);
    } else {
      throw new IllegalArgumentException("Required argument \"StartTime\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("EndTime")) {
      String EndTime;
      EndTime = bundle.getString("EndTime");
      if (EndTime == null) {
        throw new IllegalArgumentException("Argument \"EndTime\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("EndTime", EndTime);
    } else {
      throw new IllegalArgumentException("Required argument \"EndTime\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  /**
   * Returns null only when the key is absent from the map; an instance from fromBundle always has
   * it.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getVehicleId() {
    return (String) arguments.get("VehicleId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSimulationId() {
    return (String) arguments.get("SimulationId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getStartTime() {
    return (String) arguments.get("StartTime");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEndTime() {
    return (String) arguments.get("EndTime");
  }

  /**
   * Writes only the keys present in the map, under the names fromBundle reads, so passing the
   * result back to fromBundle gives an equal instance when all four values are set. A new Bundle
   * is made on each call.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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

  /**
   * Two instances are equal when every key is present in both or in neither, and the values match
   * under String.equals, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavigationMapboxFragmentArgs that = (NavigationMapboxFragmentArgs) object;
    // Presence is checked before the value, so a missing key and a key stored with null are told
    // apart even though both getters return null.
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

  /**
   * Folds the four values in fixed order with multiplier 31, counting null as 0. With all four
   * null the steps go 1, 31, 961, 29791, 923521. Key presence is not hashed, which stays
   * consistent with equals because equal instances have equal values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    result = 31 * result + (getSimulationId() != null ? getSimulationId().hashCode() : 0);
    result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
    result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
    return result;
  }

  /**
   * Every argument goes through its getter, so an absent one prints as null.
   */
  @Override
  public String toString() {
    return "NavigationMapboxFragmentArgs{"
        + "VehicleId=" + getVehicleId()
        + ", SimulationId=" + getSimulationId()
        + ", StartTime=" + getStartTime()
        + ", EndTime=" + getEndTime()
        + "}";
  }

  /**
   * Mutable counterpart of the outer class. Each setter returns this so calls can be chained
   * before build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this Builder's own map, so setters here never change the
     * original instance.
     */
    public Builder(NavigationMapboxFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the values in parameter order and throws on the first null, so no Builder
     * is returned unless all four values are present.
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

    /**
     * Each call copies the current map into a new instance. Calling build, then a setter, then
     * build again yields two independent instances.
     */
    @NonNull
    public NavigationMapboxFragmentArgs build() {
      NavigationMapboxFragmentArgs result = new NavigationMapboxFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null, replaces any stored VehicleId and returns this Builder; the other three
     * setters follow the same rule.
     */
    @NonNull
    public Builder setVehicleId(@NonNull String VehicleId) {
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
     * Reads the Builder's current state, which reflects every setter call made so far.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getVehicleId() {
      return (String) arguments.get("VehicleId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSimulationId() {
      return (String) arguments.get("SimulationId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStartTime() {
      return (String) arguments.get("StartTime");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEndTime() {
      return (String) arguments.get("EndTime");
    }
  }
}
