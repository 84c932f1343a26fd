/*
 * Defines the contract for one permission request: a flag of type T, grant and rationale checks,
 * attach() and request(). attach() registers a launcher and stores the listener, and request()
 * runs that launcher. attach() must come first, because request() needs the launcher and reports
 * through the stored listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class CorePermission<T> {

    var callbackResult: PermissionResultListener? = null
    abstract fun permissionFlag(): T

    abstract fun ifPermissionGranted(activity: FragmentActivity): Boolean
    abstract fun ifPermissionGranted(fragment: Fragment): Boolean

    abstract fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean

    abstract fun attach(
        activity: FragmentActivity,
        callbackResult: PermissionResultListener
    ): ActivityResultLauncher<T>

    abstract fun attach(
        fragment: Fragment,
        callbackResult: PermissionResultListener
    ): ActivityResultLauncher<T>

    abstract fun request(launcher: ActivityResultLauncher<T>, fragment: Fragment)
    abstract fun request(launcher: ActivityResultLauncher<T>, activity: FragmentActivity)

    /**
     * Clears the stored listener only; launchers registered by attach() stay registered.
     */
    fun unregister() {
        callbackResult = null
    }
}
