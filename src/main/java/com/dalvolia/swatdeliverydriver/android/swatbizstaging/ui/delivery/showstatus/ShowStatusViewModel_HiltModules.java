/*
 * Registers ShowStatusViewModel with Hilt's view-model lookup. BindsModule puts the instance into
 * a map keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShowStatusViewModel_HiltModules {
  private ShowStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text is identical to the string KeyModule.provide returns; both name this view
     * model class.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel")
    public abstract ViewModel binds(ShowStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel";
    }
  }
}
