/*
 * Supplies TimberLog to Dagger with no dependencies. create returns one shared stateless factory
 * from the lazily loaded holder, while get and newInstance build a new TimberLog each call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.log;

import dagger.internal.Factory;

public final class TimberLog_Factory implements Factory<TimberLog> {
  @Override
  public TimberLog get() {
    return newInstance();
  }

  public static TimberLog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimberLog newInstance() {
    return new TimberLog();
  }

  private static final class InstanceHolder {
    private static final TimberLog_Factory INSTANCE = new TimberLog_Factory();
  }
}
