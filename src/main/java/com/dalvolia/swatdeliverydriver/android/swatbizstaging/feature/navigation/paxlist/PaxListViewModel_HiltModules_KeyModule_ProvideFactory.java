/*
 * Dagger factory for the key string that KeyModule contributes. get() and provide() both delegate
 * to KeyModule.provide() and reject a null result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaxListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaxListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaxListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds a single shared factory, created lazily when the holder class is first used, and every
   * create() call returns it; sharing works because the factory has no state.
   */
  private static final class InstanceHolder {
    private static final PaxListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaxListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
