/*
 * Lets the Dagger component fill the injected fields of a SwatSocketService after the service
 * object already exists.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework;

public interface SwatSocketService_GeneratedInjector {
  void injectSwatSocketService(SwatSocketService swatSocketService);
}
