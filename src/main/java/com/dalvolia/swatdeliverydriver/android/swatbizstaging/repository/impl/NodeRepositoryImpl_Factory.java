/*
 * Builds NodeRepositoryImpl for Dagger by combining a NodesApi provider with a NodeDao provider.
 * get() resolves both when a repository is requested and forwards them to newInstance, so neither
 * the DAO nor the API is touched when the factory itself is created.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.NodesApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeRepositoryImpl_Factory implements Factory<NodeRepositoryImpl> {
  private final Provider<NodesApi> nodesApiProvider;

  private final Provider<NodeDao> nodeDaoProvider;

  public NodeRepositoryImpl_Factory(Provider<NodesApi> nodesApiProvider,
      Provider<NodeDao> nodeDaoProvider) {
    this.nodesApiProvider = nodesApiProvider;
    this.nodeDaoProvider = nodeDaoProvider;
  }

  @Override
  public NodeRepositoryImpl get() {
    return newInstance(nodesApiProvider.get(), nodeDaoProvider.get());
  }

  public static NodeRepositoryImpl_Factory create(Provider<NodesApi> nodesApiProvider,
      Provider<NodeDao> nodeDaoProvider) {
    return new NodeRepositoryImpl_Factory(nodesApiProvider, nodeDaoProvider);
  }

  /**
   * Argument order mirrors NodeRepositoryImpl's constructor: the API first, then the DAO.
   */
  public static NodeRepositoryImpl newInstance(NodesApi nodesApi, NodeDao nodeDao) {
    return new NodeRepositoryImpl(nodesApi, nodeDao);
  }
}
