/*
 * Registers ConnectDeliveryViewModel with Hilt through two Dagger modules. One binds the instance
 * into a map of ViewModel keyed by its fully qualified class name, and the other contributes that
 * same name to a set of strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectDeliveryViewModel_HiltModules {
  private ConnectDeliveryViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must match the string that provide returns below character for character, otherwise
     * the map entry and the key set name different view models.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel")
    public abstract ViewModel binds(ConnectDeliveryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel";
    }
  }
}
