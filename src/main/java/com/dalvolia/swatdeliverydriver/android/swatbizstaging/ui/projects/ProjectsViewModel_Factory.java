/*
 * Creates ProjectsViewModel instances for Dagger. The factory holds a Provider for UserRepository,
 * and on each get it asks that provider for a repository and passes it to the view model through
 * newInstance. The static create and newInstance methods let wiring code either obtain the factory
 * or build a view model directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProjectsViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProjectsViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ProjectsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProjectsViewModel_Factory(userRepositoryProvider);
  }

  public static ProjectsViewModel newInstance(UserRepository userRepository) {
    return new ProjectsViewModel(userRepository);
  }
}
