/*
 * Hands Dagger the string from PhotoViewModel_HiltModules.KeyModule.provide(), either through
 * get() or the static provide(), and throws if that call returns null. The factory holds no state,
 * so create() always returns one shared instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
