/*
 * Creates MapboxViewModel instances for dependency injection from four providers: RouteRepository,
 * NavigationMapBoxUseCase, PaxListUseCase and NodeRepository. Each get() call asks every provider
 * for an instance and hands them, in that fixed order, to newInstance, which calls the view model
 * constructor. Calling create() has the same effect as calling the public constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapboxViewModel_Factory implements Factory<MapboxViewModel> {
  // Providers are held rather than resolved instances, so the dependencies are obtained on each
  // get() call and not when the factory is built.
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<NavigationMapBoxUseCase> useCaseProvider;

  private final Provider<PaxListUseCase> paxListUseCaseProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  public MapboxViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<NavigationMapBoxUseCase> useCaseProvider,
      Provider<PaxListUseCase> paxListUseCaseProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.paxListUseCaseProvider = paxListUseCaseProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  @Override
  public MapboxViewModel get() {
    // The arguments follow the constructor's order. All four types differ, so any reordering would
    // fail to compile rather than pass the wrong dependency.
    return newInstance(routeRepositoryProvider.get(), useCaseProvider.get(), paxListUseCaseProvider.get(), nodeRepositoryProvider.get());
  }

  public static MapboxViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<NavigationMapBoxUseCase> useCaseProvider,
      Provider<PaxListUseCase> paxListUseCaseProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    return new MapboxViewModel_Factory(routeRepositoryProvider, useCaseProvider, paxListUseCaseProvider, nodeRepositoryProvider);
  }

  // Static entry point for callers whose dependencies are already resolved; it does no null checks
  // of its own.
  public static MapboxViewModel newInstance(RouteRepository routeRepository,
      NavigationMapBoxUseCase useCase, PaxListUseCase paxListUseCase,
      NodeRepository nodeRepository) {
    return new MapboxViewModel(routeRepository, useCase, paxListUseCase, nodeRepository);
  }
}
