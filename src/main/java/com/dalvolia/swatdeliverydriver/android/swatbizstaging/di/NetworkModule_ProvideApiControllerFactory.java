/*
 * Combines an ApiService and an ApiCompany into an ApiController through the NetworkModule
 * singleton. In this package, NetworkModule_ProvideAppServiceFactory and
 * NetworkModule_ProvideCompanyServiceFactory produce those same types from a RetrofitComponent, so
 * a wired provider chain goes component, then both services, then controller.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiControllerFactory implements Factory<ApiController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiCompany> apiCompanyProvider;

  public NetworkModule_ProvideApiControllerFactory(Provider<ApiService> apiServiceProvider,
      Provider<ApiCompany> apiCompanyProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCompanyProvider = apiCompanyProvider;
  }

  @Override
  public ApiController get() {
    // The providers are resolved in argument order, service first and company second. If either
    // provider fails, no controller is built.
    return provideApiController(apiServiceProvider.get(), apiCompanyProvider.get());
  }

  public static NetworkModule_ProvideApiControllerFactory create(
      Provider<ApiService> apiServiceProvider, Provider<ApiCompany> apiCompanyProvider) {
    return new NetworkModule_ProvideApiControllerFactory(apiServiceProvider, apiCompanyProvider);
  }

  /**
   * The parameter names differ from the field names, but only the position matters: the ApiService
   * goes first and the ApiCompany second, matching the module call below.
   */
  public static ApiController provideApiController(ApiService appService, ApiCompany companyService) {
    // A null controller from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiController(appService, companyService));
  }
}
