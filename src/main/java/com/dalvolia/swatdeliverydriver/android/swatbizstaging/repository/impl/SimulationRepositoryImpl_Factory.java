/*
 * Builds SimulationRepositoryImpl for Dagger from a SimulationApi provider and a Preferences
 * provider. The constructor stores the providers, and they are resolved only inside get(), which
 * passes the API and then the preferences to newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SimulationApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimulationRepositoryImpl_Factory implements Factory<SimulationRepositoryImpl> {
  private final Provider<SimulationApi> simulationApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public SimulationRepositoryImpl_Factory(Provider<SimulationApi> simulationApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.simulationApiProvider = simulationApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Produces a distinct repository per call. A failure in either provider surfaces here and leaves
   * nothing constructed.
   */
  @Override
  public SimulationRepositoryImpl get() {
    return newInstance(simulationApiProvider.get(), preferencesProvider.get());
  }

  public static SimulationRepositoryImpl_Factory create(
      Provider<SimulationApi> simulationApiProvider, Provider<Preferences> preferencesProvider) {
    return new SimulationRepositoryImpl_Factory(simulationApiProvider, preferencesProvider);
  }

  /**
   * Bypasses the providers when both dependencies are already available.
   */
  public static SimulationRepositoryImpl newInstance(SimulationApi simulationApi,
      Preferences preferences) {
    return new SimulationRepositoryImpl(simulationApi, preferences);
  }
}
