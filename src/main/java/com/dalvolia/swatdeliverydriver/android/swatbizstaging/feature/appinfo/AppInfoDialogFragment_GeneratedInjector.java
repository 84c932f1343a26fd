/*
 * Declares one injection method that takes an AppInfoDialogFragment instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo;

public interface AppInfoDialogFragment_GeneratedInjector {
  void injectAppInfoDialogFragment(AppInfoDialogFragment appInfoDialogFragment);
}
