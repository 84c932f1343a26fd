/*
 * Hands out, through one shared stateless Dagger factory, the string from
 * ServicesViewModel_HiltModules.KeyModule.provide().
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from that provide() makes checkNotNullFromProvides throw instead of returning it.
    return Preconditions.checkNotNullFromProvides(ServicesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised only when create() first reads INSTANCE, giving lazy creation with
   * no lock.
   */
  private static final class InstanceHolder {
    private static final ServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
