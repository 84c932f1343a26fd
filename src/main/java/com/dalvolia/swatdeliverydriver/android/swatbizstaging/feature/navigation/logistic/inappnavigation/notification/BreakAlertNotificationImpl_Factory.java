/*
 * Supplies BreakAlertNotificationImpl objects to Dagger, built from a Context provider. Each get()
 * call asks the provider for a Context and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreakAlertNotificationImpl_Factory implements Factory<BreakAlertNotificationImpl> {
  private final Provider<Context> contextProvider;

  public BreakAlertNotificationImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BreakAlertNotificationImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BreakAlertNotificationImpl_Factory create(Provider<Context> contextProvider) {
    return new BreakAlertNotificationImpl_Factory(contextProvider);
  }

  /**
   * Static path that takes a Context already in hand and skips the provider lookup.
   */
  public static BreakAlertNotificationImpl newInstance(Context context) {
    return new BreakAlertNotificationImpl(context);
  }
}
