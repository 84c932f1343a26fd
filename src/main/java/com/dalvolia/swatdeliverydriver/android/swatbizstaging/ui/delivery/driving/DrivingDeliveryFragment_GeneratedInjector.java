/*
 * Declares one method that takes a DrivingDeliveryFragment so that its dependencies can be
 * injected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving;

public interface DrivingDeliveryFragment_GeneratedInjector {
  void injectDrivingDeliveryFragment(DrivingDeliveryFragment drivingDeliveryFragment);
}
