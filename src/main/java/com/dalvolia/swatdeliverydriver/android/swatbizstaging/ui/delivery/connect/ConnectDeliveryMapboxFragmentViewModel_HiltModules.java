/*
 * Registers the connect-delivery map fragment's view model with Hilt through two Dagger modules.
 * One binds the instance into a map of ViewModel keyed by its fully qualified class name, and the
 * other adds that same name to a set of strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectDeliveryMapboxFragmentViewModel_HiltModules {
  private ConnectDeliveryMapboxFragmentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This map key must be the same string that provide returns below so that the key set and the
     * map agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel")
    public abstract ViewModel binds(ConnectDeliveryMapboxFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel";
    }
  }
}
