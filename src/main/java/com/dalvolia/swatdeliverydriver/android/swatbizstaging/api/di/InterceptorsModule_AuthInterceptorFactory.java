/*
 * Supplies an OkHttp Interceptor to the dependency graph. On each get() it reads a Context and a
 * Preferences from its two providers and passes them to
 * InterceptorsModule.INSTANCE.authInterceptor. The static create builds the factory from
 * providers, and the static authInterceptor builds the interceptor directly from values the caller
 * already holds.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_AuthInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public InterceptorsModule_AuthInterceptorFactory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are read on every call and nothing is cached here, so each get() returns
    // whatever the module method produces for that lookup.
    return authInterceptor(contextProvider.get(), preferencesProvider.get());
  }

  public static InterceptorsModule_AuthInterceptorFactory create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new InterceptorsModule_AuthInterceptorFactory(contextProvider, preferencesProvider);
  }

  public static Interceptor authInterceptor(Context context, Preferences preferences) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null reach the HTTP client setup.
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.INSTANCE.authInterceptor(context, preferences));
  }
}
