/*
 * Supplies an OkHttp Interceptor built by InterceptorsModule.INSTANCE.chuckerInterceptor from a
 * Context, which get() pulls from its provider on each call. The static create wraps a provider,
 * and chuckerInterceptor builds the interceptor directly from a Context.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ChuckerInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  public InterceptorsModule_ChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return chuckerInterceptor(contextProvider.get());
  }

  public static InterceptorsModule_ChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new InterceptorsModule_ChuckerInterceptorFactory(contextProvider);
  }

  public static Interceptor chuckerInterceptor(Context context) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.INSTANCE.chuckerInterceptor(context));
  }
}
