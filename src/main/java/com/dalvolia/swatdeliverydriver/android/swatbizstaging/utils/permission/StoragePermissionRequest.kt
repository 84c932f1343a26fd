package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.os.Build
import androidx.fragment.app.FragmentActivity

class StoragePermissionRequest : MultiPermissions() {
    override fun permissionFlag(): Array<String> {
        return SwatPermissions.Gallery.permissions
    }

    override fun enableShouldShowRequestPermissionRationale(activity: FragmentActivity): Boolean {
        // True only on API 23 and later, and only when the flags do not yet pass the grant check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !ifPermissionGranted(activity)
                // only the last flag is checked for a rationale
                && activity.shouldShowRequestPermissionRationale(permissionFlag().last())
    }
}
