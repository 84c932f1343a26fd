/*
 * Declares a single callback that takes an App instance to inject into.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
