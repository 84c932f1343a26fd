/*
 * Registers ProjectsViewModel with Hilt's view model support. KeyModule adds the class's fully
 * qualified name to a set of view model keys. BindsModule maps that same string to the
 * ProjectsViewModel binding. Both use identical strings so that the key set and the map entry stay
 * aligned.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectsViewModel_HiltModules {
  private ProjectsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel")
    public abstract ViewModel binds(ProjectsViewModel vm);
  }
}
