/*
 * Holds the two arguments the gallery screen requires, a waypoint id and an array of image Uris.
 * It converts them between a Bundle, a SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle fill a private map and throw IllegalArgumentException when either key is
 * missing or the array is null; toBundle and toSavedStateHandle write the map back under the same
 * keys. The Builder starts from both required values or from existing args and hands its map to
 * the private constructor, which copies the entries. The keys match those written by the capture
 * screen's gallery action.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class GalleryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map directly after checking each key.
   */
  private GalleryFragmentArgs() {
  }

  private GalleryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GalleryFragmentArgs __result = new GalleryFragmentArgs();
    // Sets the class loader used when unparceling, so the Uri entries in the array can be rebuilt
    // when they are read.
    bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
    // Bundle.getInt returns 0 for a missing key, so the explicit check turns a missing waypointId
    // into an error instead of a silent 0.
    if (bundle.containsKey("waypointId")) {
      int waypointId;
      waypointId = bundle.getInt("waypointId");
      __result.arguments.put("waypointId", waypointId);
    } else {
      throw new IllegalArgumentException("Required argument \"waypointId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("listImageChoiceUri")) {
      Uri[] listImageChoiceUri;
      // getParcelableArray is typed Parcelable[], so its elements are copied into a new Uri[] of
      // the same length. An empty array stays empty and passes the null check, and an element that
      // is not a Uri makes arraycopy throw ArrayStoreException.
      Parcelable[] __array = bundle.getParcelableArray("listImageChoiceUri");
      if (__array != null) {
        listImageChoiceUri = new Uri[__array.length];
        System.arraycopy(__array, 0, listImageChoiceUri, 0, __array.length);
      } else {
        listImageChoiceUri = null;
      }
      // A key that is present but holds null is rejected like a missing key, only with a different
      // message.
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listImageChoiceUri", listImageChoiceUri);
    } else {
      throw new IllegalArgumentException("Required argument \"listImageChoiceUri\" is missing and does not have an android:defaultValue");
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
      // Assigning to an int unboxes the stored value, so a null stored under this key throws
      // NullPointerException.
      waypointId = savedStateHandle.get("waypointId");
      __result.arguments.put("waypointId", waypointId);
    } else {
      throw new IllegalArgumentException("Required argument \"waypointId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("listImageChoiceUri")) {
      Uri[] listImageChoiceUri;
      // The value is taken as stored, with no copy; a stored value of another type fails with
      // ClassCastException on this assignment.
      listImageChoiceUri = savedStateHandle.get("listImageChoiceUri");
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listImageChoiceUri", listImageChoiceUri);
    } else {
      throw new IllegalArgumentException("Required argument \"listImageChoiceUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getWaypointId() {
    return (int) arguments.get("waypointId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Uri[] getListImageChoiceUri() {
    return (Uri[]) arguments.get("listImageChoiceUri");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes the same keys and types that fromBundle reads, so the result can be passed straight
    // back to fromBundle.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("waypointId")) {
      int waypointId = (int) arguments.get("waypointId");
      __outBundle.putInt("waypointId", waypointId);
    }
    if (arguments.containsKey("listImageChoiceUri")) {
      Uri[] listImageChoiceUri = (Uri[]) arguments.get("listImageChoiceUri");
      __outBundle.putParcelableArray("listImageChoiceUri", listImageChoiceUri);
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
    if (arguments.containsKey("listImageChoiceUri")) {
      Uri[] listImageChoiceUri = (Uri[]) arguments.get("listImageChoiceUri");
      // Stores the array itself rather than a copy, so args read back through fromSavedStateHandle
      // hold the same array instance.
      __outSavedStateHandle.set("listImageChoiceUri", listImageChoiceUri);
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
    // Compares key presence before values, returning false at the first difference.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, waypointId 7 and array hash h give 31*1+7 = 38, then 31*38+h = 1178+h.
    result = 31 * result + getWaypointId();
    result = 31 * result + Arrays.hashCode(getListImageChoiceUri());
    return result;
  }

  @Override
  public String toString() {
    return "GalleryFragmentArgs{"
        + "waypointId=" + getWaypointId()
        + ", listImageChoiceUri=" + getListImageChoiceUri()
        + "}";
  }

  /**
   * Collects arguments in its own map. build copies that map into a new GalleryFragmentArgs, so
   * later setter calls do not alter objects already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int waypointId, @NonNull Uri[] listImageChoiceUri) {
      this.arguments.put("waypointId", waypointId);
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
    }

    /**
     * Copies the entries of existing args, so setters on this Builder leave the original's map
     * unchanged.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setListImageChoiceUri(@NonNull Uri[] listImageChoiceUri) {
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getWaypointId() {
      return (int) arguments.get("waypointId");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public Uri[] getListImageChoiceUri() {
      return (Uri[]) arguments.get("listImageChoiceUri");
    }
  }
}
