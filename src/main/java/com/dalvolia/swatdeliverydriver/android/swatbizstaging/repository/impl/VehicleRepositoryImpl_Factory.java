/*
 * Builds VehicleRepositoryImpl for Dagger from providers of a VehicleApi and Preferences. The
 * providers are held until get(), which resolves the API first, then preferences, and passes both
 * to newInstance to call the repository constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.VehicleApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRepositoryImpl_Factory implements Factory<VehicleRepositoryImpl> {
  private final Provider<VehicleApi> vehicleApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public VehicleRepositoryImpl_Factory(Provider<VehicleApi> vehicleApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Every call returns a new repository instance rather than caching one in this factory.
   */
  @Override
  public VehicleRepositoryImpl get() {
    return newInstance(vehicleApiProvider.get(), preferencesProvider.get());
  }

  /**
   * Returns a factory, not a repository.
   */
  public static VehicleRepositoryImpl_Factory create(Provider<VehicleApi> vehicleApiProvider,
      Provider<Preferences> preferencesProvider) {
    return new VehicleRepositoryImpl_Factory(vehicleApiProvider, preferencesProvider);
  }

  public static VehicleRepositoryImpl newInstance(VehicleApi vehicleApi, Preferences preferences) {
    return new VehicleRepositoryImpl(vehicleApi, preferences);
  }
}
