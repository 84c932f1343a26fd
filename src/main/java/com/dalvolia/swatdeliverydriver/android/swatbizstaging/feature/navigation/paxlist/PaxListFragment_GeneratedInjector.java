/*
 * Hilt hook that fills the injected fields of a given PaxListFragment instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist;

public interface PaxListFragment_GeneratedInjector {
  /**
   * Injects dependencies into {@link PaxListFragment}.
   */
  void injectPaxListFragment(PaxListFragment paxListFragment);
}
