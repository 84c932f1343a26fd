/*
 * Holds the single required "vehicle_id" string argument of the connect-passenger screen and
 * converts it between an Android Bundle, a SavedStateHandle and typed code. fromBundle and
 * fromSavedStateHandle accept the value only when the key is present and non-null, throwing
 * IllegalArgumentException otherwise, and store it in a private map. toBundle and
 * toSavedStateHandle write it back under the same key. Builder creates or modifies instances, and
 * equals and hashCode depend only on the vehicle id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConnectPassengerFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; the only key stored is "vehicle_id", which is why
   * getVehicleId can cast the value to String.
   */
  private final HashMap arguments = new HashMap();

  private ConnectPassengerFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later changes to the builder's map
   * do not alter an instance that is already built.
   */
  private ConnectPassengerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static ConnectPassengerFragmentArgs fromBundle(Bundle bundle) {
    ConnectPassengerFragmentArgs __result = new ConnectPassengerFragmentArgs();
    // Sets this class's loader on the bundle before reading it, so any parcelled values in it are
    // unmarshalled with the app's class loader.
    bundle.setClassLoader(ConnectPassengerFragmentArgs.class.getClassLoader());
    // A missing key and an explicit null fail with different messages: for example, a bundle
    // filled by putString("vehicle_id", null) passes this check, getString returns null, and the
    // "non-null" exception is thrown instead of the "Required argument" one.
    if (bundle.containsKey("vehicle_id")) {
      String vehicleId;
      vehicleId = bundle.getString("vehicle_id");
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static ConnectPassengerFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ConnectPassengerFragmentArgs __result = new ConnectPassengerFragmentArgs();
    if (savedStateHandle.contains("vehicle_id")) {
      String vehicleId;
      // SavedStateHandle.get is generic, so the assignment to String casts implicitly; a
      // non-String value stored under this key throws ClassCastException here, before the null
      // check.
      vehicleId = savedStateHandle.get("vehicle_id");
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getVehicleId() {
    return (String) arguments.get("vehicle_id");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicle_id")) {
      String vehicleId = (String) arguments.get("vehicle_id");
      __result.putString("vehicle_id", vehicleId);
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("vehicle_id")) {
      String vehicleId = (String) arguments.get("vehicle_id");
      __result.set("vehicle_id", vehicleId);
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
    ConnectPassengerFragmentArgs that = (ConnectPassengerFragmentArgs) object;
    // First compares whether the key is present, then compares the values with null-safe equality,
    // so two instances holding the same id are equal however they were built.
    if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
      return false;
    }
    if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same field as equals, so equal objects hash alike: the result is 31 plus the id's
    // hash, or 31 when the id is null.
    result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConnectPassengerFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + "}";
  }

  /**
   * Mutable counterpart of the args, used to create a new argument set or change a copy of an
   * existing one.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's arguments, so setVehicleId can replace the id without changing
     * the original.
     */
    public Builder(ConnectPassengerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String vehicleId) {
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
    }

    /**
     * The private constructor copies this map, so the builder can keep being changed after build()
     * without affecting the result.
     */
    public ConnectPassengerFragmentArgs build() {
      ConnectPassengerFragmentArgs result = new ConnectPassengerFragmentArgs(arguments);
      return result;
    }

    public Builder setVehicleId(String vehicleId) {
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicle_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    public String getVehicleId() {
      return (String) arguments.get("vehicle_id");
    }
  }
}
