/*
 * Supplies the RetrofitComponent that ApiModule.provideAppRetrofitComponent builds from an
 * OkHttpComponent and an EnvironmentHandler. Callers either build the factory with the constructor
 * or create and then call get, or call the static method when they already hold both inputs. Both
 * routes end in the same null check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAppRetrofitComponentFactory implements Factory<RetrofitComponent> {
  /**
   * Holds the module whose provideAppRetrofitComponent does the actual building; this class only
   * gathers the inputs for it.
   */
  private final ApiModule module;

  private final Provider<OkHttpComponent> okHttpComponentProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public ApiModule_ProvideAppRetrofitComponentFactory(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.module = module;
    this.okHttpComponentProvider = okHttpComponentProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public RetrofitComponent get() {
    // Nothing is cached here, so each get call fetches both inputs again and asks the module for a
    // fresh result. The OkHttpComponent is fetched before the EnvironmentHandler because Java
    // evaluates arguments left to right.
    return provideAppRetrofitComponent(module, okHttpComponentProvider.get(), environmentHandlerProvider.get());
  }

  public static ApiModule_ProvideAppRetrofitComponentFactory create(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new ApiModule_ProvideAppRetrofitComponentFactory(module, okHttpComponentProvider, environmentHandlerProvider);
  }

  public static RetrofitComponent provideAppRetrofitComponent(ApiModule module,
      OkHttpComponent okHttpComponent, EnvironmentHandler environmentHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing component fails here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideAppRetrofitComponent(okHttpComponent, environmentHandler));
  }
}
