/*
 * Builds NodeObjectViewModel instances for Dagger from a provider of NodeDeliveryUseCase. get()
 * resolves the use case when it is called and hands it to newInstance, which calls the
 * constructor. create() wraps a provider, while newInstance serves callers that already hold a use
 * case.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeObjectViewModel_Factory implements Factory<NodeObjectViewModel> {
  private final Provider<NodeDeliveryUseCase> useCaseProvider;

  public NodeObjectViewModel_Factory(Provider<NodeDeliveryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NodeObjectViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static NodeObjectViewModel_Factory create(
      Provider<NodeDeliveryUseCase> useCaseProvider) {
    return new NodeObjectViewModel_Factory(useCaseProvider);
  }

  public static NodeObjectViewModel newInstance(NodeDeliveryUseCase useCase) {
    return new NodeObjectViewModel(useCase);
  }
}
