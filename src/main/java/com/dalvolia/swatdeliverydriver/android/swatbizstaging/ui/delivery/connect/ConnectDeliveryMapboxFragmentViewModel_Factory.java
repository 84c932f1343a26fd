/*
 * Creates the map fragment's view model for Dagger from a route overview use case provider and a
 * project repository provider. The constructor or create stores the two providers. get() asks each
 * provider once per call and forwards the values to newInstance, the only place that calls the
 * view model constructor, so each call yields a new view model.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConnectDeliveryMapboxFragmentViewModel_Factory implements Factory<ConnectDeliveryMapboxFragmentViewModel> {
  private final Provider<RouteOverviewUseCase> useCaseProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public ConnectDeliveryMapboxFragmentViewModel_Factory(
      Provider<RouteOverviewUseCase> useCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ConnectDeliveryMapboxFragmentViewModel get() {
    // The use case is requested before the repository, and a provider that throws stops
    // construction.
    return newInstance(useCaseProvider.get(), projectRepositoryProvider.get());
  }

  public static ConnectDeliveryMapboxFragmentViewModel_Factory create(
      Provider<RouteOverviewUseCase> useCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new ConnectDeliveryMapboxFragmentViewModel_Factory(useCaseProvider, projectRepositoryProvider);
  }

  // Being static, this lets a caller that already holds both dependencies build the view model
  // without providers.
  public static ConnectDeliveryMapboxFragmentViewModel newInstance(RouteOverviewUseCase useCase,
      ProjectRepository projectRepository) {
    return new ConnectDeliveryMapboxFragmentViewModel(useCase, projectRepository);
  }
}
