/*
 * Builds SettingsRepositoryImpl for Dagger from providers of an Android Context, Preferences, a
 * PricingRepository and a NodeRepository. The factory stores the providers without resolving them.
 * get() resolves all four in argument order and hands them to newInstance. Because two inputs are
 * repositories themselves, one get() here can also trigger construction of whatever is bound to
 * those interfaces.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PricingRepository> pricingRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  public SettingsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  /**
   * A new SettingsRepositoryImpl is built on each call. Which Context is supplied, and whether the
   * repositories are shared instances, is decided by the bindings behind each provider.
   */
  @Override
  public SettingsRepositoryImpl get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), pricingRepositoryProvider.get(), nodeRepositoryProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    return new SettingsRepositoryImpl_Factory(contextProvider, preferencesProvider, pricingRepositoryProvider, nodeRepositoryProvider);
  }

  /**
   * Takes ready-made dependencies and calls the constructor directly.
   */
  public static SettingsRepositoryImpl newInstance(Context context, Preferences preferences,
      PricingRepository pricingRepository, NodeRepository nodeRepository) {
    return new SettingsRepositoryImpl(context, preferences, pricingRepository, nodeRepository);
  }
}
