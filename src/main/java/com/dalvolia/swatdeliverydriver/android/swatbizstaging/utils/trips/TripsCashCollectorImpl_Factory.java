/*
 * Creates TripsCashCollectorImpl through its no-argument constructor. create() returns one lazily
 * built shared factory, while each get() or newInstance() call produces a new object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips;

import dagger.internal.Factory;

public final class TripsCashCollectorImpl_Factory implements Factory<TripsCashCollectorImpl> {
  @Override
  public TripsCashCollectorImpl get() {
    return newInstance();
  }

  public static TripsCashCollectorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TripsCashCollectorImpl newInstance() {
    return new TripsCashCollectorImpl();
  }

  private static final class InstanceHolder {
    private static final TripsCashCollectorImpl_Factory INSTANCE = new TripsCashCollectorImpl_Factory();
  }
}
