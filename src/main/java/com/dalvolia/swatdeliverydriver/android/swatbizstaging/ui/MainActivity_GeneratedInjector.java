/*
 * Declares the single entry point through which the dependency graph fills the injected fields of
 * a MainActivity.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
