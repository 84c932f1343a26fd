/*
 * Holds three required values in a raw HashMap keyed by their names and converts them to and from
 * a Bundle and a SavedStateHandle. Instances come from fromBundle, fromSavedStateHandle or
 * Builder.build, and each of these either stores all three keys or throws
 * IllegalArgumentException. The getters and the toBundle and toSavedStateHandle copies can
 * therefore rely on every key being present. Builder collects values in its own map, and build
 * copies that map into a new instance, so later setter calls leave earlier results unchanged.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation arguments for the capture photo screen: waypointId, listImageChoiceUri and name.
 */
public class CapturePhotoFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast entries back, so a key stored
   * under a different type fails with ClassCastException at read time.
   */
  private final HashMap arguments = new HashMap();

  private CapturePhotoFragmentArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the entries, but the Uri array is shared by
   * reference, not cloned.
   */
  @SuppressWarnings("unchecked")
  private CapturePhotoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CapturePhotoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CapturePhotoFragmentArgs __result = new CapturePhotoFragmentArgs();
    // Sets the class loader so the Uri parcelables inside the bundle can be unmarshalled when the
    // array is read.
    bundle.setClassLoader(CapturePhotoFragmentArgs.class.getClassLoader());
    // Keys are checked in the order waypointId, listImageChoiceUri, name, and the first missing
    // one throws; a bundle lacking both waypointId and name reports only waypointId.
    if (bundle.containsKey("waypointId")) {
      int waypointId;
      waypointId = bundle.getInt("waypointId");
      __result.arguments.put("waypointId", waypointId);
    } else {
      throw new IllegalArgumentException("Required argument \"waypointId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("listImageChoiceUri")) {
      android.net.Uri[] listImageChoiceUri;
      // A Parcelable[] cannot be cast directly to Uri[] unless it was created as one, so the
      // elements are copied into a new Uri array; System.arraycopy throws ArrayStoreException if
      // any element is not a Uri.
      Parcelable[] __array = bundle.getParcelableArray("listImageChoiceUri");
      if (__array != null) {
        listImageChoiceUri = new android.net.Uri[__array.length];
        System.arraycopy(__array, 0, listImageChoiceUri, 0, __array.length);
      } else {
        listImageChoiceUri = null;
      }
      // A key that is present with a null value is rejected just like a missing key, which keeps
      // the getter's non-null contract.
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listImageChoiceUri", listImageChoiceUri);
    } else {
      throw new IllegalArgumentException("Required argument \"listImageChoiceUri\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CapturePhotoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CapturePhotoFragmentArgs __result = new CapturePhotoFragmentArgs();
    // Mirrors fromBundle, but values are read as stored, with no class loader step and no array
    // copy; waypointId is unboxed to int on read.
    if (savedStateHandle.contains("waypointId")) {
      int waypointId;
      waypointId = savedStateHandle.get("waypointId");
      __result.arguments.put("waypointId", waypointId);
    } else {
      throw new IllegalArgumentException("Required argument \"waypointId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("listImageChoiceUri")) {
      android.net.Uri[] listImageChoiceUri;
      listImageChoiceUri = savedStateHandle.get("listImageChoiceUri");
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listImageChoiceUri", listImageChoiceUri);
    } else {
      throw new IllegalArgumentException("Required argument \"listImageChoiceUri\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("name")) {
      String name;
      name = savedStateHandle.get("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer; every shown construction path stores this key, so the lookup does
   * not return null.
   */
  public int getWaypointId() {
    return (int) arguments.get("waypointId");
  }

  @NonNull
  public android.net.Uri[] getListImageChoiceUri() {
    return (android.net.Uri[]) arguments.get("listImageChoiceUri");
  }

  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map; with the shown construction paths all three are
    // present, so the result can be read back by fromBundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("waypointId")) {
      int waypointId = (int) arguments.get("waypointId");
      __result.putInt("waypointId", waypointId);
    }
    if (arguments.containsKey("listImageChoiceUri")) {
      android.net.Uri[] listImageChoiceUri = (android.net.Uri[]) arguments.get("listImageChoiceUri");
      __result.putParcelableArray("listImageChoiceUri", listImageChoiceUri);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same as toBundle, but into a new SavedStateHandle that fromSavedStateHandle can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("waypointId")) {
      int waypointId = (int) arguments.get("waypointId");
      __result.set("waypointId", waypointId);
    }
    if (arguments.containsKey("listImageChoiceUri")) {
      android.net.Uri[] listImageChoiceUri = (android.net.Uri[]) arguments.get("listImageChoiceUri");
      __result.set("listImageChoiceUri", listImageChoiceUri);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.set("name", name);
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
    CapturePhotoFragmentArgs that = (CapturePhotoFragmentArgs) object;
    // Compares key presence before each value, field by field in declaration order, and returns
    // false at the first difference.
    if (arguments.containsKey("waypointId") != that.arguments.containsKey("waypointId")) {
      return false;
    }
    if (getWaypointId() != that.getWaypointId()) {
      return false;
    }
    if (arguments.containsKey("listImageChoiceUri") != that.arguments.containsKey("listImageChoiceUri")) {
      return false;
    }
    if (getListImageChoiceUri() != null ? !getListImageChoiceUri().equals(that.getListImageChoiceUri()) : that.getListImageChoiceUri() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the 31-multiplier scheme over the three values, hashing the array by content. For
    // waypointId 5, an empty array (hash 1) and name "a" (hash 97): 31*1+5 = 36, 31*36+1 = 1117,
    // 31*1117+97 = 34724.
    int result = 1;
    result = 31 * result + getWaypointId();
    result = 31 * result + Arrays.hashCode(getListImageChoiceUri());
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CapturePhotoFragmentArgs{"
        + "waypointId=" + getWaypointId()
        + ", listImageChoiceUri=" + getListImageChoiceUri()
        + ", name=" + getName()
        + "}";
  }

  /**
   * Collects argument values in its own map until build; the setters return the builder for
   * chaining and, like the first constructor, reject a null array or name with
   * IllegalArgumentException.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int waypointId, @NonNull android.net.Uri[] listImageChoiceUri,
        @NonNull String name) {
      this.arguments.put("waypointId", waypointId);
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CapturePhotoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CapturePhotoFragmentArgs build() {
      // Each build call copies the current map into a new instance, so one builder can produce
      // several args objects that differ only by the setter calls made in between.
      CapturePhotoFragmentArgs result = new CapturePhotoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWaypointId(int waypointId) {
      this.arguments.put("waypointId", waypointId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setListImageChoiceUri(@NonNull android.net.Uri[] listImageChoiceUri) {
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Builder getters read the builder's current map, so they reflect any setter calls made since
     * construction.
     */
    public int getWaypointId() {
      return (int) arguments.get("waypointId");
    }

    @NonNull
    public android.net.Uri[] getListImageChoiceUri() {
      return (android.net.Uri[]) arguments.get("listImageChoiceUri");
    }

    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }
  }
}
