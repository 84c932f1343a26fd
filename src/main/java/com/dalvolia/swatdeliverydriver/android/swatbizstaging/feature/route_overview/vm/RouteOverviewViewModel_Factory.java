/*
 * Dagger factory for RouteOverviewViewModel. It keeps providers for the use case and the project
 * repository, resolves both on each get call, and passes them to newInstance. newInstance calls
 * the view model constructor, so every get returns a new view model.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOverviewViewModel_Factory implements Factory<RouteOverviewViewModel> {
  private final Provider<RouteOverviewUseCase> useCaseProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public RouteOverviewViewModel_Factory(Provider<RouteOverviewUseCase> useCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public RouteOverviewViewModel get() {
    // The use case is resolved before the project repository, matching the constructor's parameter
    // order.
    return newInstance(useCaseProvider.get(), projectRepositoryProvider.get());
  }

  public static RouteOverviewViewModel_Factory create(
      Provider<RouteOverviewUseCase> useCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new RouteOverviewViewModel_Factory(useCaseProvider, projectRepositoryProvider);
  }

  public static RouteOverviewViewModel newInstance(RouteOverviewUseCase useCase,
      ProjectRepository projectRepository) {
    return new RouteOverviewViewModel(useCase, projectRepository);
  }
}
