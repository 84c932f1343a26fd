/*
 * Supplies the SocketUrlComponent that ApiModule.provideSocketComponent derives from an
 * EnvironmentHandler. get resolves the handler on each call. The static method serves callers that
 * already hold one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.SocketUrlComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSocketComponentFactory implements Factory<SocketUrlComponent> {
  private final ApiModule module;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public ApiModule_ProvideSocketComponentFactory(ApiModule module,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.module = module;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public SocketUrlComponent get() {
    // No result is stored, so every call fetches the current EnvironmentHandler and builds again
    // through the module.
    return provideSocketComponent(module, environmentHandlerProvider.get());
  }

  public static ApiModule_ProvideSocketComponentFactory create(ApiModule module,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new ApiModule_ProvideSocketComponentFactory(module, environmentHandlerProvider);
  }

  public static SocketUrlComponent provideSocketComponent(ApiModule module,
      EnvironmentHandler environmentHandler) {
    // Turns a null from the module into an immediate NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideSocketComponent(environmentHandler));
  }
}
