/*
 * Builds SettingsMenuViewModel for Dagger from a SettingsMapThemeUseCase provider and a
 * SettingsRepository provider. create stores both providers, and get resolves them and hands the
 * results to newInstance. newInstance is also the entry point when both dependencies are already
 * at hand.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMenuViewModel_Factory implements Factory<SettingsMenuViewModel> {
  private final Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsMenuViewModel_Factory(
      Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsMapThemeUseCaseProvider = settingsMapThemeUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsMenuViewModel get() {
    // The use-case provider is queried before the repository provider, and a new view model is
    // built on every call.
    return newInstance(settingsMapThemeUseCaseProvider.get(), settingsRepositoryProvider.get());
  }

  public static SettingsMenuViewModel_Factory create(
      Provider<SettingsMapThemeUseCase> settingsMapThemeUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsMenuViewModel_Factory(settingsMapThemeUseCaseProvider, settingsRepositoryProvider);
  }

  public static SettingsMenuViewModel newInstance(
      SettingsMapThemeUseCase settingsMapThemeUseCase,
      SettingsRepository settingsRepository) {
    // Direct constructor call; nothing is cached, so two calls yield two distinct view models.
    return new SettingsMenuViewModel(settingsMapThemeUseCase, settingsRepository);
  }
}
