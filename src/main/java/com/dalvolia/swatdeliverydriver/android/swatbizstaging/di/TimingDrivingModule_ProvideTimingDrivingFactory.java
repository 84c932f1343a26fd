/*
 * Supplies TimingDriving from the TimingDrivingModule singleton with no inputs. A single lazily
 * created factory instance is shared through create().
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimingDrivingModule_ProvideTimingDrivingFactory implements Factory<TimingDriving> {
  @Override
  public TimingDriving get() {
    return provideTimingDriving();
  }

  public static TimingDrivingModule_ProvideTimingDrivingFactory create() {
    // Returns the holder's instance, which the JVM creates once on first access.
    return InstanceHolder.INSTANCE;
  }

  public static TimingDriving provideTimingDriving() {
    // Each call asks the module again, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(TimingDrivingModule.INSTANCE.provideTimingDriving());
  }

  private static final class InstanceHolder {
    private static final TimingDrivingModule_ProvideTimingDrivingFactory INSTANCE = new TimingDrivingModule_ProvideTimingDrivingFactory();
  }
}
