/*
 * Fills a WaypointsFragment's injected field from a Dagger provider. The constructor or create
 * stores the provider, and each injectMembers call fetches one TimingDriving from it and hands it
 * to the static setter.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WaypointsFragment_MembersInjector implements MembersInjector<WaypointsFragment> {
  private final Provider<TimingDriving> timingDrivingProvider;

  public WaypointsFragment_MembersInjector(Provider<TimingDriving> timingDrivingProvider) {
    this.timingDrivingProvider = timingDrivingProvider;
  }

  public static MembersInjector<WaypointsFragment> create(
      Provider<TimingDriving> timingDrivingProvider) {
    return new WaypointsFragment_MembersInjector(timingDrivingProvider);
  }

  @Override
  public void injectMembers(WaypointsFragment instance) {
    injectTimingDriving(instance, timingDrivingProvider.get());
  }

  // Writes straight to the fragment's timingDriving field, so that field must stay visible to this
  // package; code that already holds a TimingDriving can call this without a provider.
  public static void injectTimingDriving(WaypointsFragment instance, TimingDriving timingDriving) {
    instance.timingDriving = timingDriving;
  }
}
