/*
 * Adapts KeyModule.provide() to Dagger's Factory<String>. create returns one shared instance from
 * a holder class. Both get() and the static provide() return the key string after
 * checkNotNullFromProvides, which throws if the @Provides method yields null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DemandEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DemandEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DemandEditorViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder on its first use, so the single instance is built only when
  // create() is first called.
  private static final class InstanceHolder {
    private static final DemandEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemandEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
