/*
 * Creates ApiController instances for the dependency graph from an ApiService and an ApiCompany.
 * Each is fetched from its provider when get() runs and passed to the constructor through
 * newInstance. The static create builds the factory from providers, and newInstance can be called
 * directly with ready values.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiController_Factory implements Factory<ApiController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiCompany> apiCompanyProvider;

  public ApiController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiCompany> apiCompanyProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiCompanyProvider = apiCompanyProvider;
  }

  @Override
  public ApiController get() {
    // A new controller is built on every call; whether the service objects behind it are shared
    // depends on how the providers themselves are scoped.
    return newInstance(apiServiceProvider.get(), apiCompanyProvider.get());
  }

  public static ApiController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiCompany> apiCompanyProvider) {
    return new ApiController_Factory(apiServiceProvider, apiCompanyProvider);
  }

  public static ApiController newInstance(ApiService apiService, ApiCompany apiCompany) {
    return new ApiController(apiService, apiCompany);
  }
}
