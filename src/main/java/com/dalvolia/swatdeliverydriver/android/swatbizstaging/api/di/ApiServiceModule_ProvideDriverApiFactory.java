/*
 * Exposes the DriverApi that ApiServiceModule.provideDriverApi creates from a RetrofitComponent.
 * The component comes from a provider, so the one this factory receives decides which
 * RetrofitComponent variant backs the service.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.DriverApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideDriverApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public DriverApi get() {
    // The component is resolved on each get call, and provideDriverApi runs again with no caching
    // in this class.
    return provideDriverApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideDriverApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideDriverApiFactory(module, componentProvider);
  }

  public static DriverApi provideDriverApi(ApiServiceModule module, RetrofitComponent component) {
    // A null DriverApi from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDriverApi(component));
  }
}
