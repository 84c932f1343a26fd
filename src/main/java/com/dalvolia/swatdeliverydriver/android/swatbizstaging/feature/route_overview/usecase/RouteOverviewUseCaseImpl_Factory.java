/*
 * Dagger factory that builds RouteOverviewUseCaseImpl from six dependencies: the node, vehicle,
 * analytics, route and driver repositories and the preferences. create or the constructor stores
 * one provider for each. Every get call asks all six providers for a value, in constructor order,
 * and passes them to newInstance, which calls the constructor. Whether those values are shared
 * between use case instances depends on how each provider is scoped, not on this class.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOverviewUseCaseImpl_Factory implements Factory<RouteOverviewUseCaseImpl> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public RouteOverviewUseCaseImpl_Factory(Provider<NodeRepository> nodeRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RouteOverviewUseCaseImpl get() {
    // Calls get on all six providers each time and returns a new use case object on every call; if
    // any provider throws, no instance is built.
    return newInstance(nodeRepositoryProvider.get(), vehicleRepositoryProvider.get(), analyticsRepositoryProvider.get(), routeRepositoryProvider.get(), driverRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static creator that matches the public constructor, storing the same six providers without
   * resolving them.
   */
  public static RouteOverviewUseCaseImpl_Factory create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new RouteOverviewUseCaseImpl_Factory(nodeRepositoryProvider, vehicleRepositoryProvider, analyticsRepositoryProvider, routeRepositoryProvider, driverRepositoryProvider, preferencesProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the use case directly, without
   * going through providers.
   */
  public static RouteOverviewUseCaseImpl newInstance(NodeRepository nodeRepository,
      VehicleRepository vehicleRepository, AnalyticsRepository analyticsRepository,
      RouteRepository routeRepository, DriverRepository driverRepository,
      Preferences preferences) {
    return new RouteOverviewUseCaseImpl(nodeRepository, vehicleRepository, analyticsRepository, routeRepository, driverRepository, preferences);
  }
}
