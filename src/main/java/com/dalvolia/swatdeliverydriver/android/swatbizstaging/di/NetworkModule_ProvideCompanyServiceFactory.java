/*
 * Produces the ApiCompany from a RetrofitComponent through the NetworkModule singleton. Its output
 * feeds NetworkModule_ProvideApiControllerFactory as the second argument. The flow matches
 * NetworkModule_ProvideAppServiceFactory, and only the module method differs.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCompanyServiceFactory implements Factory<ApiCompany> {
  private final Provider<RetrofitComponent> componentProvider;

  public NetworkModule_ProvideCompanyServiceFactory(
      Provider<RetrofitComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ApiCompany get() {
    // The component is looked up on every get(). Nothing is memoised, so a singleton scope, if
    // wanted, has to come from the Provider wrapping this factory.
    return provideCompanyService(componentProvider.get());
  }

  public static NetworkModule_ProvideCompanyServiceFactory create(
      Provider<RetrofitComponent> componentProvider) {
    return new NetworkModule_ProvideCompanyServiceFactory(componentProvider);
  }

  public static ApiCompany provideCompanyService(RetrofitComponent component) {
    // The module's result is checked for null, and null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCompanyService(component));
  }
}
