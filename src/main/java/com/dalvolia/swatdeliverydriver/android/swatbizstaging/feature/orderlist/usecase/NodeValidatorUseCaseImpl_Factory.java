/*
 * Builds NodeValidatorUseCaseImpl around a NodeDeliveryUseCase, so the validator works with
 * whatever that provider yields when get() runs.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeValidatorUseCaseImpl_Factory implements Factory<NodeValidatorUseCaseImpl> {
  private final Provider<NodeDeliveryUseCase> nodeDeliveryUseCaseProvider;

  public NodeValidatorUseCaseImpl_Factory(
      Provider<NodeDeliveryUseCase> nodeDeliveryUseCaseProvider) {
    this.nodeDeliveryUseCaseProvider = nodeDeliveryUseCaseProvider;
  }

  @Override
  public NodeValidatorUseCaseImpl get() {
    return newInstance(nodeDeliveryUseCaseProvider.get());
  }

  public static NodeValidatorUseCaseImpl_Factory create(
      Provider<NodeDeliveryUseCase> nodeDeliveryUseCaseProvider) {
    return new NodeValidatorUseCaseImpl_Factory(nodeDeliveryUseCaseProvider);
  }

  /**
   * A direct constructor call for callers that already hold a NodeDeliveryUseCase; get() routes
   * through here after resolving the provider.
   */
  public static NodeValidatorUseCaseImpl newInstance(NodeDeliveryUseCase nduc) {
    return new NodeValidatorUseCaseImpl(nduc);
  }
}
