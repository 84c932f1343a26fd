/*
 * Asks for the camera permission through the SinglePermission flow.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity

class CameraPermissionRequest : SinglePermission() {
    override fun permissionFlag(): String = Manifest.permission.CAMERA

    override fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean {
        // Below API 23 there is no rationale call, so false sends request() straight to the
        // launcher rather than onPreviouslyDenied.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.shouldShowRequestPermissionRationale(permissionFlag())
        } else {
            false
        }
    }
}
