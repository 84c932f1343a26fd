/*
 * Supplies the module's BackoffStrategy through one shared factory object, because the binding
 * needs no dependencies. Each get() calls SwatSocketModule again and rejects a null result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di;

import com.tinder.scarlet.retry.BackoffStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwatSocketModule_BackoffStrategyFactory implements Factory<BackoffStrategy> {
  @Override
  public BackoffStrategy get() {
    return backoffStrategy();
  }

  public static SwatSocketModule_BackoffStrategyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackoffStrategy backoffStrategy() {
    return Preconditions.checkNotNullFromProvides(SwatSocketModule.INSTANCE.backoffStrategy());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so create() always returns the
   * same object.
   */
  private static final class InstanceHolder {
    private static final SwatSocketModule_BackoffStrategyFactory INSTANCE = new SwatSocketModule_BackoffStrategyFactory();
  }
}
