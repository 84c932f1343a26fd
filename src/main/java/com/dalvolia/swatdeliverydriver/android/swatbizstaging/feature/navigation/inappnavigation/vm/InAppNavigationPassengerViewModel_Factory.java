/*
 * Builds InAppNavigationPassengerViewModel for Dagger from three providers: the passenger
 * navigation use case, TripsCashCollector and SettingsMapThemeUseCase. get() resolves all three on
 * each call and passes them to newInstance, so every call returns a new view model.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNavigationPassengerViewModel_Factory implements Factory<InAppNavigationPassengerViewModel> {
  /**
   * The use case is held as the InAppNavigationPassengerUseCase interface, so whichever
   * implementation the graph binds is what the view model receives.
   */
  private final Provider<InAppNavigationPassengerUseCase> useCaseProvider;

  private final Provider<TripsCashCollector> tripsCashCollectorProvider;

  private final Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider;

  public InAppNavigationPassengerViewModel_Factory(
      Provider<InAppNavigationPassengerUseCase> useCaseProvider,
      Provider<TripsCashCollector> tripsCashCollectorProvider,
      Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tripsCashCollectorProvider = tripsCashCollectorProvider;
    this.settingsMapThemeUseCaseProvider = settingsMapThemeUseCaseProvider;
  }

  @Override
  public InAppNavigationPassengerViewModel get() {
    // All three providers are asked again on every call; any sharing comes from how they are
    // scoped, not from this factory.
    return newInstance(useCaseProvider.get(), tripsCashCollectorProvider.get(), settingsMapThemeUseCaseProvider.get());
  }

  public static InAppNavigationPassengerViewModel_Factory create(
      Provider<InAppNavigationPassengerUseCase> useCaseProvider,
      Provider<TripsCashCollector> tripsCashCollectorProvider,
      Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider) {
    return new InAppNavigationPassengerViewModel_Factory(useCaseProvider, tripsCashCollectorProvider, settingsMapThemeUseCaseProvider);
  }

  /**
   * Direct constructor call for callers that already hold the three dependencies.
   */
  public static InAppNavigationPassengerViewModel newInstance(
      InAppNavigationPassengerUseCase useCase, TripsCashCollector tripsCashCollector,
      SettingsMapThemeUseCase settingsMapThemeUseCase) {
    return new InAppNavigationPassengerViewModel(useCase, tripsCashCollector, settingsMapThemeUseCase);
  }
}
