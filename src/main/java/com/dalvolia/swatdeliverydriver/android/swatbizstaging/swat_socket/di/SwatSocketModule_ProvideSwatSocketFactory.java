/*
 * Provides the SwatSocket binding for Dagger by resolving seven dependencies and handing them to
 * SwatSocketModule.provideSwatSocket; get() returns its non-null result. Its inputs match the
 * SwatSocketImpl factory, except that an EnvironmentHandler takes the place of the production
 * Boolean, so any mapping from environment to socket settings happens inside the module method.
 * create() stores the providers, get() resolves all of them on each call, and no socket is kept
 * here.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocket;
import com.tinder.scarlet.Scarlet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SwatSocketModule_ProvideSwatSocketFactory implements Factory<SwatSocket> {
  private final Provider<Scarlet.Builder> builderProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Both interceptor providers have the same type, so only their order in the constructor and in
   * create() tells flipper from auth. A swap compiles and silently exchanges them.
   */
  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  private final Provider<GpsTrail> gpsTrailProvider;

  private final Provider<SwatMiddleware> middlewareProvider;

  public SwatSocketModule_ProvideSwatSocketFactory(Provider<Scarlet.Builder> builderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider, Provider<GpsTrail> gpsTrailProvider,
      Provider<SwatMiddleware> middlewareProvider) {
    this.builderProvider = builderProvider;
    this.preferencesProvider = preferencesProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
    this.gpsTrailProvider = gpsTrailProvider;
    this.middlewareProvider = middlewareProvider;
  }

  @Override
  public SwatSocket get() {
    // All seven providers are read on every call, in field order, before the module method runs. A
    // provider that throws stops the build before provideSwatSocket is reached.
    return provideSwatSocket(builderProvider.get(), preferencesProvider.get(), flipperInterceptorProvider.get(), authInterceptorProvider.get(), environmentHandlerProvider.get(), gpsTrailProvider.get(), middlewareProvider.get());
  }

  public static SwatSocketModule_ProvideSwatSocketFactory create(
      Provider<Scarlet.Builder> builderProvider, Provider<Preferences> preferencesProvider,
      Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider, Provider<GpsTrail> gpsTrailProvider,
      Provider<SwatMiddleware> middlewareProvider) {
    return new SwatSocketModule_ProvideSwatSocketFactory(builderProvider, preferencesProvider, flipperInterceptorProvider, authInterceptorProvider, environmentHandlerProvider, gpsTrailProvider, middlewareProvider);
  }

  /**
   * The argument order here must follow the module method's parameters. checkNotNullFromProvides
   * turns a null socket from the module into a NullPointerException.
   */
  public static SwatSocket provideSwatSocket(Scarlet.Builder builder, Preferences preferences,
      Interceptor flipperInterceptor, Interceptor authInterceptor,
      EnvironmentHandler environmentHandler, GpsTrail gpsTrail, SwatMiddleware middleware) {
    return Preconditions.checkNotNullFromProvides(SwatSocketModule.INSTANCE.provideSwatSocket(builder, preferences, flipperInterceptor, authInterceptor, environmentHandler, gpsTrail, middleware));
  }
}
