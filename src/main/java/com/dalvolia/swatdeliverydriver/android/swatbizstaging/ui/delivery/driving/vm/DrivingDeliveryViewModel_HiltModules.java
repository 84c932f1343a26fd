/*
 * Registers DrivingDeliveryViewModel with Hilt in two parts. BindsModule puts the view model into
 * a string-keyed ViewModel map, and KeyModule adds the same class-name string to a set of keys, so
 * both entries name one view model.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrivingDeliveryViewModel_HiltModules {
  private DrivingDeliveryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this binding itself; the view model is exposed as a ViewModel under its
     * class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel")
    public abstract ViewModel binds(DrivingDeliveryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel";
    }
  }
}
