/*
 * Exposes the SimulationApi that ApiServiceModule.provideSimulationApi creates from a
 * RetrofitComponent. get resolves the component lazily through its provider. The static method
 * lets callers that already hold a component skip the provider.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SimulationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideSimulationApiFactory implements Factory<SimulationApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideSimulationApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public SimulationApi get() {
    // The component is fetched fresh on each call, and provideSimulationApi runs again because
    // nothing is cached here.
    return provideSimulationApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideSimulationApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideSimulationApiFactory(module, componentProvider);
  }

  public static SimulationApi provideSimulationApi(ApiServiceModule module,
      RetrofitComponent component) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSimulationApi(component));
  }
}
