/*
 * Builds a DrivingDeliveryViewModel for Dagger from nine providers, one per constructor parameter.
 * The constructor and create only store the providers without calling them. Each get() then
 * resolves all nine and passes them to newInstance, which calls the view model's constructor. The
 * stored providers are the only state kept between calls, so each get() yields a new view model;
 * whether its dependencies are fresh or shared is decided by the providers themselves.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm;

import androidx.lifecycle.SavedStateHandle;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrivingDeliveryViewModel_Factory implements Factory<DrivingDeliveryViewModel> {
  // Providers are held rather than values, so no dependency is resolved until get() is called.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<NodeDeliveryUseCase> nodeDeliveryUseCaseProvider;

  private final Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider;

  public DrivingDeliveryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NodeDeliveryUseCase> nodeDeliveryUseCaseProvider,
      Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider) {
    // Assignment only: a null provider is not checked here and would surface as a
    // NullPointerException at the first get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.nodeDeliveryUseCaseProvider = nodeDeliveryUseCaseProvider;
    this.settingsMapThemeUseCaseProvider = settingsMapThemeUseCaseProvider;
  }

  // Resolves the providers left to right in constructor order on every call; if one throws, the
  // call ends before any view model is constructed.
  @Override
  public DrivingDeliveryViewModel get() {
    return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), nodeRepositoryProvider.get(), preferencesProvider.get(), routeRepositoryProvider.get(), driverRepositoryProvider.get(), analyticsRepositoryProvider.get(), nodeDeliveryUseCaseProvider.get(), settingsMapThemeUseCaseProvider.get());
  }

  // Equivalent to the constructor as a static entry point; no provider is called here, so the cost
  // and any failures of resolution show up only at get().
  public static DrivingDeliveryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NodeDeliveryUseCase> nodeDeliveryUseCaseProvider,
      Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider) {
    return new DrivingDeliveryViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, nodeRepositoryProvider, preferencesProvider, routeRepositoryProvider, driverRepositoryProvider, analyticsRepositoryProvider, nodeDeliveryUseCaseProvider, settingsMapThemeUseCaseProvider);
  }

  // Builds the view model from values that are already resolved, bypassing the providers; the nine
  // parameter types are all distinct, so passing arguments in the wrong order fails to compile
  // rather than mixing up dependencies.
  public static DrivingDeliveryViewModel newInstance(SavedStateHandle savedStateHandle,
      VehicleRepository vehicleRepository, NodeRepository nodeRepository, Preferences preferences,
      RouteRepository routeRepository, DriverRepository driverRepository,
      AnalyticsRepository analyticsRepository, NodeDeliveryUseCase nodeDeliveryUseCase,
      SettingsMapThemeUseCase settingsMapThemeUseCase) {
    return new DrivingDeliveryViewModel(savedStateHandle, vehicleRepository, nodeRepository, preferences, routeRepository, driverRepository, analyticsRepository, nodeDeliveryUseCase, settingsMapThemeUseCase);
  }
}
