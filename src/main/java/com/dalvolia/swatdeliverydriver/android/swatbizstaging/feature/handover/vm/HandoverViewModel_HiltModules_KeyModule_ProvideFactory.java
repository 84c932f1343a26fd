/*
 * Factory of String for KeyModule.provide. get() and the static provide() both return the view
 * model's key string after Dagger's Preconditions rejects a null result. create() returns one
 * shared instance, which the nested holder class builds on first access.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HandoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HandoverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HandoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HandoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
