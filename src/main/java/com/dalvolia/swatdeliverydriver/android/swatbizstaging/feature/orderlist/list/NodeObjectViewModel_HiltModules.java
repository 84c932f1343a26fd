/*
 * Registers NodeObjectViewModel with the ViewModel multibindings through two nested modules.
 * BindsModule puts the instance into a Map<String, ViewModel> under its class-name key, and
 * KeyModule adds the same name to a Set<String>.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NodeObjectViewModel_HiltModules {
  private NodeObjectViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel")
    public abstract ViewModel binds(NodeObjectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds character for character, so the set entry
      // and the map entry name the same class.
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel";
    }
  }
}
