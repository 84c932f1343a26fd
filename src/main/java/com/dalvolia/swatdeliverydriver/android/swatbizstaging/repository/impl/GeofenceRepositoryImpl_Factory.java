/*
 * Builds GeofenceRepositoryImpl for Dagger from a single GeofenceApi provider, which get()
 * resolves on each call before constructing a new repository through newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.GeofenceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceRepositoryImpl_Factory implements Factory<GeofenceRepositoryImpl> {
  private final Provider<GeofenceApi> geofenceApiProvider;

  public GeofenceRepositoryImpl_Factory(Provider<GeofenceApi> geofenceApiProvider) {
    this.geofenceApiProvider = geofenceApiProvider;
  }

  @Override
  public GeofenceRepositoryImpl get() {
    return newInstance(geofenceApiProvider.get());
  }

  public static GeofenceRepositoryImpl_Factory create(
      Provider<GeofenceApi> geofenceApiProvider) {
    return new GeofenceRepositoryImpl_Factory(geofenceApiProvider);
  }

  /**
   * Direct constructor call for callers that already hold a GeofenceApi, with no provider lookup.
   */
  public static GeofenceRepositoryImpl newInstance(GeofenceApi geofenceApi) {
    return new GeofenceRepositoryImpl(geofenceApi);
  }
}
