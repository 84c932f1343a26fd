/*
 * Registers InAppNavigationPassengerViewModel with Hilt's view model lookup through two modules.
 * One module maps the class name to the view model, and the other adds the same name to a set of
 * keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InAppNavigationPassengerViewModel_HiltModules {
  private InAppNavigationPassengerViewModel_HiltModules() {
  }

  /**
   * Puts the view model into a multibound map keyed by its fully qualified class name, so Hilt can
   * find it by class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string that KeyModule provides; if either one is renamed alone,
     * the view model will not be found at runtime.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel")
    public abstract ViewModel binds(InAppNavigationPassengerViewModel vm);
  }

  /**
   * Adds the view model's class name to a multibound set of strings; the name must match the key
   * used in BindsModule.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel";
    }
  }
}
