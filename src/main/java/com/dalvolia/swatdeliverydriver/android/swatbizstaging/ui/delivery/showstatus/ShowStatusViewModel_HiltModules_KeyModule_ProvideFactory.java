/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * delegate to KeyModule.provide and pass the result through a not-null check, while create() hands
 * out one shared instance that holds no state.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShowStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShowStatusViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is built on the first create() call, and JVM class initialisation makes
  // that creation thread-safe.
  private static final class InstanceHolder {
    private static final ShowStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
