/*
 * Creates PaxListViewModel objects for Dagger from a PaxListUseCase provider. get() fetches the
 * use case on each call and passes it through newInstance to the constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaxListViewModel_Factory implements Factory<PaxListViewModel> {
  private final Provider<PaxListUseCase> useCaseProvider;

  public PaxListViewModel_Factory(Provider<PaxListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PaxListViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static PaxListViewModel_Factory create(Provider<PaxListUseCase> useCaseProvider) {
    return new PaxListViewModel_Factory(useCaseProvider);
  }

  /**
   * Takes the use case directly, bypassing any provider.
   */
  public static PaxListViewModel newInstance(PaxListUseCase pluc) {
    return new PaxListViewModel(pluc);
  }
}
