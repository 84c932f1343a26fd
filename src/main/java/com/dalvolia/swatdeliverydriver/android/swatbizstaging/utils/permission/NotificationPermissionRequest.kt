/*
 * Requests the POST_NOTIFICATIONS permission through the SinglePermission flow, with static grant
 * checks that use throwaway instances.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class NotificationPermissionRequest : SinglePermission() {
    override fun permissionFlag(): String {
        return Manifest.permission.POST_NOTIFICATIONS
    }

    override fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean {
        // With no rationale case, request() either reports a grant or launches the dialog; it
        // never calls onPreviouslyDenied.
        return false
    }

    companion object {
        fun ifPermissionGranted(fragment: Fragment): Boolean =
            NotificationPermissionRequest().ifPermissionGranted(fragment)

        fun ifPermissionGranted(activity: FragmentActivity): Boolean =
            NotificationPermissionRequest().ifPermissionGranted(activity)
    }
}
