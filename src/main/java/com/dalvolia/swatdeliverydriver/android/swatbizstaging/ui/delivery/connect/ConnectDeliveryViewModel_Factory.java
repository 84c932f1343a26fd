/*
 * Builds ConnectDeliveryViewModel instances for Dagger from nine providers: a SavedStateHandle,
 * preferences, a navigation use case, and the user, node, driver, analytics, project and vehicle
 * repositories. The constructor or create only stores the providers. get() draws one value from
 * each in parameter order and passes them to newInstance, the only place that calls the view model
 * constructor. Each get() call therefore yields a new view model, while each dependency is new or
 * shared according to its own binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

import androidx.lifecycle.SavedStateHandle;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConnectDeliveryViewModel_Factory implements Factory<ConnectDeliveryViewModel> {
  // Under Hilt this handle comes from the view model's own scope, so each view model receives a
  // separate instance rather than a shared one.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  // Stored as useCaseProvider here but passed to the view model as its last parameter, named
  // nmbuc.
  private final Provider<NavigationMapBoxUseCase> useCaseProvider;

  public ConnectDeliveryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NavigationMapBoxUseCase> useCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ConnectDeliveryViewModel get() {
    // The nine provider calls run left to right, and if one throws, the values already obtained
    // are dropped and no view model is created.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), nodeRepositoryProvider.get(), driverRepositoryProvider.get(), preferencesProvider.get(), analyticsRepositoryProvider.get(), projectRepositoryProvider.get(), vehicleRepositoryProvider.get(), useCaseProvider.get());
  }

  // Only wraps the providers, and no dependency is resolved until get() is called on the returned
  // factory.
  public static ConnectDeliveryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NavigationMapBoxUseCase> useCaseProvider) {
    return new ConnectDeliveryViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, nodeRepositoryProvider, driverRepositoryProvider, preferencesProvider, analyticsRepositoryProvider, projectRepositoryProvider, vehicleRepositoryProvider, useCaseProvider);
  }

  // Accepts dependencies that are already built, so a caller can create the view model directly
  // without providers, but the arguments must follow the constructor's order.
  public static ConnectDeliveryViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, NodeRepository nodeRepository,
      DriverRepository driverRepository, Preferences preferences,
      AnalyticsRepository analyticsRepository, ProjectRepository projectRepository,
      VehicleRepository vehicleRepository, NavigationMapBoxUseCase nmbuc) {
    return new ConnectDeliveryViewModel(savedStateHandle, userRepository, nodeRepository, driverRepository, preferences, analyticsRepository, projectRepository, vehicleRepository, nmbuc);
  }
}
