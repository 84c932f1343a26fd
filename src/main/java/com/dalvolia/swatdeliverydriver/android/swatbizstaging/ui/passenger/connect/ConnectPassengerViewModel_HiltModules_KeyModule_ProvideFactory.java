/*
 * Dagger factory for the class-name string that KeyModule contributes to the key set. get() and
 * the static provide() both call KeyModule.provide() and reject a null result through
 * checkNotNullFromProvides. create() returns one shared instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectPassengerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectPassengerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectPassengerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only on the first create() call, so the single instance is
   * built lazily and safely across threads by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final ConnectPassengerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectPassengerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
