/*
 * Carries one required integer, waypointId, between navigation destinations, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "waypointId". Instances come only from
 * fromBundle, fromSavedStateHandle or Builder.build. Each of these puts the id into the untyped
 * arguments map or throws, so the getters unbox it without a presence check. toBundle and
 * toSavedStateHandle write the same key back, so fromBundle(args.toBundle()) gives an object equal
 * to args.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.capture_photo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the legacy gallery screen: the required waypointId the picked photo is for.
 */
public class GalleryFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Values are boxed Integers, which getWaypointId and the two writers
   * cast back to int.
   */
  private final HashMap arguments = new HashMap();

  private GalleryFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so a setWaypointId call on the builder after build does not
   * reach the built instance.
   */
  private GalleryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GalleryFragmentArgs __result = new GalleryFragmentArgs();
    // Set before any key is read, so the bundle unparcels its contents with this app's class
    // loader.
    bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
    // There is no default value. A bundle without the key throws IllegalArgumentException here
    // instead of producing args with no id.
    if (bundle.containsKey("waypointId")) {
      int waypointId;
      // Only presence is checked above. If the key holds a value that is not an int, Bundle.getInt
      // returns 0.
      waypointId = bundle.getInt("waypointId");
      __result.arguments.put("waypointId", waypointId);
    } else {
      throw new IllegalArgumentException("Required argument \"waypointId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GalleryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GalleryFragmentArgs __result = new GalleryFragmentArgs();
    if (savedStateHandle.contains("waypointId")) {
      int waypointId;
      // The stored value is unboxed to int, so a null stored under the key throws
      // NullPointerException at this line.
      waypointId = savedStateHandle.get("waypointId");
      __result.arguments.put("waypointId", waypointId);
    } else {
      throw new IllegalArgumentException("Required argument \"waypointId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getWaypointId() {
    // Unboxes the stored Integer. Every way of building an instance puts it there first.
    return (int) arguments.get("waypointId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Every construction path leaves the key present, so the id is always written. Restoring the
    // output with fromBundle gives back the same id.
    if (arguments.containsKey("waypointId")) {
      int waypointId = (int) arguments.get("waypointId");
      __outBundle.putInt("waypointId", waypointId);
    }
    return __outBundle;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("waypointId")) {
      int waypointId = (int) arguments.get("waypointId");
      __outSavedStateHandle.set("waypointId", waypointId);
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "SimplifiableIfStatement"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GalleryFragmentArgs that = (GalleryFragmentArgs) object;
    // Presence is compared first, so two objects differ when only one of them holds the id.
    if (arguments.containsKey("waypointId") != that.arguments.containsKey("waypointId")) {
      return false;
    }
    if (getWaypointId() != that.getWaypointId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computed as 31 * 1 + id, so waypointId 7 gives 38.
    result = 31 * result + getWaypointId();
    return result;
  }

  @Override
  public String toString() {
    return "GalleryFragmentArgs{"
        + "waypointId=" + getWaypointId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The id has no default, so a fresh builder has to take it up front.
     */
    @SuppressWarnings("unchecked")
    public Builder(int waypointId) {
      this.arguments.put("waypointId", waypointId);
    }

    /**
     * Starts from an existing instance's entries, so one value can be changed and a modified copy
     * built.
     */
    public Builder(@NonNull GalleryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public GalleryFragmentArgs build() {
      GalleryFragmentArgs result = new GalleryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWaypointId(int waypointId) {
      this.arguments.put("waypointId", waypointId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getWaypointId() {
      return (int) arguments.get("waypointId");
    }
  }
}
