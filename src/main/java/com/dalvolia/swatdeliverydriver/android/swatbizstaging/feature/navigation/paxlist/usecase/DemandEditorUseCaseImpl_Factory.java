/*
 * Produces DemandEditorUseCaseImpl objects for Dagger from three providers: the pricing
 * repository, the preferences and the project repository. The constructor and create() only store
 * the providers. get() reads each provider once per call, in that order, and passes the values
 * through newInstance to the constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemandEditorUseCaseImpl_Factory implements Factory<DemandEditorUseCaseImpl> {
  private final Provider<PricingRepository> pricingRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public DemandEditorUseCaseImpl_Factory(
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public DemandEditorUseCaseImpl get() {
    // If one provider throws, the providers after it are not queried and no instance is built.
    return newInstance(pricingRepositoryProvider.get(), preferencesProvider.get(), projectRepositoryProvider.get());
  }

  public static DemandEditorUseCaseImpl_Factory create(
      Provider<PricingRepository> pricingRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new DemandEditorUseCaseImpl_Factory(pricingRepositoryProvider, preferencesProvider, projectRepositoryProvider);
  }

  /**
   * Builds directly from values already in hand. The argument order here mirrors the
   * constructor's: pricing, preferences, project.
   */
  public static DemandEditorUseCaseImpl newInstance(PricingRepository pricingRepository,
      Preferences preferences, ProjectRepository projectRepository) {
    return new DemandEditorUseCaseImpl(pricingRepository, preferences, projectRepository);
  }
}
