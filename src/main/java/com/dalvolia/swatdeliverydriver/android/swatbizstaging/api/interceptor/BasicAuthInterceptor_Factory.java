/*
 * Creates BasicAuthInterceptor instances for the dependency graph. On each get() it pulls a
 * Context and a Preferences from its providers and hands them to the constructor through
 * newInstance. create wraps the two providers, and newInstance also serves callers that already
 * hold both values.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.interceptor;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicAuthInterceptor_Factory implements Factory<BasicAuthInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public BasicAuthInterceptor_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BasicAuthInterceptor get() {
    // Nothing is cached, so every get() constructs a new interceptor from the current provider
    // values.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static BasicAuthInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new BasicAuthInterceptor_Factory(contextProvider, preferencesProvider);
  }

  public static BasicAuthInterceptor newInstance(Context context, Preferences preferences) {
    return new BasicAuthInterceptor(context, preferences);
  }
}
