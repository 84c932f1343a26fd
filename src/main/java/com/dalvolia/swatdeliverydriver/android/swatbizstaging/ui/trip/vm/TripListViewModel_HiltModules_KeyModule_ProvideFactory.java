/*
 * Supplies the key string from TripListViewModel_HiltModules.KeyModule as a Dagger Factory,
 * through one shared factory instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TripListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(TripListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so the single factory is created the first
     * time create() runs.
     */
    private static final TripListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
