/*
 * Provides the map fragment view model's key as a Dagger factory of String by delegating to
 * KeyModule.provide. create() returns one shared instance held in a nested holder class, which the
 * JVM initializes on first access. Both get() and the static provide() return the key only after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectDeliveryMapboxFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectDeliveryMapboxFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectDeliveryMapboxFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectDeliveryMapboxFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectDeliveryMapboxFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
