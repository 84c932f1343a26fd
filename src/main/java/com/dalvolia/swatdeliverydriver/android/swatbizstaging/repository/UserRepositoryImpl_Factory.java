/*
 * Builds UserRepositoryImpl for Dagger from seven providers: ApiController, Preferences, and the
 * vehicle, driver, simulation, node and pricing repositories. Providers are stored at construction
 * and only resolved inside get, so constructing the factory triggers no dependency creation. get
 * and newInstance both end in the same constructor call, and the parameter order stays the same
 * across this constructor, create, newInstance and the UserRepositoryImpl constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy.ApiController;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<PricingRepository> pricingRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * All seven providers have distinct types, so a mismatched argument order in create or get fails
   * to compile rather than wiring the wrong dependency.
   */
  public UserRepositoryImpl_Factory(Provider<ApiController> apiControllerProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Resolves all seven providers on each call, in argument order from apiController to
    // preferences, then builds a fresh repository; any provider that throws stops construction
    // before the constructor runs.
    return newInstance(apiControllerProvider.get(), vehicleRepositoryProvider.get(), driverRepositoryProvider.get(), simulationRepositoryProvider.get(), nodeRepositoryProvider.get(), pricingRepositoryProvider.get(), preferencesProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<ApiController> apiControllerProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // Static entry point that only wraps the providers; no provider is called here.
    return new UserRepositoryImpl_Factory(apiControllerProvider, vehicleRepositoryProvider, driverRepositoryProvider, simulationRepositoryProvider, nodeRepositoryProvider, pricingRepositoryProvider, preferencesProvider);
  }

  public static UserRepositoryImpl newInstance(ApiController apiController,
      VehicleRepository vehicleRepository, DriverRepository driverRepository,
      SimulationRepository simulationRepository, NodeRepository nodeRepository,
      PricingRepository pricingRepository, Preferences preferences) {
    // Constructs directly from ready dependencies, so callers bypass the providers entirely and a
    // new repository results every time.
    return new UserRepositoryImpl(apiController, vehicleRepository, driverRepository, simulationRepository, nodeRepository, pricingRepository, preferences);
  }
}
