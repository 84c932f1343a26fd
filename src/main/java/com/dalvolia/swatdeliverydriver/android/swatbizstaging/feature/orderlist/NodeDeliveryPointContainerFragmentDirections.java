/*
 * Builds the navigation actions that leave the node delivery point container screen. Each static
 * factory returns a NavDirections object whose action id picks the destination and whose Bundle
 * carries that destination's arguments. Every action class keeps its arguments in a private
 * HashMap keyed by argument name. Its private constructor fills every key, chainable setters
 * overwrite them, and getArguments copies them into a fresh Bundle when navigation asks for it.
 * Object arguments are null-checked on the way in, so a bad value fails when the action is built
 * rather than when the destination reads it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Serves only as a namespace for the static factories and action classes; the private constructor
 * keeps it from being instantiated.
 */
public class NodeDeliveryPointContainerFragmentDirections {
  private NodeDeliveryPointContainerFragmentDirections() {
  }

  @NonNull
  public static ActionNodeDeliveryPointContainerScreenToImagePreviewScreen actionNodeDeliveryPointContainerScreenToImagePreviewScreen(
      @NonNull Uri uri) {
    return new ActionNodeDeliveryPointContainerScreenToImagePreviewScreen(uri);
  }

  /**
   * Delegates to the shared MobileNavigationDirections action, so this screen reuses that
   * definition rather than declaring its own settings action.
   */
  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }

  /**
   * Both ids are plain ints, so no null checks are needed; they are stored under the keys
   * simulation_id and vehicle_id.
   */
  @NonNull
  public static ActionToDrivingScreen actionToDrivingScreen(int simulationId,
      int vehicleId) {
    return new ActionToDrivingScreen(simulationId, vehicleId);
  }

  /**
   * Stores the id under the key SimulationId, while the driving action uses simulation_id; the two
   * keys are different strings and are not interchangeable.
   */
  @NonNull
  public static ActionToTripListScreen actionToTripListScreen(int simulationId) {
    return new ActionToTripListScreen(simulationId);
  }

  /**
   * Only listImageChoiceUri and name are null-checked, since waypointId is an int. An empty array
   * passes the check and is carried as is.
   */
  @NonNull
  public static ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen actionNodeDeliveryPointContainerScreenToCapturePhotoScreen(
      int waypointId, @NonNull Uri[] listImageChoiceUri, @NonNull String name) {
    return new ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen(waypointId, listImageChoiceUri, name);
  }

  public static class ActionNodeDeliveryPointContainerScreenToImagePreviewScreen implements NavDirections {
    /**
     * Maps argument name to value. Every key is present from construction on, because the
     * constructor puts each one and nothing removes them; the same holds in the other action
     * classes.
     */
    private final HashMap arguments = new HashMap();

    private ActionNodeDeliveryPointContainerScreenToImagePreviewScreen(@NonNull Uri uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @NonNull
    public ActionNodeDeliveryPointContainerScreenToImagePreviewScreen setUri(@NonNull Uri uri) {
      // The check runs before the put, so a rejected null leaves the previous Uri in place.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so values changed through setters after an earlier
      // call appear in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("uri")) {
        Uri uri = (Uri) arguments.get("uri");
        // android.net.Uri implements Parcelable, so this test is true and the value is stored with
        // putParcelable; a null value would also take this branch.
        if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
          __result.putParcelable("uri", Parcelable.class.cast(uri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("uri", Serializable.class.cast(uri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id comes from the application-level R class, not from the R class in this feature
      // package.
      return com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.action_node_delivery_point_container_screen_to_image_preview_screen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUri() {
      // Cannot return null here: the constructor requires a non-null Uri and the setter rejects
      // null.
      return (Uri) arguments.get("uri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNodeDeliveryPointContainerScreenToImagePreviewScreen that = (ActionNodeDeliveryPointContainerScreenToImagePreviewScreen) object;
      // Because both constructors fill the key, presence always matches, leaving the Uri and the
      // action id to decide equality.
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
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNodeDeliveryPointContainerScreenToImagePreviewScreen(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + "}";
    }
  }

  public static class ActionToDrivingScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDrivingScreen(int simulationId, int vehicleId) {
      this.arguments.put("simulation_id", simulationId);
      this.arguments.put("vehicle_id", vehicleId);
    }

    @NonNull
    public ActionToDrivingScreen setSimulationId(int simulationId) {
      this.arguments.put("simulation_id", simulationId);
      return this;
    }

    @NonNull
    public ActionToDrivingScreen setVehicleId(int vehicleId) {
      this.arguments.put("vehicle_id", vehicleId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("simulation_id")) {
        // The cast unboxes the Integer that the constructor or a setter stored under this key.
        int simulationId = (int) arguments.get("simulation_id");
        __result.putInt("simulation_id", simulationId);
      }
      if (arguments.containsKey("vehicle_id")) {
        int vehicleId = (int) arguments.get("vehicle_id");
        __result.putInt("vehicle_id", vehicleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.action_to_driving_screen;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      // The unboxing cast cannot meet a null, because the constructor always stores this key.
      return (int) arguments.get("simulation_id");
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
      return (int) arguments.get("vehicle_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDrivingScreen that = (ActionToDrivingScreen) object;
      if (arguments.containsKey("simulation_id") != that.arguments.containsKey("simulation_id")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
        return false;
      }
      if (arguments.containsKey("vehicle_id") != that.arguments.containsKey("vehicle_id")) {
        return false;
      }
      if (getVehicleId() != that.getVehicleId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines fields in the usual 31-multiplier pattern, wrapping on int overflow. For
      // simulationId 2 and vehicleId 3: 31*1+2=33, then 33*31+3=1026, then 1026*31=31806 plus the
      // action id.
      int result = 1;
      result = 31 * result + getSimulationId();
      result = 31 * result + getVehicleId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToDrivingScreen(actionId=" + getActionId() + "){"
          + "simulationId=" + getSimulationId()
          + ", vehicleId=" + getVehicleId()
          + "}";
    }
  }

  public static class ActionToTripListScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToTripListScreen(int simulationId) {
      this.arguments.put("SimulationId", simulationId);
    }

    @NonNull
    public ActionToTripListScreen setSimulationId(int simulationId) {
      this.arguments.put("SimulationId", simulationId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("SimulationId")) {
        // Read and written under SimulationId, matching the key used by the constructor and
        // setter.
        int simulationId = (int) arguments.get("SimulationId");
        __result.putInt("SimulationId", simulationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.action_to_trip_list_screen;
    }

    @SuppressWarnings("unchecked")
    public int getSimulationId() {
      return (int) arguments.get("SimulationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToTripListScreen that = (ActionToTripListScreen) object;
      if (arguments.containsKey("SimulationId") != that.arguments.containsKey("SimulationId")) {
        return false;
      }
      if (getSimulationId() != that.getSimulationId()) {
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
      // For simulationId 5: 31*1+5=36, then 36*31=1116 plus the action id gives the result.
      result = 31 * result + getSimulationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToTripListScreen(actionId=" + getActionId() + "){"
          + "SimulationId=" + getSimulationId()
          + "}";
    }
  }

  public static class ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen(int waypointId, @NonNull
        Uri[] listImageChoiceUri, @NonNull String name) {
      // waypointId is put before the null checks run, but a throw aborts construction, so no
      // caller ever sees the partly filled map.
      this.arguments.put("waypointId", waypointId);
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      // The array reference is stored as given, so later changes to the caller's array elements
      // show up in the getter and in the next Bundle.
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
    }

    @NonNull
    public ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen setWaypointId(int waypointId) {
      this.arguments.put("waypointId", waypointId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen setListImageChoiceUri(
        @NonNull Uri[] listImageChoiceUri) {
      if (listImageChoiceUri == null) {
        throw new IllegalArgumentException("Argument \"listImageChoiceUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listImageChoiceUri", listImageChoiceUri);
      return this;
    }

    @NonNull
    public ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      // A null name throws before the put, so the earlier name stays in place.
      this.arguments.put("name", name);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("waypointId")) {
        int waypointId = (int) arguments.get("waypointId");
        __result.putInt("waypointId", waypointId);
      }
      if (arguments.containsKey("listImageChoiceUri")) {
        Uri[] listImageChoiceUri = (Uri[]) arguments.get("listImageChoiceUri");
        // Uri[] is passed as a Parcelable[] through array covariance, since Uri implements
        // Parcelable.
        __result.putParcelableArray("listImageChoiceUri", listImageChoiceUri);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.action_node_delivery_point_container_screen_to_capture_photo_screen;
    }

    @SuppressWarnings("unchecked")
    public int getWaypointId() {
      return (int) arguments.get("waypointId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri[] getListImageChoiceUri() {
      // Returns the stored array itself, so the caller shares it with this action and with any
      // Bundle built afterwards.
      return (Uri[]) arguments.get("listImageChoiceUri");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      // Cannot return null, because both the constructor and setName reject null names.
      return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen that = (ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getWaypointId();
      // Arrays.hashCode hashes the elements in order, so two actions holding the same array hash
      // alike.
      result = 31 * result + java.util.Arrays.hashCode(getListImageChoiceUri());
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNodeDeliveryPointContainerScreenToCapturePhotoScreen(actionId=" + getActionId() + "){"
          + "waypointId=" + getWaypointId()
          + ", listImageChoiceUri=" + getListImageChoiceUri()
          + ", name=" + getName()
          + "}";
    }
  }
}
