/*
 * Dagger factory that builds a HandoverUseCaseImpl from a NodeRepository and a DriverRepository.
 * The constructor only stores the two providers. Each get() call asks both providers for a value
 * and passes them, node repository first, to newInstance. newInstance calls the constructor
 * directly, so every get() returns a new use case object. create() is a static wrapper over the
 * constructor. newInstance also serves callers that already hold both repositories.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandoverUseCaseImpl_Factory implements Factory<HandoverUseCaseImpl> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  public HandoverUseCaseImpl_Factory(Provider<NodeRepository> nodeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public HandoverUseCaseImpl get() {
    // Both providers are asked on every call, so whatever each provider returns at that moment
    // goes into the new object.
    return newInstance(nodeRepositoryProvider.get(), driverRepositoryProvider.get());
  }

  public static HandoverUseCaseImpl_Factory create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new HandoverUseCaseImpl_Factory(nodeRepositoryProvider, driverRepositoryProvider);
  }

  public static HandoverUseCaseImpl newInstance(NodeRepository nodeRepository,
      DriverRepository driverRepository) {
    return new HandoverUseCaseImpl(nodeRepository, driverRepository);
  }
}
