/*
 * Builds ProjectRepositoryImpl for Dagger from a single Preferences provider. get() resolves the
 * provider on every call and passes the result to newInstance, so each call yields a new
 * repository.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectRepositoryImpl_Factory implements Factory<ProjectRepositoryImpl> {
  private final Provider<Preferences> preferencesProvider;

  public ProjectRepositoryImpl_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProjectRepositoryImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static ProjectRepositoryImpl_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new ProjectRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Direct construction path that skips the provider entirely.
   */
  public static ProjectRepositoryImpl newInstance(Preferences preferences) {
    return new ProjectRepositoryImpl(preferences);
  }
}
