/*
 * Registers SettingsMenuViewModel with Hilt through two modules. BindsModule files the instance
 * into a ViewModel map under a string key, and KeyModule adds that same string to a set of keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsMenuViewModel_HiltModules {
  private SettingsMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel")
    public abstract ViewModel binds(SettingsMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel";
    }
  }
}
