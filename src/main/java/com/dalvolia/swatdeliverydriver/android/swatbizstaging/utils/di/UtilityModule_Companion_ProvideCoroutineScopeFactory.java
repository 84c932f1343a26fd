/*
 * Exposes the CoroutineScope produced by UtilityModule.Companion.provideCoroutineScope() as a
 * Dagger Factory, using a single factory held in InstanceHolder.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class UtilityModule_Companion_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static UtilityModule_Companion_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    // Each call runs the module method again and throws if it returns null. Whether one scope is
    // reused depends on that method and on how the binding is scoped.
    return Preconditions.checkNotNullFromProvides(UtilityModule.Companion.provideCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final UtilityModule_Companion_ProvideCoroutineScopeFactory INSTANCE = new UtilityModule_Companion_ProvideCoroutineScopeFactory();
  }
}
