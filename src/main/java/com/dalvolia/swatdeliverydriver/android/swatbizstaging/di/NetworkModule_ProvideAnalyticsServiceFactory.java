/*
 * Turns a RetrofitComponent into an AnalyticsApi by handing it to the NetworkModule singleton. The
 * component comes from a Provider at get() time, and the static provideAnalyticsService lets the
 * component be passed in directly with the same null check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.AnalyticsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsApi> {
  private final Provider<RetrofitComponent> componentProvider;

  public NetworkModule_ProvideAnalyticsServiceFactory(
      Provider<RetrofitComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public AnalyticsApi get() {
    // The component is resolved on each call, and the result is not stored, so repeated get()
    // calls reach the module each time.
    return provideAnalyticsService(componentProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsServiceFactory create(
      Provider<RetrofitComponent> componentProvider) {
    return new NetworkModule_ProvideAnalyticsServiceFactory(componentProvider);
  }

  public static AnalyticsApi provideAnalyticsService(RetrofitComponent component) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAnalyticsService(component));
  }
}
