/*
 * Supplies the NodeDeliveryViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NodeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NodeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(NodeDeliveryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single shared instance until create() first reads it,
   * which is enough because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final NodeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NodeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
