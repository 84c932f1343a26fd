/*
 * Registers MainViewModel with Hilt through two Dagger modules. One module binds the instance into
 * a map of ViewModel keyed by the class's fully qualified name, and the other adds that same name
 * to a set of strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This map key must be the same string that provide returns below, otherwise the key set and
     * the map would disagree about this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel";
    }
  }
}
