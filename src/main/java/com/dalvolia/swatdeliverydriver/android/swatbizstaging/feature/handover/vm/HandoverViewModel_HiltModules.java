/*
 * Groups two Dagger modules for HandoverViewModel that use the same string, the class's fully
 * qualified name. BindsModule puts the view model into a map of ViewModel entries keyed by that
 * string. KeyModule adds the same string to a set of strings. Private constructors keep the outer
 * class and BindsModule from being instantiated.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HandoverViewModel_HiltModules {
  private HandoverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel")
    public abstract ViewModel binds(HandoverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel";
    }
  }
}
