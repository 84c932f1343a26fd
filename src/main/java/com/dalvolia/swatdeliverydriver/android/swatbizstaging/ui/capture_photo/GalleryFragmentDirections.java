/*
 * Builds the NavDirections that leave the gallery screen. One goes to the submit photo screen and
 * carries the picked photo's Uri and its waypointId. The other is a settings redirect that is
 * handed over from MobileNavigationDirections. The submit action keeps its arguments in a map that
 * the setters can change. getArguments turns that map into a Bundle each time the NavController
 * asks, and getActionId names the graph action. equals and hashCode take in both arguments and the
 * action id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.capture_photo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that leave the legacy gallery screen.
 */
public class GalleryFragmentDirections {
  /**
   * Not instantiable. Only the static factories are used.
   */
  private GalleryFragmentDirections() {
  }

  @NonNull
  public static ActionGalleryScreenToSubmitPhotoScreen actionGalleryScreenToSubmitPhotoScreen(
      @NonNull Uri uri, int waypointId) {
    // The null check on uri runs in the action's constructor, so this factory throws as well if it
    // gets a null uri.
    return new ActionGalleryScreenToSubmitPhotoScreen(uri, waypointId);
  }

  @NonNull
  public static NavDirections redirectToSettings() {
    // Delegated, because the settings redirect is a graph-wide action rather than one defined on
    // this screen.
    return MobileNavigationDirections.redirectToSettings();
  }

  /**
   * Action to the submit photo screen with the picked photo's uri and the waypointId it is for.
   */
  public static class ActionGalleryScreenToSubmitPhotoScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGalleryScreenToSubmitPhotoScreen(@NonNull Uri uri, int waypointId) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      // Stored boxed. getWaypointId and getArguments unbox it.
      this.arguments.put("waypointId", waypointId);
    }

    @NonNull
    public ActionGalleryScreenToSubmitPhotoScreen setUri(@NonNull Uri uri) {
      // Applies the same null rule as the constructor, so a chained setter cannot clear the uri.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @NonNull
    public ActionGalleryScreenToSubmitPhotoScreen setWaypointId(int waypointId) {
      this.arguments.put("waypointId", waypointId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter changes made after construction reach the
      // next navigate.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("uri")) {
        Uri uri = (Uri) arguments.get("uri");
        // Uri implements Parcelable, so this branch is the one taken. The Serializable branch and
        // the exception only apply to argument types that are not Parcelable.
        if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
          __outBundle.putParcelable("uri", Parcelable.class.cast(uri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __outBundle.putSerializable("uri", Serializable.class.cast(uri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("waypointId")) {
        int waypointId = (int) arguments.get("waypointId");
        // Written with putInt, so the destination can read it with getInt under the same key.
        __outBundle.putInt("waypointId", waypointId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The graph action id. NavController finds the destination and its options through it.
      return R.id.action_gallery_screen_to_submit_photo_screen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUri() {
      return (Uri) arguments.get("uri");
    }

    @SuppressWarnings("unchecked")
    public int getWaypointId() {
      return (int) arguments.get("waypointId");
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalleryScreenToSubmitPhotoScreen that = (ActionGalleryScreenToSubmitPhotoScreen) object;
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      // Null-safe comparison: two null uris count as equal, and one null uri against one set uri
      // does not.
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
        return false;
      }
      if (arguments.containsKey("waypointId") != that.arguments.containsKey("waypointId")) {
        return false;
      }
      if (getWaypointId() != that.getWaypointId()) {
        return false;
      }
      // The action id is fixed for this class, and getClass was matched above, so this check never
      // fails between two instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null uri counts as 0. With uri hash h and waypointId 5 the result is ((31 + h) * 31 + 5)
      // * 31 + actionId.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getWaypointId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryScreenToSubmitPhotoScreen(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + ", waypointId=" + getWaypointId()
          + "}";
    }
  }
}
