/*
 * Registers ServicesViewModel with Hilt's view model support. KeyModule adds the class's fully
 * qualified name to a set of view model keys. BindsModule maps that same string to the
 * ServicesViewModel binding. Both must use the identical string, so a rename has to change both
 * places.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServicesViewModel_HiltModules {
  private ServicesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel")
    public abstract ViewModel binds(ServicesViewModel vm);
  }
}
