/*
 * Factory for the name string from KeyModule.provide. It holds no state, so create always returns
 * one shared instance kept in InstanceHolder. provide throws if the module method returns null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteOverviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE only when create first reads it, and class initialization
   * runs just once.
   */
  private static final class InstanceHolder {
    private static final RouteOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
