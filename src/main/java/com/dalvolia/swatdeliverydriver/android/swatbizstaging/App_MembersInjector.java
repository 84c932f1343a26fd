/*
 * Fills the timberLog field of an App from a provider whenever injectMembers runs. A static helper
 * sets that field directly from a given value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.log.TimberLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<TimberLog> timberLogProvider;

  public App_MembersInjector(Provider<TimberLog> timberLogProvider) {
    this.timberLogProvider = timberLogProvider;
  }

  public static MembersInjector<App> create(Provider<TimberLog> timberLogProvider) {
    return new App_MembersInjector(timberLogProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get() is called on every injection rather than once in the constructor, so the provider
    // decides whether instances are shared.
    injectTimberLog(instance, timberLogProvider.get());
  }

  public static void injectTimberLog(App instance, TimberLog timberLog) {
    instance.timberLog = timberLog;
  }
}
