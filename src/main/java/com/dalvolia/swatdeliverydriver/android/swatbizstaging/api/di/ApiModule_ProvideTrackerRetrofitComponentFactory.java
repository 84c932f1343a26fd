/*
 * Supplies the RetrofitComponent that ApiModule.provideTrackerRetrofitComponent builds from an
 * OkHttpComponent and an EnvironmentHandler. It takes the same two input types as the app and
 * company variants, and only the module method called differs. get pulls both inputs lazily, and
 * the static method takes them directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTrackerRetrofitComponentFactory implements Factory<RetrofitComponent> {
  /**
   * Module whose provideTrackerRetrofitComponent does the building; it is kept unchanged for the
   * factory's life.
   */
  private final ApiModule module;

  private final Provider<OkHttpComponent> okHttpComponentProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public ApiModule_ProvideTrackerRetrofitComponentFactory(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.module = module;
    this.okHttpComponentProvider = okHttpComponentProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public RetrofitComponent get() {
    // Each call resolves the OkHttpComponent and then the EnvironmentHandler, and asks the module
    // again, because this class caches nothing.
    return provideTrackerRetrofitComponent(module, okHttpComponentProvider.get(), environmentHandlerProvider.get());
  }

  public static ApiModule_ProvideTrackerRetrofitComponentFactory create(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new ApiModule_ProvideTrackerRetrofitComponentFactory(module, okHttpComponentProvider, environmentHandlerProvider);
  }

  public static RetrofitComponent provideTrackerRetrofitComponent(ApiModule module,
      OkHttpComponent okHttpComponent, EnvironmentHandler environmentHandler) {
    // checkNotNullFromProvides throws NullPointerException if provideTrackerRetrofitComponent
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTrackerRetrofitComponent(okHttpComponent, environmentHandler));
  }
}
