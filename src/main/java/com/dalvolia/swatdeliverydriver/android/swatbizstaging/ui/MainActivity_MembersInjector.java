/*
 * Fills four fields of a MainActivity from Dagger providers after the activity already exists,
 * because the platform creates activities itself rather than through a constructor the graph
 * controls. The constructor or create stores one provider per dependency. injectMembers then asks
 * each provider for a value and passes it to a static setter that writes the activity's field
 * directly. The setters can also be called one at a time to set a single field, so the target
 * fields cannot be private.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Every injectMembers call asks each provider again, and the provider's binding scope decides
  // whether it returns a shared object or a new one.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TimingDriving> timingDrivingProvider;

  private final Provider<EnvSwitcher> envSwitcherProvider;

  private final Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider;

  public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<TimingDriving> timingDrivingProvider,
      Provider<EnvSwitcher> envSwitcherProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.timingDrivingProvider = timingDrivingProvider;
    this.envSwitcherProvider = envSwitcherProvider;
    this.gpsLocationServiceManagerProvider = gpsLocationServiceManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TimingDriving> timingDrivingProvider,
      Provider<EnvSwitcher> envSwitcherProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider, timingDrivingProvider, envSwitcherProvider, gpsLocationServiceManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The fields are set in this fixed order, and each get() runs before its write, so a provider
    // that throws leaves the fields after it unset.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTimingDriving(instance, timingDrivingProvider.get());
    injectEnvSwitcher(instance, envSwitcherProvider.get());
    injectGpsLocationServiceManager(instance, gpsLocationServiceManagerProvider.get());
  }

  // Assigns the field with no null check, so a null argument simply replaces any earlier value.
  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTimingDriving(MainActivity instance, TimingDriving timingDriving) {
    instance.timingDriving = timingDriving;
  }

  public static void injectEnvSwitcher(MainActivity instance, EnvSwitcher envSwitcher) {
    instance.envSwitcher = envSwitcher;
  }

  public static void injectGpsLocationServiceManager(MainActivity instance,
      GPSLocationServiceManager gpsLocationServiceManager) {
    instance.gpsLocationServiceManager = gpsLocationServiceManager;
  }
}
