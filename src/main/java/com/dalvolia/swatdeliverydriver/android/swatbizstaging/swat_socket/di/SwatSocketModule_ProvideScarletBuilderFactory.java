/*
 * Supplies a Scarlet.Builder for Dagger by resolving the BackoffStrategy binding and passing it to
 * SwatSocketModule.provideScarletBuilder. The strategy is fetched on every get(), so each builder
 * is configured from whatever that provider returns at that moment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di;

import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.retry.BackoffStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwatSocketModule_ProvideScarletBuilderFactory implements Factory<Scarlet.Builder> {
  private final Provider<BackoffStrategy> backoffStrategyProvider;

  public SwatSocketModule_ProvideScarletBuilderFactory(
      Provider<BackoffStrategy> backoffStrategyProvider) {
    this.backoffStrategyProvider = backoffStrategyProvider;
  }

  @Override
  public Scarlet.Builder get() {
    return provideScarletBuilder(backoffStrategyProvider.get());
  }

  public static SwatSocketModule_ProvideScarletBuilderFactory create(
      Provider<BackoffStrategy> backoffStrategyProvider) {
    return new SwatSocketModule_ProvideScarletBuilderFactory(backoffStrategyProvider);
  }

  public static Scarlet.Builder provideScarletBuilder(BackoffStrategy backoffStrategy) {
    // A null builder from the module throws NullPointerException here instead of reaching
    // consumers of the binding.
    return Preconditions.checkNotNullFromProvides(SwatSocketModule.INSTANCE.provideScarletBuilder(backoffStrategy));
  }
}
