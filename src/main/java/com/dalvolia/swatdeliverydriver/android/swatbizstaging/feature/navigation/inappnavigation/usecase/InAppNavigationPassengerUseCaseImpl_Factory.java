/*
 * Builds InAppNavigationPassengerUseCaseImpl for Dagger from twelve dependency providers. The
 * constructor or create() only stores the providers. Each get() then asks every provider for a
 * value and hands the twelve values to newInstance, which calls the use case constructor. Nothing
 * is cached here, so each get() returns a new use case object. Whether the dependencies inside it
 * are shared between use cases depends only on what the supplied providers return.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.GeofenceRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for the passenger in-app navigation use case; it can be obtained through create()
 * or the public constructor, and both give the same result.
 */
public final class InAppNavigationPassengerUseCaseImpl_Factory implements Factory<InAppNavigationPassengerUseCaseImpl> {
  /**
   * Each field holds a Provider rather than a resolved value, so no dependency is created when the
   * factory is built; all twelve are resolved on every get() call.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<PricingRepository> pricingRepositoryProvider;

  private final Provider<TripsCashCollector> tripsCashCollectorProvider;

  private final Provider<NodeListUseCase> sharedUseCaseProvider;

  public InAppNavigationPassengerUseCaseImpl_Factory(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<TripsCashCollector> tripsCashCollectorProvider,
      Provider<NodeListUseCase> sharedUseCaseProvider) {
    // The constructor does no null checks; a null provider is only noticed as a
    // NullPointerException on the first get().
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.tripsCashCollectorProvider = tripsCashCollectorProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public InAppNavigationPassengerUseCaseImpl get() {
    // Providers are called left to right in the same order as the constructor parameters. All
    // twelve types are distinct, so a swapped argument would fail to compile rather than silently
    // pass the wrong dependency.
    return newInstance(vehicleRepositoryProvider.get(), nodeRepositoryProvider.get(), analyticsRepositoryProvider.get(), projectRepositoryProvider.get(), preferencesProvider.get(), simulationRepositoryProvider.get(), geofenceRepositoryProvider.get(), driverRepositoryProvider.get(), routeRepositoryProvider.get(), pricingRepositoryProvider.get(), tripsCashCollectorProvider.get(), sharedUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by wiring code to build the factory from the same
   * twelve providers.
   */
  public static InAppNavigationPassengerUseCaseImpl_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<TripsCashCollector> tripsCashCollectorProvider,
      Provider<NodeListUseCase> sharedUseCaseProvider) {
    return new InAppNavigationPassengerUseCaseImpl_Factory(vehicleRepositoryProvider, nodeRepositoryProvider, analyticsRepositoryProvider, projectRepositoryProvider, preferencesProvider, simulationRepositoryProvider, geofenceRepositoryProvider, driverRepositoryProvider, routeRepositoryProvider, pricingRepositoryProvider, tripsCashCollectorProvider, sharedUseCaseProvider);
  }

  /**
   * Creates the use case from values that are already resolved, so code holding those values can
   * skip the providers. It calls the constructor directly, so no scoping or caching applies to the
   * result.
   */
  public static InAppNavigationPassengerUseCaseImpl newInstance(
      VehicleRepository vehicleRepository, NodeRepository nodeRepository,
      AnalyticsRepository analyticsRepository, ProjectRepository projectRepository,
      Preferences preferences, SimulationRepository simulationRepository,
      GeofenceRepository geofenceRepository, DriverRepository driverRepository,
      RouteRepository routeRepository, PricingRepository pricingRepository,
      TripsCashCollector tripsCashCollector, NodeListUseCase sharedUseCase) {
    return new InAppNavigationPassengerUseCaseImpl(vehicleRepository, nodeRepository, analyticsRepository, projectRepository, preferences, simulationRepository, geofenceRepository, driverRepository, routeRepository, pricingRepository, tripsCashCollector, sharedUseCase);
  }
}
