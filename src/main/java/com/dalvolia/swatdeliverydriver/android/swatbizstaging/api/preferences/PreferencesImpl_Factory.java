/*
 * Builds a PreferencesImpl from a Context that a Provider supplies. Dagger calls create once to
 * wrap the provider, then calls get whenever it needs an instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesImpl_Factory implements Factory<PreferencesImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesImpl get() {
    // Each call reads the provider again and constructs a new PreferencesImpl, because this
    // factory keeps no cached instance.
    return newInstance(contextProvider.get());
  }

  public static PreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferencesImpl_Factory(contextProvider);
  }

  public static PreferencesImpl newInstance(Context context) {
    return new PreferencesImpl(context);
  }
}
