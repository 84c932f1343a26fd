/*
 * Declares the method Hilt uses to inject a ConnectPassengerMapboxFragment's dependencies.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

public interface ConnectPassengerMapboxFragment_GeneratedInjector {
  void injectConnectPassengerMapboxFragment(
      ConnectPassengerMapboxFragment connectPassengerMapboxFragment);
}
