/*
 * Supplies SwatPollingImpl objects to Dagger, wiring in project and vehicle repositories, the
 * middleware, a coroutine scope and a network connection manager. Only the five providers are
 * held. Get resolves each one on demand and hands the values to newInstance, which calls the
 * constructor in the same order. Because the CoroutineScope also comes from a provider, the
 * polling object receives whatever scope the graph binds rather than making its own.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SwatPollingImpl_Factory implements Factory<SwatPollingImpl> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SwatMiddleware> middlewareProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Typed as NetworkConnectionManager; the value ends up in the constructor argument named
   * serviceInternetManager.
   */
  private final Provider<NetworkConnectionManager> serviceInternetManagerProvider;

  public SwatPollingImpl_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SwatMiddleware> middlewareProvider, Provider<CoroutineScope> scopeProvider,
      Provider<NetworkConnectionManager> serviceInternetManagerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.middlewareProvider = middlewareProvider;
    this.scopeProvider = scopeProvider;
    this.serviceInternetManagerProvider = serviceInternetManagerProvider;
  }

  @Override
  public SwatPollingImpl get() {
    // Each get asks all five providers again and always constructs a new SwatPollingImpl. Any
    // failure in one provider stops construction before the constructor runs.
    return newInstance(projectRepositoryProvider.get(), vehicleRepositoryProvider.get(), middlewareProvider.get(), scopeProvider.get(), serviceInternetManagerProvider.get());
  }

  public static SwatPollingImpl_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SwatMiddleware> middlewareProvider, Provider<CoroutineScope> scopeProvider,
      Provider<NetworkConnectionManager> serviceInternetManagerProvider) {
    return new SwatPollingImpl_Factory(projectRepositoryProvider, vehicleRepositoryProvider, middlewareProvider, scopeProvider, serviceInternetManagerProvider);
  }

  /**
   * Lets code outside Dagger build the object directly from dependencies it has already resolved.
   */
  public static SwatPollingImpl newInstance(ProjectRepository projectRepository,
      VehicleRepository vehicleRepository, SwatMiddleware middleware, CoroutineScope scope,
      NetworkConnectionManager serviceInternetManager) {
    return new SwatPollingImpl(projectRepository, vehicleRepository, middleware, scope, serviceInternetManager);
  }
}
