/*
 * Carries the one integer argument, SimulationId, for the trip list screen, held in a raw HashMap
 * under that exact key. Instances come from fromBundle or fromSavedStateHandle, which both throw
 * IllegalArgumentException when the key is absent, or from Builder, whose constructors always
 * supply a value. toBundle and toSavedStateHandle write the same key back, so a round trip keeps
 * the value. equals, hashCode and toString all read it through getSimulationId.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TripListFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to a boxed Integer; the key string must be spelled identically in every
   * reader and writer below.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TripListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TripListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so calling setSimulationId on the
    // Builder afterwards does not change an already built object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TripListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TripListFragmentArgs __result = new TripListFragmentArgs();
    // Bundle uses this class loader when it unparcels stored values.
    bundle.setClassLoader(TripListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("SimulationId")) {
      int simulationId;
      // Bundle.getInt returns 0 rather than throwing if the key holds a value of another type.
      simulationId = bundle.getInt("SimulationId");
      __result.arguments.put("SimulationId", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"SimulationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TripListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TripListFragmentArgs __result = new TripListFragmentArgs();
    if (savedStateHandle.contains("SimulationId")) {
      int simulationId;
      // The Object from get is unboxed here, so a stored null gives a NullPointerException and a
      // non-Integer gives a ClassCastException.
      simulationId = savedStateHandle.get("SimulationId");
      __result.arguments.put("SimulationId", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"SimulationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSimulationId() {
    // Unboxing throws NullPointerException if the key were missing, but every construction path
    // puts it, so a value is always present.
    return (int) arguments.get("SimulationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present here, so the guard always passes and the Bundle always carries
    // SimulationId.
    if (arguments.containsKey("SimulationId")) {
      int simulationId = (int) arguments.get("SimulationId");
      __result.putInt("SimulationId", simulationId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("SimulationId")) {
      int simulationId = (int) arguments.get("SimulationId");
      __result.set("SimulationId", simulationId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TripListFragmentArgs that = (TripListFragmentArgs) object;
    // Since both sides always hold the key, equality is decided by the value comparison that
    // follows.
    if (arguments.containsKey("SimulationId") != that.arguments.containsKey("SimulationId")) {
      return false;
    }
    if (getSimulationId() != that.getSimulationId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // For SimulationId 7 the result is 31 * 1 + 7 = 38.
    result = 31 * result + getSimulationId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TripListFragmentArgs{"
        + "SimulationId=" + getSimulationId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    /**
     * Owned by the Builder and copied, not shared, on build.
     */
    private final HashMap arguments = new HashMap();

    public Builder(int simulationId) {
      this.arguments.put("SimulationId", simulationId);
    }

    /**
     * Copies the original's entries, so changes made through this Builder leave the original
     * untouched.
     */
    public Builder(@NonNull TripListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TripListFragmentArgs build() {
      TripListFragmentArgs result = new TripListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSimulationId(int simulationId) {
      this.arguments.put("SimulationId", simulationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("SimulationId");
    }
  }
}
