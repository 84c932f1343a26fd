package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type Trip list use case _ factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripListUseCaseImpl_Factory implements Factory<TripListUseCaseImpl> {
  // Providers are kept instead of resolved objects, so dependencies are fetched only when get()
  // runs.
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public TripListUseCaseImpl_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TripListUseCaseImpl get() {
    // Each call builds a new TripListUseCaseImpl and asks every provider again. The argument order
    // must match the constructor's parameter order.
    return newInstance(vehicleRepositoryProvider.get(), simulationRepositoryProvider.get(), driverRepositoryProvider.get(), projectRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Create trip list use case _ factory.
   *
   * @param vehicleRepositoryProvider    the vehicle repository provider
   * @param simulationRepositoryProvider the simulation repository provider
   * @param driverRepositoryProvider     the driver repository provider
   * @param projectRepositoryProvider    the project repository provider
   * @param preferencesProvider          the preferences provider
   * @return the trip list use case _ factory
   */
  public static TripListUseCaseImpl_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // This only wraps the providers without calling them, so creating the factory triggers no
    // dependency lookups.
    return new TripListUseCaseImpl_Factory(vehicleRepositoryProvider, simulationRepositoryProvider, driverRepositoryProvider, projectRepositoryProvider, preferencesProvider);
  }

  /**
   * New instance trip list use case impl.
   *
   * @param vehicleRepository    the vehicle repository
   * @param simulationRepository the simulation repository
   * @param driverRepository     the driver repository
   * @param projectRepository    the project repository
   * @param preferences          the preferences
   * @return the trip list use case impl
   */
  public static TripListUseCaseImpl newInstance(VehicleRepository vehicleRepository,
      SimulationRepository simulationRepository, DriverRepository driverRepository,
      ProjectRepository projectRepository, Preferences preferences) {
    // Callers that already hold all five dependencies can construct the use case here without
    // going through providers.
    return new TripListUseCaseImpl(vehicleRepository, simulationRepository, driverRepository, projectRepository, preferences);
  }
}
