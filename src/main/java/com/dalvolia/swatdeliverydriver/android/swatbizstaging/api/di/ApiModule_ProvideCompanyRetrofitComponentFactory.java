/*
 * Supplies the RetrofitComponent that ApiModule.provideCompanyRetrofitComponent builds from an
 * OkHttpComponent and an EnvironmentHandler. It takes the same two input types as the app and
 * tracker variants, and only the module method it calls differs. A consumer therefore gets this
 * variant only when its binding goes through this factory.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCompanyRetrofitComponentFactory implements Factory<RetrofitComponent> {
  /**
   * Holds the module that builds the company variant; the providers below only feed it.
   */
  private final ApiModule module;

  private final Provider<OkHttpComponent> okHttpComponentProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public ApiModule_ProvideCompanyRetrofitComponentFactory(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.module = module;
    this.okHttpComponentProvider = okHttpComponentProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public RetrofitComponent get() {
    // Resolves both providers at call time, OkHttpComponent first, and keeps no instance, so every
    // call asks the module to build again.
    return provideCompanyRetrofitComponent(module, okHttpComponentProvider.get(), environmentHandlerProvider.get());
  }

  public static ApiModule_ProvideCompanyRetrofitComponentFactory create(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new ApiModule_ProvideCompanyRetrofitComponentFactory(module, okHttpComponentProvider, environmentHandlerProvider);
  }

  public static RetrofitComponent provideCompanyRetrofitComponent(ApiModule module,
      OkHttpComponent okHttpComponent, EnvironmentHandler environmentHandler) {
    // A null from provideCompanyRetrofitComponent is rejected here with NullPointerException
    // instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(module.provideCompanyRetrofitComponent(okHttpComponent, environmentHandler));
  }
}
