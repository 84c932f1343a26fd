/*
 * Builds the navigation actions that leave the photo-capture screen. Each static factory returns a
 * NavDirections object: its action id picks the destination and its Bundle carries that
 * destination's arguments. The two action classes keep their arguments in a private map and reject
 * null required values both at construction and in the setters. They turn the map into a Bundle
 * only when the navigation library calls getArguments. The settings redirect reuses the shared
 * action from MobileNavigationDirections rather than building a local one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CapturePhotoFragmentDirections {
  private CapturePhotoFragmentDirections() {
  }

  /**
   * Both arguments are required; a null array throws IllegalArgumentException before any
   * NavDirections object exists.
   */
  @NonNull
  public static ActionCapturePhotoScreenToGalleryScreen actionCapturePhotoScreenToGalleryScreen(
      int waypointId, @NonNull Uri[] listImageChoiceUri) {
    return new ActionCapturePhotoScreenToGalleryScreen(waypointId, listImageChoiceUri);
  }

  @NonNull
  public static ActionCapturePhotoScreenToImagePreview actionCapturePhotoScreenToImagePreview(
      @NonNull Uri uri) {
    return new ActionCapturePhotoScreenToImagePreview(uri);
  }

  /**
   * Delegates to the graph-wide action in MobileNavigationDirections, so this screen defines no
   * settings action of its own.
   */
  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  public static class ActionCapturePhotoScreenToGalleryScreen implements NavDirections {
    /**
     * Raw map keyed by the same strings later used as Bundle keys; values are stored as Object
     * (waypointId boxed as Integer) and cast back on every read.
     */
    private final HashMap arguments = new HashMap();

    private ActionCapturePhotoScreenToGalleryScreen(int waypointId,
        @NonNull Uri[] listImageChoiceUri) {
      // waypointId is a primitive, so only the array needs a null check.
      this.arguments.put("waypointId", waypointId);
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
    }

    /**
     * Returns this so calls can be chained after the static factory, overwriting the value the
     * constructor stored.
     */
    @NonNull
    public ActionCapturePhotoScreenToGalleryScreen setWaypointId(int waypointId) {
      this.arguments.put("waypointId", waypointId);
      return this;
    }

    @NonNull
    public ActionCapturePhotoScreenToGalleryScreen setListImageChoiceUri(
        @NonNull Uri[] listImageChoiceUri) {
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor puts both keys and nothing removes them, so both always reach the Bundle.
      if (arguments.containsKey("waypointId")) {
        int waypointId = (int) arguments.get("waypointId");
        __outBundle.putInt("waypointId", waypointId);
      }
      if (arguments.containsKey("listImageChoiceUri")) {
        Uri[] listImageChoiceUri = (Uri[]) arguments.get("listImageChoiceUri");
        // Written as a Parcelable array under the key that GalleryFragmentArgs.fromBundle reads
        // back.
        __outBundle.putParcelableArray("listImageChoiceUri", listImageChoiceUri);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; the NavController resolves the gallery
      // destination from it.
      return R.id.action_capture_photo_screen_to_gallery_screen;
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

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCapturePhotoScreenToGalleryScreen that = (ActionCapturePhotoScreenToGalleryScreen) object;
      // Compares key presence first, then the values, then the action id, returning false at the
      // first difference.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines fields with the usual 31 multiplier. For example, waypointId 5, array hash h and
      // action id a give 31*1+5 = 36, then 31*36+h = 1116+h, then 31*(1116+h)+a.
      result = 31 * result + getWaypointId();
      result = 31 * result + Arrays.hashCode(getListImageChoiceUri());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCapturePhotoScreenToGalleryScreen(actionId=" + getActionId() + "){"
          + "waypointId=" + getWaypointId()
          + ", listImageChoiceUri=" + getListImageChoiceUri()
          + "}";
    }
  }

  /**
   * Action to the image preview screen carrying a single required Uri.
   */
  public static class ActionCapturePhotoScreenToImagePreview implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCapturePhotoScreenToImagePreview(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @NonNull
    public ActionCapturePhotoScreenToImagePreview setUri(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("uri")) {
        Uri uri = (Uri) arguments.get("uri");
        // Picks the Bundle writer from the declared type: putParcelable when Uri is Parcelable, as
        // android.net.Uri is. It uses putSerializable when the type is only Serializable, and
        // otherwise throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
          __outBundle.putParcelable("uri", Parcelable.class.cast(uri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __outBundle.putSerializable("uri", Serializable.class.cast(uri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_capture_photo_screen_to_image_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUri() {
      return (Uri) arguments.get("uri");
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
      ActionCapturePhotoScreenToImagePreview that = (ActionCapturePhotoScreenToImagePreview) object;
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null uri would contribute 0 instead of throwing, though the constructor and setter
      // already reject null.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCapturePhotoScreenToImagePreview(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + "}";
    }
  }
}
