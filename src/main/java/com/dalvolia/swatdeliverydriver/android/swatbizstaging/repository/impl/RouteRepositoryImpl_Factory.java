/*
 * Builds RouteRepositoryImpl for Dagger from providers of Preferences and a RouteApi. Both are
 * resolved only when get() is called, and a new repository is constructed each time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.RouteApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepositoryImpl_Factory implements Factory<RouteRepositoryImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RouteApi> routeApiProvider;

  public RouteRepositoryImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<RouteApi> routeApiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routeApiProvider = routeApiProvider;
  }

  /**
   * Preferences are resolved before the RouteApi. This follows the constructor's parameters, which
   * put preferences first, unlike the API-first order of the other factories here.
   */
  @Override
  public RouteRepositoryImpl get() {
    return newInstance(preferencesProvider.get(), routeApiProvider.get());
  }

  public static RouteRepositoryImpl_Factory create(Provider<Preferences> preferencesProvider,
      Provider<RouteApi> routeApiProvider) {
    return new RouteRepositoryImpl_Factory(preferencesProvider, routeApiProvider);
  }

  public static RouteRepositoryImpl newInstance(Preferences preferences, RouteApi routeApi) {
    return new RouteRepositoryImpl(preferences, routeApi);
  }
}
