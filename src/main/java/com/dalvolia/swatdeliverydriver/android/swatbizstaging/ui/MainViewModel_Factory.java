/*
 * Builds MainViewModel instances for Dagger from four repository providers. The constructor or
 * create stores the providers. get() pulls one value from each and passes them in constructor
 * order to newInstance, the only place that calls the MainViewModel constructor. Because get()
 * asks the providers every time, each call returns a new view model, while each repository is new
 * or shared according to its own binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public MainViewModel_Factory(Provider<CompanyRepository> companyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The provider calls run left to right, so the company repository is obtained first, and if
    // any provider throws, no view model is built.
    return newInstance(companyRepositoryProvider.get(), userRepositoryProvider.get(), analyticsRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  // Only wraps the providers and resolves nothing until get() is called.
  public static MainViewModel_Factory create(Provider<CompanyRepository> companyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new MainViewModel_Factory(companyRepositoryProvider, userRepositoryProvider, analyticsRepositoryProvider, settingsRepositoryProvider);
  }

  // Being static, this lets a caller that already holds the four repositories build the view model
  // without wrapping them in providers.
  public static MainViewModel newInstance(CompanyRepository companyRepository,
      UserRepository userRepository, AnalyticsRepository analyticsRepository,
      SettingsRepository settingsRepository) {
    return new MainViewModel(companyRepository, userRepository, analyticsRepository, settingsRepository);
  }
}
