/*
 * Builds GPSLocationServiceManagerImpl from an injected Android Context. The constructor stores
 * the provider, and the provider is resolved only inside get(). get() passes the context to
 * newInstance, so each call constructs a new manager.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPSLocationServiceManagerImpl_Factory implements Factory<GPSLocationServiceManagerImpl> {
  private final Provider<Context> contextProvider;

  public GPSLocationServiceManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GPSLocationServiceManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GPSLocationServiceManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new GPSLocationServiceManagerImpl_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this static method and skip the provider.
   */
  public static GPSLocationServiceManagerImpl newInstance(Context context) {
    return new GPSLocationServiceManagerImpl(context);
  }
}
