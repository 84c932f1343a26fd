/*
 * Supplies LoginUseCaseImpl instances to Dagger and holds one Provider for each constructor
 * dependency. create wraps the four providers. get pulls a current value from each provider and
 * passes them to newInstance. newInstance is the only place the constructor is invoked, so callers
 * that already hold the four objects can use it directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  /**
   * Providers are stored instead of values so that no dependency is resolved until an instance is
   * actually requested.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  public LoginUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // Arguments are resolved left to right in constructor order: user repository, preferences,
    // project repository, then simulation repository. An exception from any provider stops
    // construction before the constructor runs.
    return newInstance(userRepositoryProvider.get(), preferencesProvider.get(), projectRepositoryProvider.get(), simulationRepositoryProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider) {
    return new LoginUseCaseImpl_Factory(userRepositoryProvider, preferencesProvider, projectRepositoryProvider, simulationRepositoryProvider);
  }

  public static LoginUseCaseImpl newInstance(UserRepository userRepository, Preferences preferences,
      ProjectRepository projectRepository, SimulationRepository simulationRepository) {
    return new LoginUseCaseImpl(userRepository, preferences, projectRepository, simulationRepository);
  }
}
