/*
 * Holds the one required argument of the services screen, ProjectId, and converts it to and from
 * its transport forms. The value can be read from a Bundle or a SavedStateHandle, is stored in a
 * private HashMap keyed by name, and can be written back out in either form. Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default. Builder
 * copies or seeds the same kind of map, so callers can make a changed copy without altering the
 * original object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServicesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ServicesFragmentArgs() {
  }

  private ServicesFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on the builder don't change args that were
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServicesFragmentArgs __result = new ServicesFragmentArgs();
    bundle.setClassLoader(ServicesFragmentArgs.class.getClassLoader());
    // A present key is read with getInt, which returns 0 if the stored value is not an int. An
    // absent key is an error.
    if (bundle.containsKey("ProjectId")) {
      int ProjectId;
      ProjectId = bundle.getInt("ProjectId");
      __result.arguments.put("ProjectId", ProjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"ProjectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServicesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ServicesFragmentArgs __result = new ServicesFragmentArgs();
    if (savedStateHandle.contains("ProjectId")) {
      int ProjectId;
      // The value comes back as an Integer and is unboxed into an int. A key stored with a null
      // value would throw NullPointerException here.
      ProjectId = savedStateHandle.<Integer>get("ProjectId");
      __result.arguments.put("ProjectId", ProjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"ProjectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getProjectId() {
    // Every instance from fromBundle, fromSavedStateHandle or a Builder holds this key, so the
    // cast finds a value.
    return (int) arguments.get("ProjectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes "ProjectId" with putInt, matching how fromBundle reads it, so a round trip keeps the
    // same value.
    if (arguments.containsKey("ProjectId")) {
      int ProjectId = (int) arguments.get("ProjectId");
      __result.putInt("ProjectId", ProjectId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ProjectId")) {
      int ProjectId = (int) arguments.get("ProjectId");
      __result.set("ProjectId", ProjectId);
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
    ServicesFragmentArgs that = (ServicesFragmentArgs) object;
    if (arguments.containsKey("ProjectId") != that.arguments.containsKey("ProjectId")) {
      return false;
    }
    // The presence check above runs first, so the unboxing here only happens once both sides agree
    // on the key.
    if (getProjectId() != that.getProjectId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: with ProjectId 7, the result is 31 * 1 + 7 = 38.
    result = 31 * result + getProjectId();
    return result;
  }

  @Override
  public String toString() {
    return "ServicesFragmentArgs{"
        + "ProjectId=" + getProjectId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing args object by copying its map, so builder setters leave the
     * original unchanged.
     */
    public Builder(ServicesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Seeds the builder with the required ProjectId, so build always yields args that hold the
     * key.
     */
    public Builder(int ProjectId) {
      this.arguments.put("ProjectId", ProjectId);
    }

    @NonNull
    public ServicesFragmentArgs build() {
      ServicesFragmentArgs result = new ServicesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setProjectId(int ProjectId) {
      this.arguments.put("ProjectId", ProjectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getProjectId() {
      return (int) arguments.get("ProjectId");
    }
  }
}
