/*
 * Builds TripReviewViewModel instances for dependency injection. Each get() call pulls a
 * PaxListUseCase from the held provider and passes it to the constructor through newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TripReviewViewModel_Factory implements Factory<TripReviewViewModel> {
  // The provider is queried only inside get(), so the use case is resolved per view model and not
  // when the factory is built.
  private final Provider<PaxListUseCase> paxListUseCaseProvider;

  public TripReviewViewModel_Factory(Provider<PaxListUseCase> paxListUseCaseProvider) {
    this.paxListUseCaseProvider = paxListUseCaseProvider;
  }

  @Override
  public TripReviewViewModel get() {
    return newInstance(paxListUseCaseProvider.get());
  }

  public static TripReviewViewModel_Factory create(
      Provider<PaxListUseCase> paxListUseCaseProvider) {
    return new TripReviewViewModel_Factory(paxListUseCaseProvider);
  }

  // Static so that a caller already holding a PaxListUseCase can build the view model directly; it
  // adds no null check.
  public static TripReviewViewModel newInstance(PaxListUseCase paxListUseCase) {
    return new TripReviewViewModel(paxListUseCase);
  }
}
