/*
 * Supplies DemandEditorViewModel instances to Dagger through its Factory interface. The factory
 * holds only a Provider of DemandEditorUseCase. Each get() asks that provider for a use case and
 * passes it to newInstance, which calls the view model constructor. create wraps a provider into a
 * factory while the graph is wired, and newInstance serves callers that already hold a use case.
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
public final class DemandEditorViewModel_Factory implements Factory<DemandEditorViewModel> {
  private final Provider<DemandEditorUseCase> useCaseProvider;

  public DemandEditorViewModel_Factory(Provider<DemandEditorUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DemandEditorViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static DemandEditorViewModel_Factory create(
      Provider<DemandEditorUseCase> useCaseProvider) {
    return new DemandEditorViewModel_Factory(useCaseProvider);
  }

  public static DemandEditorViewModel newInstance(DemandEditorUseCase useCase) {
    return new DemandEditorViewModel(useCase);
  }
}
