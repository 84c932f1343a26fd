package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

/**
 * Interface to observe the state of a permission request.
 */
interface PermissionResultListener {
    /**
     * Only onGranted must be implemented; the other two default to doing nothing.
     */
    fun onGranted()
    fun onPreviouslyDenied(){}
    fun onDenied(){}
}
