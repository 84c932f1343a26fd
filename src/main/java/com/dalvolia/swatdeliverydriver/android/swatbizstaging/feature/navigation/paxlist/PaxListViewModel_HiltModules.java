/*
 * Registers PaxListViewModel with Hilt's view model lookup. BindsModule adds it to a map of
 * ViewModel entries keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaxListViewModel_HiltModules {
  /**
   * The private constructor is here because the class only groups the two nested modules.
   */
  private PaxListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string must stay identical to the one KeyModule returns, or the two
     * registrations no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel")
    public abstract ViewModel binds(PaxListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel";
    }
  }
}
