/*
 * Exposes the RouteApi that ApiServiceModule.provideRouteApi creates from a RetrofitComponent. The
 * component provider given at construction decides which Retrofit setup the service uses.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.RouteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideRouteApiFactory implements Factory<RouteApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideRouteApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public RouteApi get() {
    // Resolves the component and calls the module on every get, since this class keeps no
    // instance.
    return provideRouteApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideRouteApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideRouteApiFactory(module, componentProvider);
  }

  public static RouteApi provideRouteApi(ApiServiceModule module, RetrofitComponent component) {
    // A null RouteApi from the module is rejected with NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideRouteApi(component));
  }
}
