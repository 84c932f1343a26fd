package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

/**
 * the permission is granted, run the granted callback
 */
private class PermissionGrantedAction(
    private val onGranted: () -> Unit,
) : () -> Unit {
    /**
     * Forwards straight to onGranted, so every invoke runs the callback again.
     */
    override fun invoke() {
        onGranted.invoke()
    }
}
