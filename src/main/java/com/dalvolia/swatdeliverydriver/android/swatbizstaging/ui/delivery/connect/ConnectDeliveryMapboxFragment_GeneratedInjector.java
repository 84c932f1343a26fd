/*
 * Declares the entry point through which the dependency graph fills the injected fields of the
 * connect-delivery map fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect;

public interface ConnectDeliveryMapboxFragment_GeneratedInjector {
  void injectConnectDeliveryMapboxFragment(ConnectDeliveryMapboxFragment connectDeliveryMapboxFragment);
}
