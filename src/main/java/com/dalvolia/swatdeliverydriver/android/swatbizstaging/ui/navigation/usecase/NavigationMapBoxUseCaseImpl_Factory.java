/*
 * Builds NavigationMapBoxUseCaseImpl objects for Dagger from eight dependency providers, one for
 * each constructor argument of the use case. The constructor, or the static create, only stores
 * the providers. Each get() call asks every provider for a value in a fixed order and passes the
 * results to newInstance, which is the one place that calls the use case constructor. Because
 * get() queries the providers again on every call, whether two use case objects share a repository
 * depends on how each provider is scoped, not on this class.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.GeofenceRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationMapBoxUseCaseImpl_Factory implements Factory<NavigationMapBoxUseCaseImpl> {
  /**
   * Providers are held rather than resolved values, so no dependency is created until get() runs;
   * the fields follow the constructor's argument order.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Supplies the in-app passenger navigation use case, which newInstance receives last as ianpuc.
   */
  private final Provider<InAppNavigationPassengerUseCase> useCaseProvider;

  public NavigationMapBoxUseCaseImpl_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<InAppNavigationPassengerUseCase> useCaseProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NavigationMapBoxUseCaseImpl get() {
    // Providers are queried left to right in constructor order; if one throws, the providers after
    // it are not asked and no use case is returned.
    return newInstance(vehicleRepositoryProvider.get(), nodeRepositoryProvider.get(), projectRepositoryProvider.get(), preferencesProvider.get(), simulationRepositoryProvider.get(), geofenceRepositoryProvider.get(), driverRepositoryProvider.get(), useCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order; all
   * eight types differ, so swapping two arguments fails to compile instead of wiring the wrong
   * dependency.
   */
  public static NavigationMapBoxUseCaseImpl_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<InAppNavigationPassengerUseCase> useCaseProvider) {
    return new NavigationMapBoxUseCaseImpl_Factory(vehicleRepositoryProvider, nodeRepositoryProvider, projectRepositoryProvider, preferencesProvider, simulationRepositoryProvider, geofenceRepositoryProvider, driverRepositoryProvider, useCaseProvider);
  }

  /**
   * Builds the use case straight from dependencies that have already been obtained, without
   * providers; get() routes through here, so a constructor change only has to be mirrored in this
   * call.
   */
  public static NavigationMapBoxUseCaseImpl newInstance(VehicleRepository vehicleRepository,
      NodeRepository nodeRepository, ProjectRepository projectRepository, Preferences preferences,
      SimulationRepository simulationRepository, GeofenceRepository geofenceRepository,
      DriverRepository driverRepository, InAppNavigationPassengerUseCase ianpuc) {
    return new NavigationMapBoxUseCaseImpl(vehicleRepository, nodeRepository, projectRepository, preferences, simulationRepository, geofenceRepository, driverRepository, ianpuc);
  }
}
