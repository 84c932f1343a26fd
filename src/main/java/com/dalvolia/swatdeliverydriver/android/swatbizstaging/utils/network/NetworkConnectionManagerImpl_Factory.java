/*
 * Builds NetworkConnectionManagerImpl from an Android Context and a CoroutineScope. Both providers
 * are stored at construction and resolved in get(), context first and then scope. get() passes
 * both values to newInstance, so each call constructs a new manager.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkConnectionManagerImpl_Factory implements Factory<NetworkConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public NetworkConnectionManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NetworkConnectionManagerImpl get() {
    // The argument order must match the NetworkConnectionManagerImpl constructor, with the context
    // first and the coroutine scope second.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * create only stores the two providers, and neither is resolved until get() is called.
   */
  public static NetworkConnectionManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new NetworkConnectionManagerImpl_Factory(contextProvider, coroutineScopeProvider);
  }

  public static NetworkConnectionManagerImpl newInstance(Context context,
      CoroutineScope coroutineScope) {
    return new NetworkConnectionManagerImpl(context, coroutineScope);
  }
}
