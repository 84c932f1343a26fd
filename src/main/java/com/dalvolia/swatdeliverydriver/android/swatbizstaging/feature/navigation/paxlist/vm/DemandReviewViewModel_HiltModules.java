/*
 * Registers DemandReviewViewModel for Hilt view-model lookup. BindsModule places the instance into
 * a ViewModel map under the class's fully qualified name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DemandReviewViewModel_HiltModules {
  private DemandReviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel")
    public abstract ViewModel binds(DemandReviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule character for character, so both entries refer to
      // the same class; keep the two in step when renaming.
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel";
    }
  }
}
