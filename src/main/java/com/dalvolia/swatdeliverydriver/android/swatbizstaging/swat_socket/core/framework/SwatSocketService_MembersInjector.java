/*
 * Sets the injected field of an existing SwatSocketService rather than constructing one.
 * injectMembers pulls a SocketServiceManager from the provider and writes it straight into the
 * service's socketServiceManager field. The field is assigned directly, so it cannot be private.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SocketServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwatSocketService_MembersInjector implements MembersInjector<SwatSocketService> {
  private final Provider<SocketServiceManager> socketServiceManagerProvider;

  public SwatSocketService_MembersInjector(
      Provider<SocketServiceManager> socketServiceManagerProvider) {
    this.socketServiceManagerProvider = socketServiceManagerProvider;
  }

  public static MembersInjector<SwatSocketService> create(
      Provider<SocketServiceManager> socketServiceManagerProvider) {
    return new SwatSocketService_MembersInjector(socketServiceManagerProvider);
  }

  @Override
  public void injectMembers(SwatSocketService instance) {
    injectSocketServiceManager(instance, socketServiceManagerProvider.get());
  }

  public static void injectSocketServiceManager(SwatSocketService instance,
      SocketServiceManager socketServiceManager) {
    // Overwrites any value already present, so injecting the same service twice replaces its
    // manager.
    instance.socketServiceManager = socketServiceManager;
  }
}
