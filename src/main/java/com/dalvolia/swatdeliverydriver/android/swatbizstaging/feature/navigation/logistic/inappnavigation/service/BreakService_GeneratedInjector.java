/*
 * Declares the single Hilt hook that fills an existing BreakService's injected fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service;

public interface BreakService_GeneratedInjector {
  /**
   * Injects dependencies into {@link BreakService}.
   */
  void injectBreakService(BreakService breakService);
}
