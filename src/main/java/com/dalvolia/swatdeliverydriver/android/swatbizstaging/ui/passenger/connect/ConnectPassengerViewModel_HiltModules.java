/*
 * Registers ConnectPassengerViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a map of ViewModel objects keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of strings. Both use one literal string, so a class rename or move
 * means editing both.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectPassengerViewModel_HiltModules {
  private ConnectPassengerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds instead of Provides: Dagger maps the concrete view model to ViewModel without a
     * factory method of its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel")
    public abstract ViewModel binds(ConnectPassengerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel";
    }
  }
}
