/*
 * Dagger factory that supplies the view model's key string from KeyModule.provide(). It passes the
 * value through a not-null check and uses one shared instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppNavigationPassengerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppNavigationPassengerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails at once if the @Provides method returns null, so the string
    // set never receives a null entry.
    return Preconditions.checkNotNullFromProvides(InAppNavigationPassengerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the single factory instance is created lazily on the first create() call, and
   * class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final InAppNavigationPassengerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppNavigationPassengerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
