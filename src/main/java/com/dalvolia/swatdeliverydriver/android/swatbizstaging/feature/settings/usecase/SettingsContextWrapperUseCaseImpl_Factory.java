/*
 * Builds SettingsContextWrapperUseCaseImpl objects for Dagger from a Context provider. create
 * wraps the provider in a new factory, and each get asks that provider for a Context and passes it
 * to newInstance. newInstance calls the constructor directly, so every get returns a fresh
 * instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsContextWrapperUseCaseImpl_Factory implements Factory<SettingsContextWrapperUseCaseImpl> {
  private final Provider<Context> contextProvider;

  public SettingsContextWrapperUseCaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsContextWrapperUseCaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SettingsContextWrapperUseCaseImpl_Factory create(
      Provider<Context> contextProvider) {
    return new SettingsContextWrapperUseCaseImpl_Factory(contextProvider);
  }

  public static SettingsContextWrapperUseCaseImpl newInstance(Context context) {
    return new SettingsContextWrapperUseCaseImpl(context);
  }
}
