/*
 * Produces the ApiService from a RetrofitComponent through the NetworkModule singleton. Its output
 * feeds NetworkModule_ProvideApiControllerFactory as the first argument. The static
 * provideAppService lets a caller pass the component directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAppServiceFactory implements Factory<ApiService> {
  private final Provider<RetrofitComponent> componentProvider;

  public NetworkModule_ProvideAppServiceFactory(Provider<RetrofitComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ApiService get() {
    // Pulls the component at call time, so the Provider decides whether the same component is
    // reused.
    return provideAppService(componentProvider.get());
  }

  public static NetworkModule_ProvideAppServiceFactory create(
      Provider<RetrofitComponent> componentProvider) {
    return new NetworkModule_ProvideAppServiceFactory(componentProvider);
  }

  public static ApiService provideAppService(RetrofitComponent component) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppService(component));
  }
}
