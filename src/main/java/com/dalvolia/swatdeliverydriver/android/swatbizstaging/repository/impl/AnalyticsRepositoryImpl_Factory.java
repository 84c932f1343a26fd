/*
 * Builds AnalyticsRepositoryImpl for Dagger from three providers: an AnalyticsApi, Preferences and
 * AppInformation. The constructor only stores the providers, so nothing is resolved until get()
 * runs. get() then asks each provider for a value and passes the three to newInstance, which calls
 * the repository constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.AnalyticsApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppInformation> appInformationProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<AnalyticsApi> analyticsApiProvider,
      Provider<Preferences> preferencesProvider, Provider<AppInformation> appInformationProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.appInformationProvider = appInformationProvider;
  }

  /**
   * Creates a new repository on every call, and whether the arguments are shared across calls
   * depends on how each provider is scoped. The order of the provider calls here must match the
   * constructor's parameter order.
   */
  @Override
  public AnalyticsRepositoryImpl get() {
    return newInstance(analyticsApiProvider.get(), preferencesProvider.get(), appInformationProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static AnalyticsRepositoryImpl_Factory create(
      Provider<AnalyticsApi> analyticsApiProvider, Provider<Preferences> preferencesProvider,
      Provider<AppInformation> appInformationProvider) {
    return new AnalyticsRepositoryImpl_Factory(analyticsApiProvider, preferencesProvider, appInformationProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(AnalyticsApi analyticsApi,
      Preferences preferences, AppInformation appInformation) {
    return new AnalyticsRepositoryImpl(analyticsApi, preferences, appInformation);
  }
}
