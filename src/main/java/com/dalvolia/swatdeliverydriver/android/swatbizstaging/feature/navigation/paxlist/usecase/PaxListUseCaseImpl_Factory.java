/*
 * Supplies PaxListUseCaseImpl objects to Dagger and wires in eight collaborators: the pricing,
 * node, project, simulation, vehicle and analytics repositories, plus the preferences and a trips
 * cash collector. The constructor and create() only store the eight providers, so nothing is
 * resolved until get(). Each get() call resolves all eight in the constructor's parameter order
 * and hands the results to newInstance, which calls the PaxListUseCaseImpl constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaxListUseCaseImpl_Factory implements Factory<PaxListUseCaseImpl> {
  /**
   * There is one provider per constructor argument, kept in the order newInstance expects.
   */
  private final Provider<PricingRepository> pricingRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<TripsCashCollector> tripsCashCollectorProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public PaxListUseCaseImpl_Factory(
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<TripsCashCollector> tripsCashCollectorProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.tripsCashCollectorProvider = tripsCashCollectorProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public PaxListUseCaseImpl get() {
    // All eight providers are queried on every call. A provider that makes a new object per
    // request therefore yields fresh collaborators for each use case. If one provider throws, the
    // later ones are skipped and no instance is created.
    return newInstance(pricingRepositoryProvider.get(), nodeRepositoryProvider.get(), preferencesProvider.get(), projectRepositoryProvider.get(), tripsCashCollectorProvider.get(), simulationRepositoryProvider.get(), vehicleRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order. Adding a dependency means
   * updating this method, the constructor, get() and newInstance together.
   */
  public static PaxListUseCaseImpl_Factory create(
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<TripsCashCollector> tripsCashCollectorProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PaxListUseCaseImpl_Factory(pricingRepositoryProvider, nodeRepositoryProvider, preferencesProvider, projectRepositoryProvider, tripsCashCollectorProvider, simulationRepositoryProvider, vehicleRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all eight collaborators, with no
   * provider lookups.
   */
  public static PaxListUseCaseImpl newInstance(PricingRepository pricingRepository,
      NodeRepository nodeRepository, Preferences preferences,
      ProjectRepository projectRepository, TripsCashCollector tripsCashCollector,
      SimulationRepository simulationRepository, VehicleRepository vehicleRepository,
      AnalyticsRepository analyticsRepository) {
    return new PaxListUseCaseImpl(pricingRepository, nodeRepository, preferences, projectRepository, tripsCashCollector, simulationRepository, vehicleRepository, analyticsRepository);
  }
}
