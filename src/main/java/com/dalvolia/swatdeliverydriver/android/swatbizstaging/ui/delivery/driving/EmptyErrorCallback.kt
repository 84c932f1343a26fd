/*
 * Shared no-op error handler for callers that need a () -> Unit but do nothing on failure.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

internal object EmptyErrorCallback : () -> Unit {

  override fun invoke() {
    // An empty callback
  }
}
