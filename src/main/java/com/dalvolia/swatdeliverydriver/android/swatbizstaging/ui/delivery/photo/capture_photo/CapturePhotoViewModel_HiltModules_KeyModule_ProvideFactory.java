/*
 * Supplies the KeyModule string to Dagger as a Factory<String>. create returns one shared instance
 * held in a holder class. get and provide both return KeyModule.provide after a non-null check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CapturePhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CapturePhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returned null.
    return Preconditions.checkNotNullFromProvides(CapturePhotoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialized on the first call to create, so the single instance is built once,
     * lazily, and without explicit locking.
     */
    private static final CapturePhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CapturePhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
