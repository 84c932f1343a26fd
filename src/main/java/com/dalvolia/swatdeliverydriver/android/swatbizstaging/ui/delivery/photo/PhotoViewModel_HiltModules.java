/*
 * Registers PhotoViewModel with Hilt: BindsModule puts it into the string-keyed ViewModel map and
 * KeyModule adds the same class-name string to the key set, so both entries name the same view
 * model. Every constructor here is private, so none of these classes is instantiated.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo;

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
public final class PhotoViewModel_HiltModules {
  private PhotoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel")
    public abstract ViewModel binds(PhotoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel";
    }
  }
}
