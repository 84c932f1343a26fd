/*
 * Builds SwatPollingManager objects for Dagger around one SwatPolling dependency. The factory
 * holds only its provider and resolves it each time get runs, so the manager receives whatever
 * SwatPolling the graph binds at that moment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.manager;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.SwatPolling;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwatPollingManager_Factory implements Factory<SwatPollingManager> {
  private final Provider<SwatPolling> swatPollingProvider;

  public SwatPollingManager_Factory(Provider<SwatPolling> swatPollingProvider) {
    this.swatPollingProvider = swatPollingProvider;
  }

  @Override
  public SwatPollingManager get() {
    // A new manager is made on every call; no instance is cached here.
    return newInstance(swatPollingProvider.get());
  }

  public static SwatPollingManager_Factory create(Provider<SwatPolling> swatPollingProvider) {
    return new SwatPollingManager_Factory(swatPollingProvider);
  }

  public static SwatPollingManager newInstance(SwatPolling swatPolling) {
    return new SwatPollingManager(swatPolling);
  }
}
