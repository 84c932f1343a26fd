/*
 * Lets the dependency injection component fill the injected fields of a ProjectsFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects;

public interface ProjectsFragment_GeneratedInjector {
  void injectProjectsFragment(ProjectsFragment projectsFragment);
}
