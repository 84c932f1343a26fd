/*
 * Supplies a CoroutineDispatcher from the DispatcherModule singleton. It needs no dependencies, so
 * one shared factory instance serves every caller.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvidesMainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainImmediateDispatcher();
  }

  public static DispatcherModule_ProvidesMainImmediateDispatcherFactory create() {
    // The holder class is initialised on the first create() call, and the JVM does that only once,
    // so INSTANCE is built lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainImmediateDispatcher() {
    // A null result from the module becomes a NullPointerException here instead of a null
    // dispatcher.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesMainImmediateDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new DispatcherModule_ProvidesMainImmediateDispatcherFactory();
  }
}
