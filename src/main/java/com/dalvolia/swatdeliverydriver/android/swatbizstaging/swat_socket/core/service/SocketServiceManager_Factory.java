/*
 * Supplies SocketServiceManager instances for Dagger from a SwatSocket provider and a GpsTrail
 * provider. get() resolves the socket first and then the trail, and passes both to newInstance(),
 * which calls the constructor. create() only wraps the two providers, and no instance is kept
 * between calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketServiceManager_Factory implements Factory<SocketServiceManager> {
  private final Provider<SwatSocket> socketProvider;

  private final Provider<GpsTrail> gpsTrailProvider;

  public SocketServiceManager_Factory(Provider<SwatSocket> socketProvider,
      Provider<GpsTrail> gpsTrailProvider) {
    this.socketProvider = socketProvider;
    this.gpsTrailProvider = gpsTrailProvider;
  }

  @Override
  public SocketServiceManager get() {
    return newInstance(socketProvider.get(), gpsTrailProvider.get());
  }

  public static SocketServiceManager_Factory create(Provider<SwatSocket> socketProvider,
      Provider<GpsTrail> gpsTrailProvider) {
    return new SocketServiceManager_Factory(socketProvider, gpsTrailProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding a socket and a trail can build a manager
   * without going through providers.
   */
  public static SocketServiceManager newInstance(SwatSocket socket, GpsTrail gpsTrail) {
    return new SocketServiceManager(socket, gpsTrail);
  }
}
