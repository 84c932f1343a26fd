/*
 * Fills three fields of an InAppNavigationPassengerFragment: its network connection manager, GPS
 * location service manager and middleware. Dagger builds the injector through create, passing one
 * Provider for each field. injectMembers then calls get on each provider and assigns the result
 * through the static inject methods, in the order network, GPS, middleware. Those methods assign
 * the fragment's fields directly from another class, so the fields cannot be private.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppNavigationPassengerFragment_MembersInjector implements MembersInjector<InAppNavigationPassengerFragment> {
  // Providers are kept instead of values, so each injectMembers call asks for its values at that
  // moment. Whether it gets a new or a shared object depends on how each type is bound.
  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  private final Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider;

  private final Provider<SwatMiddleware> middlewareProvider;

  public InAppNavigationPassengerFragment_MembersInjector(
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider,
      Provider<SwatMiddleware> middlewareProvider) {
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.gpsLocationServiceManagerProvider = gpsLocationServiceManagerProvider;
    this.middlewareProvider = middlewareProvider;
  }

  // Only forwards to the constructor; it lets Dagger obtain the injector through a static call.
  public static MembersInjector<InAppNavigationPassengerFragment> create(
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider,
      Provider<SwatMiddleware> middlewareProvider) {
    return new InAppNavigationPassengerFragment_MembersInjector(networkConnectionManagerProvider, gpsLocationServiceManagerProvider, middlewareProvider);
  }

  @Override
  public void injectMembers(InAppNavigationPassengerFragment instance) {
    // Each provider's get is called once per injected fragment.
    injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
    injectGpsLocationServiceManager(instance, gpsLocationServiceManagerProvider.get());
    injectMiddleware(instance, middlewareProvider.get());
  }

  // The annotation names the fragment field that this method writes; the method can also be called
  // alone to set that one field.
  @InjectedFieldSignature("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment.networkConnectionManager")
  public static void injectNetworkConnectionManager(InAppNavigationPassengerFragment instance,
      NetworkConnectionManager networkConnectionManager) {
    instance.networkConnectionManager = networkConnectionManager;
  }

  @InjectedFieldSignature("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment.gpsLocationServiceManager")
  public static void injectGpsLocationServiceManager(InAppNavigationPassengerFragment instance,
      GPSLocationServiceManager gpsLocationServiceManager) {
    instance.gpsLocationServiceManager = gpsLocationServiceManager;
  }

  @InjectedFieldSignature("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment.middleware")
  public static void injectMiddleware(InAppNavigationPassengerFragment instance,
      SwatMiddleware middleware) {
    instance.middleware = middleware;
  }
}
