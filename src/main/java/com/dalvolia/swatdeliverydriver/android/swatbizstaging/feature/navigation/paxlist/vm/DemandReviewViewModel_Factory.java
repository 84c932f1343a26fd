/*
 * Supplies DemandReviewViewModel instances to Dagger; the review view model is built from the same
 * DemandEditorUseCase type as the editor one. Each get() asks the held Provider for a use case and
 * passes it to newInstance, which calls the constructor. create builds the factory for graph
 * wiring, and newInstance serves callers that already hold a use case.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DemandReviewViewModel_Factory implements Factory<DemandReviewViewModel> {
  private final Provider<DemandEditorUseCase> useCaseProvider;

  public DemandReviewViewModel_Factory(Provider<DemandEditorUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DemandReviewViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static DemandReviewViewModel_Factory create(
      Provider<DemandEditorUseCase> useCaseProvider) {
    return new DemandReviewViewModel_Factory(useCaseProvider);
  }

  public static DemandReviewViewModel newInstance(DemandEditorUseCase useCase) {
    return new DemandReviewViewModel(useCase);
  }
}
