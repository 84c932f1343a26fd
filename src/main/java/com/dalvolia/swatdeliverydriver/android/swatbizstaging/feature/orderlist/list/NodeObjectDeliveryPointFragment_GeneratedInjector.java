/*
 * Declares one method through which a component injects dependencies into a
 * NodeObjectDeliveryPointFragment instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list;

public interface NodeObjectDeliveryPointFragment_GeneratedInjector {
  void injectNodeObjectDeliveryPointFragment(
      NodeObjectDeliveryPointFragment nodeObjectDeliveryPointFragment);
}
