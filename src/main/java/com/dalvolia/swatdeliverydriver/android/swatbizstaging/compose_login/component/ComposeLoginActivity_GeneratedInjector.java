/*
 * Declares the single method Hilt calls to inject dependencies into ComposeLoginActivity.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component;

public interface ComposeLoginActivity_GeneratedInjector {
  void injectComposeLoginActivity(ComposeLoginActivity unused);
}
