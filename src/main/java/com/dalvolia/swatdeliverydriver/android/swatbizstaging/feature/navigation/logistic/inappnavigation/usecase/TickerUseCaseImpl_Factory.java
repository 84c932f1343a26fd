/*
 * Supplies TickerUseCaseImpl objects to Dagger, built from a CoroutineScope and the app
 * Preferences. Each get() call reads both providers, scope first, and passes the values through
 * newInstance to the constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TickerUseCaseImpl_Factory implements Factory<TickerUseCaseImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Preferences> preferencesProvider;

  public TickerUseCaseImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<Preferences> preferencesProvider) {
    this.scopeProvider = scopeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TickerUseCaseImpl get() {
    return newInstance(scopeProvider.get(), preferencesProvider.get());
  }

  public static TickerUseCaseImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<Preferences> preferencesProvider) {
    return new TickerUseCaseImpl_Factory(scopeProvider, preferencesProvider);
  }

  /**
   * Builds directly from a scope and preferences the caller already holds. The argument order
   * matches the constructor's.
   */
  public static TickerUseCaseImpl newInstance(CoroutineScope scope, Preferences preferences) {
    return new TickerUseCaseImpl(scope, preferences);
  }
}
