/*
 * Builds SwatSocketImpl objects for Dagger from seven providers: a Scarlet builder, preferences,
 * two OkHttp interceptors, a production flag, a GpsTrail and the middleware. get() resolves each
 * provider in field order and hands the values to newInstance(), which calls the SwatSocketImpl
 * constructor. create() just stores the providers, and nothing built is cached here.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail;
import com.tinder.scarlet.Scarlet;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SwatSocketImpl_Factory implements Factory<SwatSocketImpl> {
  private final Provider<Scarlet.Builder> scarletBuilderProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The flipper and auth interceptor providers share the type Provider<Interceptor>, so the
   * compiler cannot catch them being swapped in the constructor or in create(). Keep their
   * positions aligned.
   */
  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  /**
   * This is a boxed Boolean here but a boolean in newInstance(), so get() unboxes the provided
   * value. A null from this provider throws NullPointerException at that call.
   */
  private final Provider<Boolean> isProductionProvider;

  private final Provider<GpsTrail> gpsTrailProvider;

  private final Provider<SwatMiddleware> middlewareProvider;

  public SwatSocketImpl_Factory(Provider<Scarlet.Builder> scarletBuilderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider, Provider<Boolean> isProductionProvider,
      Provider<GpsTrail> gpsTrailProvider, Provider<SwatMiddleware> middlewareProvider) {
    this.scarletBuilderProvider = scarletBuilderProvider;
    this.preferencesProvider = preferencesProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.isProductionProvider = isProductionProvider;
    this.gpsTrailProvider = gpsTrailProvider;
    this.middlewareProvider = middlewareProvider;
  }

  @Override
  public SwatSocketImpl get() {
    // Every call asks all seven providers again, so repeated calls do not share a socket unless
    // the providers hand back shared values.
    return newInstance(scarletBuilderProvider.get(), preferencesProvider.get(), flipperInterceptorProvider.get(), authInterceptorProvider.get(), isProductionProvider.get(), gpsTrailProvider.get(), middlewareProvider.get());
  }

  public static SwatSocketImpl_Factory create(Provider<Scarlet.Builder> scarletBuilderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider, Provider<Boolean> isProductionProvider,
      Provider<GpsTrail> gpsTrailProvider, Provider<SwatMiddleware> middlewareProvider) {
    return new SwatSocketImpl_Factory(scarletBuilderProvider, preferencesProvider, flipperInterceptorProvider, authInterceptorProvider, isProductionProvider, gpsTrailProvider, middlewareProvider);
  }

  public static SwatSocketImpl newInstance(Scarlet.Builder scarletBuilder, Preferences preferences,
      Interceptor flipperInterceptor, Interceptor authInterceptor, boolean isProduction,
      GpsTrail gpsTrail, SwatMiddleware middleware) {
    return new SwatSocketImpl(scarletBuilder, preferences, flipperInterceptor, authInterceptor, isProduction, gpsTrail, middleware);
  }
}
