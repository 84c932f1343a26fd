/*
 * Dagger factory for HandoverViewModel that holds one HandoverUseCase provider. Each get() pulls a
 * use case from it and hands it to newInstance, which calls the constructor, so every get() builds
 * a separate view model. create() only wraps the constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase.HandoverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandoverViewModel_Factory implements Factory<HandoverViewModel> {
  private final Provider<HandoverUseCase> useCaseProvider;

  public HandoverViewModel_Factory(Provider<HandoverUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HandoverViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static HandoverViewModel_Factory create(Provider<HandoverUseCase> useCaseProvider) {
    return new HandoverViewModel_Factory(useCaseProvider);
  }

  public static HandoverViewModel newInstance(HandoverUseCase useCase) {
    return new HandoverViewModel(useCase);
  }
}
