/*
 * Exposes the NodesApi that ApiServiceModule.provideNodeApi creates from a RetrofitComponent. get
 * resolves the component through the provider at call time. The static method accepts one
 * directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.NodesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideNodeApiFactory implements Factory<NodesApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideNodeApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public NodesApi get() {
    // Nothing is cached, so repeated get calls each fetch the component and call provideNodeApi
    // again.
    return provideNodeApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideNodeApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideNodeApiFactory(module, componentProvider);
  }

  public static NodesApi provideNodeApi(ApiServiceModule module, RetrofitComponent component) {
    // A null from provideNodeApi becomes an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNodeApi(component));
  }
}
