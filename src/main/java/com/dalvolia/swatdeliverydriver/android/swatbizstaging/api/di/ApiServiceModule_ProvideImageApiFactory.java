/*
 * Exposes the ImageApi that ApiServiceModule.provideImageApi creates from a RetrofitComponent.
 * Which component backs it is fixed by the provider given to the constructor or to create.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.ImageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideImageApiFactory implements Factory<ImageApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideImageApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public ImageApi get() {
    // Each call resolves the component and asks the module again; no result is stored.
    return provideImageApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideImageApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideImageApiFactory(module, componentProvider);
  }

  public static ImageApi provideImageApi(ApiServiceModule module, RetrofitComponent component) {
    // The module's result is null-checked, and a null throws NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideImageApi(component));
  }
}
