/*
 * Supplies VehicleArrivalUseCaseImpl objects to Dagger from three providers: node repository,
 * vehicle repository and preferences. The factory stores only these providers. Get pulls one value
 * from each and passes them through newInstance to the constructor. Callers that already hold the
 * three dependencies can call newInstance directly and skip the providers.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleArrivalUseCaseImpl_Factory implements Factory<VehicleArrivalUseCaseImpl> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public VehicleArrivalUseCaseImpl_Factory(Provider<NodeRepository> nodeRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VehicleArrivalUseCaseImpl get() {
    // Providers are read in constructor parameter order. Each get asks all three again and always
    // builds a new use case, so repeated calls never return the same object.
    return newInstance(nodeRepositoryProvider.get(), vehicleRepositoryProvider.get(), preferencesProvider.get());
  }

  public static VehicleArrivalUseCaseImpl_Factory create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new VehicleArrivalUseCaseImpl_Factory(nodeRepositoryProvider, vehicleRepositoryProvider, preferencesProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, without checks of its own.
   */
  public static VehicleArrivalUseCaseImpl newInstance(NodeRepository nodeRepository,
      VehicleRepository vehicleRepository, Preferences preferences) {
    return new VehicleArrivalUseCaseImpl(nodeRepository, vehicleRepository, preferences);
  }
}
