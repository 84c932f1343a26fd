/*
 * Supplies the interceptor from InterceptorsModule.INSTANCE.flipperInterceptor, which takes no
 * inputs, so create hands every caller the same factory instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorsModule_FlipperInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return flipperInterceptor();
  }

  public static InterceptorsModule_FlipperInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor flipperInterceptor() {
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.INSTANCE.flipperInterceptor());
  }

  /**
   * The JVM initializes this holder on its first access from create, which gives one lazily built
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final InterceptorsModule_FlipperInterceptorFactory INSTANCE = new InterceptorsModule_FlipperInterceptorFactory();
  }
}
