/*
 * Builds CompanyRepositoryImpl for Dagger from an ApiCompany provider. The factory keeps only the
 * provider, and each get resolves it and calls newInstance. newInstance constructs a new
 * repository, so get never reuses a previous result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyRepositoryImpl_Factory implements Factory<CompanyRepositoryImpl> {
  private final Provider<ApiCompany> apiProvider;

  public CompanyRepositoryImpl_Factory(Provider<ApiCompany> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CompanyRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CompanyRepositoryImpl_Factory create(Provider<ApiCompany> apiProvider) {
    return new CompanyRepositoryImpl_Factory(apiProvider);
  }

  public static CompanyRepositoryImpl newInstance(ApiCompany api) {
    return new CompanyRepositoryImpl(api);
  }
}
