/*
 * Declares the method a Dagger component implements to fill SettingsMapThemeDialog's injected
 * members.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.submenu;

public interface SettingsMapThemeDialog_GeneratedInjector {
  void injectSettingsMapThemeDialog(SettingsMapThemeDialog settingsMapThemeDialog);
}
