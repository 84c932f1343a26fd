/*
 * Requests READ_PHONE_STATE through the SinglePermission flow and offers static grant checks that
 * build a fresh instance on each call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ReadPhoneStateRequest : SinglePermission() {
    override fun permissionFlag(): String {
        return Manifest.permission.READ_PHONE_STATE
    }

    override fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean {
        // A rationale needs API 23; below it, false makes request() launch the dialog.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.shouldShowRequestPermissionRationale(permissionFlag())
        } else {
            false
        }
    }

    companion object {
        /**
         * These instances never have a listener attached, so they serve only for checking.
         */
        fun ifPermissionGranted(fragment: Fragment): Boolean = ReadPhoneStateRequest().ifPermissionGranted(fragment)
        fun ifPermissionGranted(activity: FragmentActivity): Boolean = ReadPhoneStateRequest().ifPermissionGranted(activity)
    }
}
