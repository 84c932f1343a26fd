/*
 * Supplies NodeListUseCaseImpl objects to Dagger, each built around a NodeRepository that the
 * provider yields at the moment get runs; newInstance is the same path for callers already holding
 * a repository.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeListUseCaseImpl_Factory implements Factory<NodeListUseCaseImpl> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  public NodeListUseCaseImpl_Factory(Provider<NodeRepository> nodeRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  @Override
  public NodeListUseCaseImpl get() {
    // The repository is fetched on each call rather than at construction, so the provider's own
    // scoping decides whether use cases share one repository.
    return newInstance(nodeRepositoryProvider.get());
  }

  public static NodeListUseCaseImpl_Factory create(
      Provider<NodeRepository> nodeRepositoryProvider) {
    return new NodeListUseCaseImpl_Factory(nodeRepositoryProvider);
  }

  public static NodeListUseCaseImpl newInstance(NodeRepository nodeRepository) {
    return new NodeListUseCaseImpl(nodeRepository);
  }
}
