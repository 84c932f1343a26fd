/*
 * Exposes the GeofenceApi that ApiServiceModule.provideGeofenceApi creates from a
 * RetrofitComponent. get resolves the component lazily through the provider. The static method
 * lets callers pass a component they already hold.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.GeofenceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideGeofenceApiFactory implements Factory<GeofenceApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitComponent> componentProvider;

  public ApiServiceModule_ProvideGeofenceApiFactory(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public GeofenceApi get() {
    // Fetches the component anew and calls the module on every get, since no instance is kept
    // here.
    return provideGeofenceApi(module, componentProvider.get());
  }

  public static ApiServiceModule_ProvideGeofenceApiFactory create(ApiServiceModule module,
      Provider<RetrofitComponent> componentProvider) {
    return new ApiServiceModule_ProvideGeofenceApiFactory(module, componentProvider);
  }

  public static GeofenceApi provideGeofenceApi(ApiServiceModule module,
      RetrofitComponent component) {
    // Fails with NullPointerException if provideGeofenceApi returns null, so no null service is
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideGeofenceApi(component));
  }
}
