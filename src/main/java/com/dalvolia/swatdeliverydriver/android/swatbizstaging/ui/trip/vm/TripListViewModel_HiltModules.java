/*
 * Registers TripListViewModel with Dagger multibindings. BindsModule puts the view model into a
 * map of ViewModel keyed by String, and KeyModule adds the same fully qualified class name to a
 * set of strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripListViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel")
    public abstract ViewModel binds(TripListViewModel vm);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel";
    }

    private KeyModule() {
    }
  }

  private TripListViewModel_HiltModules() {
  }
}
