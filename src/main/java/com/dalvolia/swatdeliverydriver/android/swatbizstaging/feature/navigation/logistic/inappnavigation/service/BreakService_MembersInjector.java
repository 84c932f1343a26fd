/*
 * Fills the useCase and notificationImpl fields of a BreakService that already exists.
 * injectMembers takes one value from each provider, the ticker use case first and then the
 * notification, and writes each straight into the instance's fields, so those fields cannot be
 * private. The static per-field helpers let a caller assign a value without going through a
 * provider.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotificationImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase.TickerUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreakService_MembersInjector implements MembersInjector<BreakService> {
  private final Provider<TickerUseCase> useCaseProvider;

  private final Provider<BreakAlertNotificationImpl> notificationImplProvider;

  public BreakService_MembersInjector(Provider<TickerUseCase> useCaseProvider,
      Provider<BreakAlertNotificationImpl> notificationImplProvider) {
    this.useCaseProvider = useCaseProvider;
    this.notificationImplProvider = notificationImplProvider;
  }

  public static MembersInjector<BreakService> create(Provider<TickerUseCase> useCaseProvider,
      Provider<BreakAlertNotificationImpl> notificationImplProvider) {
    return new BreakService_MembersInjector(useCaseProvider, notificationImplProvider);
  }

  @Override
  public void injectMembers(BreakService instance) {
    // Each provider is queried once per call. If the useCase provider throws, notificationImpl is
    // never assigned.
    injectUseCase(instance, useCaseProvider.get());
    injectNotificationImpl(instance, notificationImplProvider.get());
  }

  public static void injectUseCase(BreakService instance, TickerUseCase useCase) {
    // Plain field write with no null check, so a null useCase is stored as given.
    instance.useCase = useCase;
  }

  public static void injectNotificationImpl(BreakService instance,
      BreakAlertNotificationImpl notificationImpl) {
    instance.notificationImpl = notificationImpl;
  }
}
