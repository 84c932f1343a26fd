/*
 * Constructs NodeDeliveryUseCaseImpl from seven dependencies: the node, project, image and driver
 * repositories, preferences, and the node-list and vehicle-arrival use cases. Each dependency is
 * held as a Provider and resolved only when get() runs. One factory can therefore build many
 * instances, and each build receives whatever the providers return at that moment. create() is the
 * static entry that wires the providers in, and newInstance() is the direct path for callers that
 * already hold the concrete objects.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ImageRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle.VehicleArrivalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeDeliveryUseCaseImpl_Factory implements Factory<NodeDeliveryUseCaseImpl> {
  /**
   * Providers are stored unresolved, because resolving them in the constructor would fix one set
   * of dependencies for every later get() call.
   */
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NodeListUseCase> nodeListUseCaseProvider;

  private final Provider<VehicleArrivalUseCase> vehicleArrivalUseCaseProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  public NodeDeliveryUseCaseImpl_Factory(Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<NodeListUseCase> nodeListUseCaseProvider,
      Provider<VehicleArrivalUseCase> vehicleArrivalUseCaseProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.nodeListUseCaseProvider = nodeListUseCaseProvider;
    this.vehicleArrivalUseCaseProvider = vehicleArrivalUseCaseProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public NodeDeliveryUseCaseImpl get() {
    // Arguments are evaluated left to right in the constructor's parameter order. A provider that
    // throws stops the build before the constructor runs.
    return newInstance(nodeRepositoryProvider.get(), projectRepositoryProvider.get(), imageRepositoryProvider.get(), preferencesProvider.get(), nodeListUseCaseProvider.get(), vehicleArrivalUseCaseProvider.get(), driverRepositoryProvider.get());
  }

  /**
   * The static entry point only stores the providers, and nothing is resolved until get().
   */
  public static NodeDeliveryUseCaseImpl_Factory create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NodeListUseCase> nodeListUseCaseProvider,
      Provider<VehicleArrivalUseCase> vehicleArrivalUseCaseProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new NodeDeliveryUseCaseImpl_Factory(nodeRepositoryProvider, projectRepositoryProvider, imageRepositoryProvider, preferencesProvider, nodeListUseCaseProvider, vehicleArrivalUseCaseProvider, driverRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely: the seven objects go straight into the constructor in this
   * order. Any change to the constructor signature must be mirrored here and in get().
   */
  public static NodeDeliveryUseCaseImpl newInstance(NodeRepository nodeRepository,
      ProjectRepository projectRepository, ImageRepository imageRepository, Preferences preferences,
      NodeListUseCase nluc, VehicleArrivalUseCase vauc, DriverRepository driverRepository) {
    return new NodeDeliveryUseCaseImpl(nodeRepository, projectRepository, imageRepository, preferences, nluc, vauc, driverRepository);
  }
}
