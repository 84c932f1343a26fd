/*
 * Builds the OkHttpComponent from three interceptors by passing them to
 * ApiModule.provideOkHttpComponent. Each interceptor comes from its own provider and is resolved
 * when get is called. The static method accepts them directly in the same order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_ProvideOkHttpComponentFactory implements Factory<OkHttpComponent> {
  private final ApiModule module;

  /**
   * These three interceptor providers all have the type Provider<Interceptor>, so only their
   * position in the constructor tells them apart.
   */
  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> chuckerInterceptorProvider;

  public ApiModule_ProvideOkHttpComponentFactory(ApiModule module,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpComponent get() {
    // The module gets the interceptors strictly by position: flipper, then auth, then chucker, and
    // the providers are queried in that order. The compiler cannot catch a reordering, because all
    // three share one type.
    return provideOkHttpComponent(module, flipperInterceptorProvider.get(), authInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpComponentFactory create(ApiModule module,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> chuckerInterceptorProvider) {
    return new ApiModule_ProvideOkHttpComponentFactory(module, flipperInterceptorProvider, authInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpComponent provideOkHttpComponent(ApiModule module,
      Interceptor flipperInterceptor, Interceptor authInterceptor, Interceptor chuckerInterceptor) {
    // A null result from provideOkHttpComponent raises NullPointerException here, which stops a
    // missing component from spreading to the client and Retrofit factories.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpComponent(flipperInterceptor, authInterceptor, chuckerInterceptor));
  }
}
