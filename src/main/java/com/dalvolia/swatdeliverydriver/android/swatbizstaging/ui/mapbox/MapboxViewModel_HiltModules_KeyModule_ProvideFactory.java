/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * delegate to KeyModule.provide behind a not-null check, and create() returns one shared instance
 * that holds no state.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapboxViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is built on the first create() call, and JVM class initialisation makes
  // that creation thread-safe.
  private static final class InstanceHolder {
    private static final MapboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
