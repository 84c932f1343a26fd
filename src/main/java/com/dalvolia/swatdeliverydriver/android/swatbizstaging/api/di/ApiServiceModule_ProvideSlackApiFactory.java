/*
 * Exposes the SlackApi that ApiServiceModule.provideSlackApi creates from a RetrofitComponent. The
 * component comes from the provider supplied to the constructor or to create, so that provider
 * decides which Retrofit setup the service uses.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SlackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideSlackApiFactory implements Factory<SlackApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideSlackApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public SlackApi get() {
    // Each get resolves the component and asks the module again; no result is stored between
    // calls.
    return provideSlackApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideSlackApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideSlackApiFactory(module, componentProvider);
  }

  public static SlackApi provideSlackApi(ApiServiceModule module, RetrofitComponent component) {
    // A null SlackApi from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideSlackApi(component));
  }
}
