/*
 * Creates ServicesViewModel instances for Dagger from two repository providers. Each get call asks
 * both providers for a value and passes them to the view model's constructor through newInstance.
 * The static create builds the factory from the providers, and newInstance constructs the view
 * model directly from repositories that are already available.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ServicesViewModel_Factory(
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ServicesViewModel get() {
    // The providers are queried in the constructor's parameter order, the simulation repository
    // first and the user repository second, matching ServicesViewModel's constructor.
    return newInstance(simulationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ServicesViewModel_Factory create(
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ServicesViewModel_Factory(simulationRepositoryProvider, userRepositoryProvider);
  }

  public static ServicesViewModel newInstance(SimulationRepository simulationRepository,
      UserRepository userRepository) {
    return new ServicesViewModel(simulationRepository, userRepository);
  }
}
