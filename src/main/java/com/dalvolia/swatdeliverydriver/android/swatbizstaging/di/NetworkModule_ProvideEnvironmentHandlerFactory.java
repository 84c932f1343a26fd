/*
 * Derives an EnvironmentHandler from an EnvSwitcher by calling the NetworkModule singleton. The
 * EnvSwitcher is usually supplied by NetworkModule_ProvideEnvSwitcherFactory, so it depends on a
 * Context one step further up. get() resolves the switcher and delegates to the static
 * provideEnvironmentHandler, which applies the null check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEnvironmentHandlerFactory implements Factory<EnvironmentHandler> {
  private final Provider<EnvSwitcher> envSwitcherProvider;

  public NetworkModule_ProvideEnvironmentHandlerFactory(
      Provider<EnvSwitcher> envSwitcherProvider) {
    this.envSwitcherProvider = envSwitcherProvider;
  }

  @Override
  public EnvironmentHandler get() {
    // The switcher Provider is consulted on every call, so whether handlers share one switcher
    // depends on that Provider's scope.
    return provideEnvironmentHandler(envSwitcherProvider.get());
  }

  public static NetworkModule_ProvideEnvironmentHandlerFactory create(
      Provider<EnvSwitcher> envSwitcherProvider) {
    return new NetworkModule_ProvideEnvironmentHandlerFactory(envSwitcherProvider);
  }

  public static EnvironmentHandler provideEnvironmentHandler(EnvSwitcher envSwitcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEnvironmentHandler(envSwitcher));
  }
}
