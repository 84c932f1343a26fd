/*
 * Hilt modules that register RouteOverviewViewModel. KeyModule adds the class's fully qualified
 * name to a set of strings, and BindsModule puts the view model into a ViewModel map under that
 * same string key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteOverviewViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private RouteOverviewViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string KeyModule provides exactly, character for character, so
     * the set entry and the map entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel")
    public abstract ViewModel binds(RouteOverviewViewModel vm);
  }
}
