/*
 * Supplies the view model's key string to Dagger through one shared factory: create returns the
 * holder's instance, and get and provide both call KeyModule.provide and fail on a null result
 * through checkNotNullFromProvides.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrivingDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrivingDeliveryViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised on first access, so the single instance is built lazily at the
  // first create() call without explicit locking.
  private static final class InstanceHolder {
    private static final DrivingDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
