/*
 * Declares the method Hilt uses to inject a ConnectPassengerFragment's dependencies.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

public interface ConnectPassengerFragment_GeneratedInjector {
  void injectConnectPassengerFragment(ConnectPassengerFragment connectPassengerFragment);
}
