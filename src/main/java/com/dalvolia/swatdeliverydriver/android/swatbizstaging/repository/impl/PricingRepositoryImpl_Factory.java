/*
 * Builds PricingRepositoryImpl for Dagger from providers of a PricingApi, a PricingInfoDao and
 * Preferences. Creating the factory only stores the providers. Each get() call resolves all three
 * and constructs a new repository through newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.PricingApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricingRepositoryImpl_Factory implements Factory<PricingRepositoryImpl> {
  private final Provider<PricingApi> pricingApiProvider;

  private final Provider<PricingInfoDao> pricingInfoDaoProvider;

  private final Provider<Preferences> preferencesProvider;

  public PricingRepositoryImpl_Factory(Provider<PricingApi> pricingApiProvider,
      Provider<PricingInfoDao> pricingInfoDaoProvider,
      Provider<Preferences> preferencesProvider) {
    this.pricingApiProvider = pricingApiProvider;
    this.pricingInfoDaoProvider = pricingInfoDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Providers are read in the order API, DAO, preferences, which matches the repository
   * constructor's parameters.
   */
  @Override
  public PricingRepositoryImpl get() {
    return newInstance(pricingApiProvider.get(), pricingInfoDaoProvider.get(), preferencesProvider.get());
  }

  /**
   * Returns the factory itself, not a repository. Call get() on it to obtain one.
   */
  public static PricingRepositoryImpl_Factory create(Provider<PricingApi> pricingApiProvider,
      Provider<PricingInfoDao> pricingInfoDaoProvider,
      Provider<Preferences> preferencesProvider) {
    return new PricingRepositoryImpl_Factory(pricingApiProvider, pricingInfoDaoProvider, preferencesProvider);
  }

  /**
   * Builds the repository from dependencies already in hand, with no provider involved.
   */
  public static PricingRepositoryImpl newInstance(PricingApi pricingApi,
      PricingInfoDao pricingInfoDao, Preferences preferences) {
    return new PricingRepositoryImpl(pricingApi, pricingInfoDao, preferences);
  }
}
