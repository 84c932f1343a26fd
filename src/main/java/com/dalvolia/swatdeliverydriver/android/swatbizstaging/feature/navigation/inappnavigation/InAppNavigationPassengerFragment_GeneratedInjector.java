/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of an InAppNavigationPassengerFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppNavigationPassengerFragment_GeneratedInjector {
  void injectInAppNavigationPassengerFragment(InAppNavigationPassengerFragment inAppNavigationPassengerFragment);
}
