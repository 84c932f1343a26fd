/*
 * Checks and requests the single flag from SwatPermissions.Location.backgroundPermission through
 * the SinglePermission flow. It also offers static grant checks that need no attached listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BackgroundLocationRequest :
    SinglePermission() {
    override fun permissionFlag(): String =
        SwatPermissions.Location.backgroundPermission

    override fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean {
        // shouldShowRequestPermissionRationale exists only from API 23. Below that the answer is
        // false, so request() launches the dialog instead of reporting onPreviouslyDenied.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.shouldShowRequestPermissionRationale(permissionFlag())
        } else {
            false
        }
    }

    companion object {
        fun ifPermissionGranted(fragment: Fragment): Boolean = BackgroundLocationRequest().ifPermissionGranted(fragment)
        fun ifPermissionGranted(activity: FragmentActivity): Boolean = BackgroundLocationRequest().ifPermissionGranted(activity)
    }
}
