/*
 * Builds DriverRepositoryImpl for Dagger from providers of a DriverApi, Preferences, a
 * VehicleRepository and a ProjectRepository. The providers are stored but not queried until get(),
 * so the two repository dependencies are only constructed or fetched when a driver repository is
 * requested from this factory. get() resolves all four in argument order and hands them to
 * newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.DriverApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverRepositoryImpl_Factory implements Factory<DriverRepositoryImpl> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public DriverRepositoryImpl_Factory(Provider<DriverApi> driverApiProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.driverApiProvider = driverApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  /**
   * Each call builds a fresh DriverRepositoryImpl. If resolving any provider throws, no repository
   * is created and the exception reaches the caller.
   */
  @Override
  public DriverRepositoryImpl get() {
    return newInstance(driverApiProvider.get(), preferencesProvider.get(), vehicleRepositoryProvider.get(), projectRepositoryProvider.get());
  }

  public static DriverRepositoryImpl_Factory create(Provider<DriverApi> driverApiProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new DriverRepositoryImpl_Factory(driverApiProvider, preferencesProvider, vehicleRepositoryProvider, projectRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the repository directly, skipping
   * the providers.
   */
  public static DriverRepositoryImpl newInstance(DriverApi driverApi, Preferences preferences,
      VehicleRepository vehicleRepository, ProjectRepository projectRepository) {
    return new DriverRepositoryImpl(driverApi, preferences, vehicleRepository, projectRepository);
  }
}
