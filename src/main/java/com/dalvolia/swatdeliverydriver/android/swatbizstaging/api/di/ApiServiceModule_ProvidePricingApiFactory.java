/*
 * Exposes the PricingApi that ApiServiceModule.providePricingApi creates from a RetrofitComponent.
 * The instance route resolves the component per call through its provider. The static route takes
 * one the caller already has.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.PricingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidePricingApiFactory implements Factory<PricingApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvidePricingApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public PricingApi get() {
    // The component is fetched when get runs, not when the factory is built, and the module is
    // asked again every time.
    return providePricingApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvidePricingApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvidePricingApiFactory(module, componentProvider);
  }

  public static PricingApi providePricingApi(ApiServiceModule module, RetrofitComponent component) {
    // Throws NullPointerException if providePricingApi returns null, so consumers never receive a
    // null PricingApi.
    return Preconditions.checkNotNullFromProvides(module.providePricingApi(component));
  }
}
