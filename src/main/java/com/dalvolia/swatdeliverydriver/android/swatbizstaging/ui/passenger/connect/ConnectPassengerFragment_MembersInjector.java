/*
 * Puts a TimingDriving into a ConnectPassengerFragment. injectMembers takes one value from the
 * provider on each call and passes it to the static injectTimingDriving, which assigns the field
 * directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectPassengerFragment_MembersInjector implements MembersInjector<ConnectPassengerFragment> {
  private final Provider<TimingDriving> timingDrivingProvider;

  public ConnectPassengerFragment_MembersInjector(Provider<TimingDriving> timingDrivingProvider) {
    this.timingDrivingProvider = timingDrivingProvider;
  }

  public static MembersInjector<ConnectPassengerFragment> create(
      Provider<TimingDriving> timingDrivingProvider) {
    return new ConnectPassengerFragment_MembersInjector(timingDrivingProvider);
  }

  @Override
  public void injectMembers(ConnectPassengerFragment instance) {
    // The provider is asked on every injection; whether fragments receive the same TimingDriving
    // depends on that provider's scope.
    injectTimingDriving(instance, timingDrivingProvider.get());
  }

  public static void injectTimingDriving(ConnectPassengerFragment instance,
      TimingDriving timingDriving) {
    // Writes the field directly, so timingDriving must stay non-private and visible within this
    // package.
    instance.timingDriving = timingDriving;
  }
}
