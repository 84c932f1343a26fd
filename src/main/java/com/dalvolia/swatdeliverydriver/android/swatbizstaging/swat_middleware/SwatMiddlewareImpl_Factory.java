/*
 * Makes SwatMiddlewareImpl objects for Dagger with no dependencies; one factory object is shared
 * through InstanceHolder, but each get call still builds a fresh middleware.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware;

import dagger.internal.Factory;

public final class SwatMiddlewareImpl_Factory implements Factory<SwatMiddlewareImpl> {
  @Override
  public SwatMiddlewareImpl get() {
    return newInstance();
  }

  public static SwatMiddlewareImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwatMiddlewareImpl newInstance() {
    return new SwatMiddlewareImpl();
  }

  /**
   * Java loads this class on first use, which only happens when create runs.
   */
  private static final class InstanceHolder {
    private static final SwatMiddlewareImpl_Factory INSTANCE = new SwatMiddlewareImpl_Factory();
  }
}
