/*
 * Creates NodeDeliveryViewModel from three providers: the delivery use case, the project
 * repository and the validator use case. get() resolves all three in that order and passes them to
 * newInstance, which calls the constructor. create() only wires the providers, so nothing is
 * resolved before the first get().
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeValidatorUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeDeliveryViewModel_Factory implements Factory<NodeDeliveryViewModel> {
  /**
   * Held unresolved so that each get() asks the providers again, rather than reusing objects fixed
   * at construction.
   */
  private final Provider<NodeDeliveryUseCase> useCaseProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<NodeValidatorUseCase> validatorUseCaseProvider;

  public NodeDeliveryViewModel_Factory(Provider<NodeDeliveryUseCase> useCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<NodeValidatorUseCase> validatorUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.validatorUseCaseProvider = validatorUseCaseProvider;
  }

  @Override
  public NodeDeliveryViewModel get() {
    return newInstance(useCaseProvider.get(), projectRepositoryProvider.get(), validatorUseCaseProvider.get());
  }

  public static NodeDeliveryViewModel_Factory create(
      Provider<NodeDeliveryUseCase> useCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<NodeValidatorUseCase> validatorUseCaseProvider) {
    return new NodeDeliveryViewModel_Factory(useCaseProvider, projectRepositoryProvider, validatorUseCaseProvider);
  }

  /**
   * Argument order mirrors the view model constructor (use case, repository, validator). Keep the
   * three in step with get() whenever the constructor changes.
   */
  public static NodeDeliveryViewModel newInstance(NodeDeliveryUseCase useCase,
      ProjectRepository projectRepository, NodeValidatorUseCase vUseCase) {
    return new NodeDeliveryViewModel(useCase, projectRepository, vUseCase);
  }
}
