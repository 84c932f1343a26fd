/*
 * Carries one required integer navigation argument, vehicle_id, for the connect-delivery fragment,
 * and converts it between a Bundle, a SavedStateHandle and typed getters. Values live in a raw
 * HashMap keyed by argument name. fromBundle and fromSavedStateHandle fill that map and throw
 * IllegalArgumentException when the key is absent, while the Builder fills it directly. toBundle
 * and toSavedStateHandle copy only the keys present in the map, and equals, hashCode and toString
 * read the value through getVehicleId.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConnectDeliveryFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value, and the private constructors leave only the factory
   * methods and the Builder able to fill it.
   */
  private final HashMap arguments = new HashMap();

  private ConnectDeliveryFragmentArgs() {
  }

  private ConnectDeliveryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ConnectDeliveryFragmentArgs fromBundle(Bundle bundle) {
    ConnectDeliveryFragmentArgs __result = new ConnectDeliveryFragmentArgs();
    bundle.setClassLoader(ConnectDeliveryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vehicle_id")) {
      int vehicleId;
      vehicleId = bundle.getInt("vehicle_id");
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ConnectDeliveryFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ConnectDeliveryFragmentArgs __result = new ConnectDeliveryFragmentArgs();
    if (savedStateHandle.contains("vehicle_id")) {
      int vehicleId;
      // If the key is present but holds null, the unboxing into an int throws
      // NullPointerException.
      vehicleId = savedStateHandle.<Integer>get("vehicle_id");
      __result.arguments.put("vehicle_id", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // Unboxes the stored Integer, and every construction path either stores vehicle_id or throws,
    // so the lookup finds a value.
    return (int) arguments.get("vehicle_id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __result.putInt("vehicle_id", vehicleId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("vehicle_id")) {
      int vehicleId = (int) arguments.get("vehicle_id");
      __result.set("vehicle_id", vehicleId);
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
    ConnectDeliveryFragmentArgs that = (ConnectDeliveryFragmentArgs) object;
    // Presence is compared before value, so two instances are equal exactly when both hold the
    // same vehicle id, and the getClass check keeps instances of other classes unequal.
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
    int result = 1;
    // For example, vehicle id 7 gives 31 * 1 + 7 = 38, and equal instances share a vehicle id and
    // therefore this hash.
    result = 31 * result + getVehicleId();
    return result;
  }

  @Override
  public String toString() {
    return "ConnectDeliveryFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + "}";
  }

  /**
   * The Builder keeps its own map, so setters never change the instance it was copied from, and
   * build() copies the map again into the new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConnectDeliveryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
    }

    public ConnectDeliveryFragmentArgs build() {
      ConnectDeliveryFragmentArgs result = new ConnectDeliveryFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }
  }
}
