/*
 * Declares the entry point through which the dependency graph fills the injected fields of a
 * ConnectDeliveryFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

public interface ConnectDeliveryFragment_GeneratedInjector {
  void injectConnectDeliveryFragment(ConnectDeliveryFragment connectDeliveryFragment);
}
