/*
 * Registers LoginComposeViewModel with Hilt through two Dagger modules. One module maps the class
 * name to the view model binding. The other adds the same name to a set of keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginComposeViewModel_HiltModules {
  private LoginComposeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the string that KeyModule returns, so that the map entry and the
     * set entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel")
    public abstract ViewModel binds(LoginComposeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel";
    }
  }
}
