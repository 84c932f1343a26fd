/*
 * Builds TripListViewModel objects from four injected dependencies: a user repository, a trip-list
 * use case, an analytics repository and a coroutine dispatcher. The constructor only stores the
 * four providers. get() pulls one value from each provider and passes them to newInstance, which
 * calls the view model constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TripListViewModel_Factory implements Factory<TripListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TripListUseCase> useCaseProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TripListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TripListUseCase> useCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TripListViewModel get() {
    // The providers are read in constructor-argument order on every call, so each get() builds a
    // new view model. Whether the four dependencies are shared between view models depends on how
    // each provider is scoped.
    return newInstance(userRepositoryProvider.get(), useCaseProvider.get(), analyticsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * create only wraps the providers it is given, and nothing is resolved from them until get()
   * runs.
   */
  public static TripListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TripListUseCase> useCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TripListViewModel_Factory(userRepositoryProvider, useCaseProvider, analyticsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this static method to skip the
   * providers. The argument order must match the TripListViewModel constructor.
   */
  public static TripListViewModel newInstance(UserRepository userRepository,
      TripListUseCase useCase, AnalyticsRepository analyticsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new TripListViewModel(userRepository, useCase, analyticsRepository, ioDispatcher);
  }
}
