/*
 * Wraps the two string arguments VehicleId and SimulationId in a NavArgs holder that a destination
 * reads its arguments through. fromBundle checks and copies them out of a Bundle. toBundle writes
 * them back under the same keys. The nested Builder makes or edits instances without a Bundle.
 * Each instance keeps its values in a private map keyed by argument name, and the private
 * constructors mean that map is filled only through fromBundle or Builder.build.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrdesFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; after the public entry points run, both keys always map to non-null
   * Strings.
   */
  @SuppressWarnings("unchecked") private final HashMap arguments = new HashMap();

  private OrdesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrdesFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setter calls on the Builder that passed this map do not
    // change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static OrdesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrdesFragmentArgs __result = new OrdesFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(OrdesFragmentArgs.class.getClassLoader());
    // Both arguments are required, and a missing key or a null value each throw
    // IllegalArgumentException, so a returned instance always holds both values.
    if (bundle.containsKey("VehicleId")) {
      String VehicleId;
      VehicleId = bundle.getString("VehicleId");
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVehicleId() {
    // The cast is unchecked; the value can only be null if the key were absent, which fromBundle
    // and both Builder constructors rule out.
    return (String) arguments.get("VehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSimulationId() {
    return (String) arguments.get("SimulationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The keys match the ones fromBundle reads, so fromBundle(x.toBundle()) yields an instance
    // equal to x.
    Bundle __result = new Bundle();
    if (arguments.containsKey("VehicleId")) {
      String VehicleId = (String) arguments.get("VehicleId");
      __result.putString("VehicleId", VehicleId);
    }
    if (arguments.containsKey("SimulationId")) {
      String SimulationId = (String) arguments.get("SimulationId");
      __result.putString("SimulationId", SimulationId);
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
    OrdesFragmentArgs that = (OrdesFragmentArgs) object;
    // Key presence is compared before the value, because the getter returns null both for an
    // absent key and for a null value.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 961 + 31*h(VehicleId) + h(SimulationId) with null counted as 0; for "A" (65) and "B"
    // (66) that is 961 + 2015 + 66 = 3042.
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    result = 31 * result + (getSimulationId() != null ? getSimulationId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrdesFragmentArgs{"
        + "VehicleId=" + getVehicleId()
        + ", SimulationId=" + getSimulationId()
        + "}";
  }

  /**
   * Mutable companion: start from two values or from an existing instance, change fields with the
   * setters, then call build.
   */
  public static class Builder {
    @SuppressWarnings("unchecked") private final HashMap arguments = new HashMap();

    public Builder(OrdesFragmentArgs original) {
      // Copies the entries, so setters on this Builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * VehicleId is checked first, so if both are null the message names VehicleId and nothing is
     * stored.
     */
    public Builder(@NonNull String VehicleId, @NonNull String SimulationId) {
      if (VehicleId == null) {
        throw new IllegalArgumentException("Argument \"VehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VehicleId", VehicleId);
      if (SimulationId == null) {
        throw new IllegalArgumentException("Argument \"SimulationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SimulationId", SimulationId);
    }

    @NonNull
    public OrdesFragmentArgs build() {
      // Each call copies the current map, so one Builder can produce several independent
      // instances.
      OrdesFragmentArgs result = new OrdesFragmentArgs(arguments);
      return result;
    }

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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVehicleId() {
      return (String) arguments.get("VehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSimulationId() {
      return (String) arguments.get("SimulationId");
    }
  }
}
