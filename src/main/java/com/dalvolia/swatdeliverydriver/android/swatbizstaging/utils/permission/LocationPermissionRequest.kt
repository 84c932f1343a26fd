/*
 * Requests the flags from SwatPermissions.Location.accessLocationPermissions together through the
 * MultiPermissions flow.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.os.Build
import androidx.fragment.app.FragmentActivity

class LocationPermissionRequest : MultiPermissions() {
    override fun permissionFlag(): Array<String> =
        SwatPermissions.Location.accessLocationPermissions

    override fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True only if every flag wants a rationale. Flags answering true and false give
            // false, so the dialog launches.
            permissionFlag().all {
                activity.shouldShowRequestPermissionRationale(it)
            }
        } else {
            false
        }
    }
}
