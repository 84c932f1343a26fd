/*
 * Creates the EnvSwitcher from a Context through the NetworkModule singleton. That EnvSwitcher is
 * the input NetworkModule_ProvideEnvironmentHandlerFactory needs.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEnvSwitcherFactory implements Factory<EnvSwitcher> {
  private final Provider<Context> cProvider;

  public NetworkModule_ProvideEnvSwitcherFactory(Provider<Context> cProvider) {
    this.cProvider = cProvider;
  }

  @Override
  public EnvSwitcher get() {
    // The Context is obtained per call, and each get() asks the module for an EnvSwitcher again.
    return provideEnvSwitcher(cProvider.get());
  }

  public static NetworkModule_ProvideEnvSwitcherFactory create(Provider<Context> cProvider) {
    return new NetworkModule_ProvideEnvSwitcherFactory(cProvider);
  }

  public static EnvSwitcher provideEnvSwitcher(Context c) {
    // A null EnvSwitcher from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEnvSwitcher(c));
  }
}
