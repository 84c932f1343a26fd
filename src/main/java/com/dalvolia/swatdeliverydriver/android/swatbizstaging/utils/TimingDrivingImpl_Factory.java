/*
 * Creates TimingDrivingImpl with its no-argument constructor. create() returns one shared factory,
 * but each get() still constructs a new object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils;

import dagger.internal.Factory;

public final class TimingDrivingImpl_Factory implements Factory<TimingDrivingImpl> {
  @Override
  public TimingDrivingImpl get() {
    return newInstance();
  }

  public static TimingDrivingImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimingDrivingImpl newInstance() {
    return new TimingDrivingImpl();
  }

  private static final class InstanceHolder {
    private static final TimingDrivingImpl_Factory INSTANCE = new TimingDrivingImpl_Factory();
  }
}
