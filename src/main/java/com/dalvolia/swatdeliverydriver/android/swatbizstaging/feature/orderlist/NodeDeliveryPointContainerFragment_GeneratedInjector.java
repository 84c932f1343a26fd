/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the fields of a NodeDeliveryPointContainerFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NodeDeliveryPointContainerFragment_GeneratedInjector {
  void injectNodeDeliveryPointContainerFragment(
      NodeDeliveryPointContainerFragment nodeDeliveryPointContainerFragment);
}
