/*
 * Dagger factory for the IO dispatcher: get() returns what DispatcherModule's providesIoDispatcher
 * gives, checked non-null, without caching it, and create() hands out one shared instance of this
 * stateless factory.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * The JVM builds INSTANCE once, thread-safely, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvidesIoDispatcherFactory INSTANCE = new DispatcherModule_ProvidesIoDispatcherFactory();
  }
}
