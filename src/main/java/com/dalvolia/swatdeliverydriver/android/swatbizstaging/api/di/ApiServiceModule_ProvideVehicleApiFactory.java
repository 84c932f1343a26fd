/*
 * Exposes the VehicleApi that ApiServiceModule.provideVehicleApi creates from a RetrofitComponent.
 * get fetches the component through the provider on each call. The static method accepts a
 * component directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.VehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideVehicleApiFactory implements Factory<VehicleApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideVehicleApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public VehicleApi get() {
    // Nothing is cached in this class, so each call resolves the component again and rebuilds
    // through the module.
    return provideVehicleApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideVehicleApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideVehicleApiFactory(module, componentProvider);
  }

  public static VehicleApi provideVehicleApi(ApiServiceModule module, RetrofitComponent component) {
    // Rejects a null result from provideVehicleApi by throwing NullPointerException, so no caller
    // receives a null VehicleApi.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleApi(component));
  }
}
