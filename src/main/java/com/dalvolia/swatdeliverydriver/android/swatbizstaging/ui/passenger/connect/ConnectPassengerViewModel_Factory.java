/*
 * Creates ConnectPassengerViewModel objects from nine providers, one for each constructor
 * argument, including the SavedStateHandle. The providers are stored by the constructor, or by the
 * static create, and nothing is resolved until get() runs. Each get() resolves all nine in
 * parameter order and forwards them to newInstance, which is the single place that calls the view
 * model constructor. A failure in any provider propagates out of get(), and the providers after it
 * are not called.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

import androidx.lifecycle.SavedStateHandle;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectPassengerViewModel_Factory implements Factory<ConnectPassengerViewModel> {
  /**
   * Supplies the saved state handle for the view model; a handle of this kind is what
   * ConnectPassengerFragmentArgs.fromSavedStateHandle reads "vehicle_id" from.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PricingRepository> pricingRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Despite its generic name, this supplies the NavigationMapBoxUseCase interface; newInstance
   * receives it fifth, as nmbuc.
   */
  private final Provider<NavigationMapBoxUseCase> useCaseProvider;

  private final Provider<PaxListUseCase> paxUseCaseProvider;

  private final Provider<RouteOverviewUseCase> routeOverviewUseCaseProvider;

  /**
   * NavigationMapBoxUseCaseImpl_Factory also takes an InAppNavigationPassengerUseCase provider;
   * whether the two receive the same object depends on how that type is scoped.
   */
  private final Provider<InAppNavigationPassengerUseCase> inAppNavUseCaseProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ConnectPassengerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NavigationMapBoxUseCase> useCaseProvider,
      Provider<PaxListUseCase> paxUseCaseProvider,
      Provider<RouteOverviewUseCase> routeOverviewUseCaseProvider,
      Provider<InAppNavigationPassengerUseCase> inAppNavUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.useCaseProvider = useCaseProvider;
    this.paxUseCaseProvider = paxUseCaseProvider;
    this.routeOverviewUseCaseProvider = routeOverviewUseCaseProvider;
    this.inAppNavUseCaseProvider = inAppNavUseCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ConnectPassengerViewModel get() {
    // Providers resolve in constructor order; any new dependency has to be added here, in create,
    // and in newInstance at the same position.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), pricingRepositoryProvider.get(), preferencesProvider.get(), useCaseProvider.get(), paxUseCaseProvider.get(), routeOverviewUseCaseProvider.get(), inAppNavUseCaseProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Static form of the constructor; since all nine parameter types differ, passing arguments out
   * of order fails to compile.
   */
  public static ConnectPassengerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NavigationMapBoxUseCase> useCaseProvider,
      Provider<PaxListUseCase> paxUseCaseProvider,
      Provider<RouteOverviewUseCase> routeOverviewUseCaseProvider,
      Provider<InAppNavigationPassengerUseCase> inAppNavUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ConnectPassengerViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, pricingRepositoryProvider, preferencesProvider, useCaseProvider, paxUseCaseProvider, routeOverviewUseCaseProvider, inAppNavUseCaseProvider, analyticsRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without providers; the
   * short parameter names map one to one onto the use case types.
   */
  public static ConnectPassengerViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, PricingRepository pricingRepository, Preferences preferences,
      NavigationMapBoxUseCase nmbuc, PaxListUseCase pluc, RouteOverviewUseCase rouc,
      InAppNavigationPassengerUseCase ianpuc, AnalyticsRepository analyticsRepository) {
    return new ConnectPassengerViewModel(savedStateHandle, userRepository, pricingRepository, preferences, nmbuc, pluc, rouc, ianpuc, analyticsRepository);
  }
}
