/*
 * Supplies SettingsMapThemeUseCaseImpl to Dagger from three providers: Preferences,
 * SettingsRepository and SettingsContextWrapperUseCase. The factory holds only the providers, not
 * their values, so nothing is resolved until get runs. newInstance is the static path that takes
 * already built dependencies and skips the providers.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMapThemeUseCaseImpl_Factory implements Factory<SettingsMapThemeUseCaseImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SettingsContextWrapperUseCase> wrapperUseCaseProvider;

  public SettingsMapThemeUseCaseImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsContextWrapperUseCase> wrapperUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.wrapperUseCaseProvider = wrapperUseCaseProvider;
  }

  @Override
  public SettingsMapThemeUseCaseImpl get() {
    // Each call asks all three providers again, left to right, and constructs a new use case from
    // what they return; a provider that throws stops construction before the constructor runs.
    return newInstance(preferencesProvider.get(), settingsRepositoryProvider.get(), wrapperUseCaseProvider.get());
  }

  public static SettingsMapThemeUseCaseImpl_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsContextWrapperUseCase> wrapperUseCaseProvider) {
    return new SettingsMapThemeUseCaseImpl_Factory(preferencesProvider, settingsRepositoryProvider, wrapperUseCaseProvider);
  }

  public static SettingsMapThemeUseCaseImpl newInstance(Preferences preferences,
      SettingsRepository settingsRepository, SettingsContextWrapperUseCase wrapperUseCase) {
    // Argument order here must match the SettingsMapThemeUseCaseImpl constructor's parameter
    // order.
    return new SettingsMapThemeUseCaseImpl(preferences, settingsRepository, wrapperUseCase);
  }
}
