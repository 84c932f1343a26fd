/*
 * Supplies a String value to Dagger: get() and the static provide() both call KeyModule.provide()
 * and pass the result through checkNotNullFromProvides, which throws NullPointerException if it is
 * null. The factory keeps no state, so create() hands out one shared instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectDeliveryViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded on the first create() call, so the shared instance is built once,
  // lazily, by JVM class initialization.
  private static final class InstanceHolder {
    private static final ConnectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
