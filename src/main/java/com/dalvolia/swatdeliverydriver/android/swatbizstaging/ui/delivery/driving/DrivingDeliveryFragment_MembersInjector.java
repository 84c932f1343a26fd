/*
 * Fills the four injected fields of a DrivingDeliveryFragment using Dagger providers. The
 * constructor, reached through create, stores one Provider for each dependency. injectMembers then
 * calls get() on each provider and passes the result to a static setter that assigns the
 * fragment's field directly. The static setters can also be called one at a time to set a single
 * field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrivingDeliveryFragment_MembersInjector implements MembersInjector<DrivingDeliveryFragment> {
  // Providers are kept instead of values, so each injectMembers call asks them again and receives
  // whatever instance their bindings yield.
  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  private final Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SwatMiddleware> middlewareProvider;

  public DrivingDeliveryFragment_MembersInjector(
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<SwatMiddleware> middlewareProvider) {
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.gpsLocationServiceManagerProvider = gpsLocationServiceManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.middlewareProvider = middlewareProvider;
  }

  public static MembersInjector<DrivingDeliveryFragment> create(
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<SwatMiddleware> middlewareProvider) {
    return new DrivingDeliveryFragment_MembersInjector(networkConnectionManagerProvider, gpsLocationServiceManagerProvider, preferencesProvider, middlewareProvider);
  }

  // Injects in a fixed order: network connection manager, GPS location service manager,
  // preferences, middleware; if a provider throws, the fields after it are left unset.
  @Override
  public void injectMembers(DrivingDeliveryFragment instance) {
    injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
    injectGpsLocationServiceManager(instance, gpsLocationServiceManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMiddleware(instance, middlewareProvider.get());
  }

  public static void injectNetworkConnectionManager(DrivingDeliveryFragment instance,
      NetworkConnectionManager networkConnectionManager) {
    // Writes the fragment's field directly and does not check the value for null; the other three
    // setters work the same way.
    instance.networkConnectionManager = networkConnectionManager;
  }

  public static void injectGpsLocationServiceManager(DrivingDeliveryFragment instance,
      GPSLocationServiceManager gpsLocationServiceManager) {
    instance.gpsLocationServiceManager = gpsLocationServiceManager;
  }

  public static void injectPreferences(DrivingDeliveryFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMiddleware(DrivingDeliveryFragment instance,
      SwatMiddleware middleware) {
    instance.middleware = middleware;
  }
}
