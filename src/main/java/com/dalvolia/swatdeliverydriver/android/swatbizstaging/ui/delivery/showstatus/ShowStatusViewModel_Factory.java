/*
 * Builds ShowStatusViewModel instances for dependency injection. Each get() call pulls a
 * SavedStateHandle from the held provider and passes it to the constructor through newInstance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowStatusViewModel_Factory implements Factory<ShowStatusViewModel> {
  // The provider is queried only inside get(), not when the factory is built, so each view model
  // gets the handle current at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ShowStatusViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShowStatusViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static ShowStatusViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ShowStatusViewModel_Factory(savedStateHandleProvider);
  }

  // Static so that a caller already holding a SavedStateHandle can build the view model without
  // wrapping it in a provider.
  public static ShowStatusViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ShowStatusViewModel(savedStateHandle);
  }
}
