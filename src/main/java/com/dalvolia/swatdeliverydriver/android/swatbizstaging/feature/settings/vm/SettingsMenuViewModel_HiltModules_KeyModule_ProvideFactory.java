/*
 * Exposes KeyModule.provide as a Dagger Factory of the view model's key string, shared as one
 * stateless instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SettingsMenuViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Delays creating INSTANCE until create first runs; class initialization guarantees a single
   * creation.
   */
  private static final class InstanceHolder {
    private static final SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
