/*
 * Carries the two required arguments of the in-app passenger navigation screen: an int simulation
 * id and a non-null BookingsWrapper. Both are stored in one private map under the keys
 * "simulation_id" and "in_app_displays". Instances come from fromBundle or fromSavedStateHandle,
 * which reject a missing key or a null wrapper, or from Builder, which checks the same rules.
 * toBundle and toSavedStateHandle write the same keys back, so either form can be read again by
 * the matching factory. The getters, equals, hashCode and toString all read the map and cast.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class InAppNavigationPassengerFragmentArgs implements NavArgs {
  /**
   * Raw map so that one map can hold both the boxed Integer and the wrapper, with each getter
   * casting on read. Every way of creating an instance either puts both keys or throws, and
   * nothing writes to the map after construction.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill the map before returning the instance.
   */
  private InAppNavigationPassengerFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries, so later setter calls on the same Builder do
   * not change an instance that was already built.
   */
  private InAppNavigationPassengerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InAppNavigationPassengerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InAppNavigationPassengerFragmentArgs __result = new InAppNavigationPassengerFragmentArgs();
    // Sets the bundle's class loader before bundle.get so that unparceling the stored wrapper can
    // resolve the app's own classes.
    bundle.setClassLoader(InAppNavigationPassengerFragmentArgs.class.getClassLoader());
    // simulation_id is checked first, so a bundle missing both keys reports simulation_id.
    if (bundle.containsKey("simulation_id")) {
      int simulationId;
      simulationId = bundle.getInt("simulation_id");
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("in_app_displays")) {
      // This tests the wrapper's class, not the value, so the result is the same on every call:
      // either every call reaches the read below, or every call throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(BookingsWrapper.class) || Serializable.class.isAssignableFrom(BookingsWrapper.class)) {
        // bundle.get returns whatever object was stored, so the cast throws ClassCastException if
        // another type sits under this key.
        BookingsWrapper inAppDisplays = (BookingsWrapper) bundle.get("in_app_displays");
        // A key that is present but holds null is rejected with its own message, separately from a
        // missing key.
        if (inAppDisplays == null) {
          throw new IllegalArgumentException("Argument \"in_app_displays\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("in_app_displays", inAppDisplays);
      } else {
        throw new UnsupportedOperationException(BookingsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"in_app_displays\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InAppNavigationPassengerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InAppNavigationPassengerFragmentArgs __result = new InAppNavigationPassengerFragmentArgs();
    // Same order and required keys as fromBundle. SavedStateHandle keeps objects as they are, so
    // there is no class-loader step and no Parcelable or Serializable test.
    if (savedStateHandle.contains("simulation_id")) {
      int simulationId;
      simulationId = savedStateHandle.get("simulation_id");
      __result.arguments.put("simulation_id", simulationId);
    } else {
      throw new IllegalArgumentException("Required argument \"simulation_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("in_app_displays")) {
      BookingsWrapper inAppDisplays;
      inAppDisplays = (BookingsWrapper) savedStateHandle.get("in_app_displays");
      if (inAppDisplays == null) {
        throw new IllegalArgumentException("Argument \"in_app_displays\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("in_app_displays", inAppDisplays);
    } else {
      throw new IllegalArgumentException("Required argument \"in_app_displays\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSimulationId() {
    // Unboxes the stored Integer; the key is present in every instance, as noted on the map.
    return (int) arguments.get("simulation_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BookingsWrapper getInAppDisplays() {
    return (BookingsWrapper) arguments.get("in_app_displays");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __result.putInt("simulation_id", simulationId);
    }
    if (arguments.containsKey("in_app_displays")) {
      BookingsWrapper inAppDisplays = (BookingsWrapper) arguments.get("in_app_displays");
      // A null value would take the Parcelable branch, because casting null to any reference type
      // succeeds.
      if (Parcelable.class.isAssignableFrom(BookingsWrapper.class) || inAppDisplays == null) {
        __result.putParcelable("in_app_displays", (Parcelable) Parcelable.class.cast(inAppDisplays));
      } else if (Serializable.class.isAssignableFrom(BookingsWrapper.class)) {
        __result.putSerializable("in_app_displays", (Serializable) Serializable.class.cast(inAppDisplays));
      } else {
        throw new UnsupportedOperationException(BookingsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branching as toBundle; both set overloads store the value under its key in the
    // new handle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("simulation_id")) {
      int simulationId = (int) arguments.get("simulation_id");
      __result.set("simulation_id", simulationId);
    }
    if (arguments.containsKey("in_app_displays")) {
      BookingsWrapper inAppDisplays = (BookingsWrapper) arguments.get("in_app_displays");
      if (Parcelable.class.isAssignableFrom(BookingsWrapper.class) || inAppDisplays == null) {
        __result.set("in_app_displays", (Parcelable) Parcelable.class.cast(inAppDisplays));
      } else if (Serializable.class.isAssignableFrom(BookingsWrapper.class)) {
        __result.set("in_app_displays", (Serializable) Serializable.class.cast(inAppDisplays));
      } else {
        throw new UnsupportedOperationException(BookingsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    InAppNavigationPassengerFragmentArgs that = (InAppNavigationPassengerFragmentArgs) object;
    // Presence of each key is compared before its value. Because every instance holds both keys,
    // these checks pass, and the outcome rests on the value comparisons.
    if (arguments.containsKey("simulation_id") != that.arguments.containsKey("simulation_id")) {
      return false;
    }
    if (getSimulationId() != that.getSimulationId()) {
      return false;
    }
    if (arguments.containsKey("in_app_displays") != that.arguments.containsKey("in_app_displays")) {
      return false;
    }
    // Relies on BookingsWrapper.equals, so two argument sets are equal only as far as that class
    // defines equality.
    if (getInAppDisplays() != null ? !getInAppDisplays().equals(that.getInAppDisplays()) : that.getInAppDisplays() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a simulation id of 7 with a wrapper hash of 100 gives 31 * 1 + 7 = 38, and then 31
    // * 38 + 100 = 1278.
    result = 31 * result + getSimulationId();
    result = 31 * result + (getInAppDisplays() != null ? getInAppDisplays().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InAppNavigationPassengerFragmentArgs{"
        + "simulationId=" + getSimulationId()
        + ", inAppDisplays=" + getInAppDisplays()
        + "}";
  }

  /**
   * Mutable counterpart of the arguments. Setters return this so calls can be chained, and build
   * takes a copy of the current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int simulationId, @NonNull BookingsWrapper inAppDisplays) {
      // The id is stored before the null check, but a null wrapper throws, so the partly filled
      // builder is never returned.
      this.arguments.put("simulation_id", simulationId);
      if (inAppDisplays == null) {
        throw new IllegalArgumentException("Argument \"in_app_displays\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("in_app_displays", inAppDisplays);
    }

    public Builder(@NonNull InAppNavigationPassengerFragmentArgs original
    ) {
      // Copies the original's entries, so setters called on this builder leave the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public InAppNavigationPassengerFragmentArgs build() {
      InAppNavigationPassengerFragmentArgs result = new InAppNavigationPassengerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public InAppNavigationPassengerFragmentArgs.Builder setSimulationId(int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InAppNavigationPassengerFragmentArgs.Builder setInAppDisplays(
        @NonNull BookingsWrapper inAppDisplays) {
      // @NonNull is only an annotation, so this explicit check is what stops a null wrapper at run
      // time.
      if (inAppDisplays == null) {
        throw new IllegalArgumentException("Argument \"in_app_displays\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("in_app_displays", inAppDisplays);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      // Reads the builder's current value, including any change made by a setter.
      return (int) arguments.get("simulation_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookingsWrapper getInAppDisplays() {
      return (BookingsWrapper) arguments.get("in_app_displays");
    }
  }
}
