/*
 * Groups the Android permission names the app asks for by feature, so callers refer to one place
 * instead of raw manifest constants. Gallery picks its array by API level each time it is read.
 * Location sets its values once, when the object is first used. The other objects hold single
 * constants.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.os.Build
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isAndroidQAndAbove
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isAndroidTiramisuAndAbove

abstract class SwatPermissions private constructor() {

    object Camera {
        const val PERMISSION = android.Manifest.permission.CAMERA
    }

    object Notification {
        const val POST_NOTIFICATION = android.Manifest.permission.POST_NOTIFICATIONS
    }

    object Gallery {
        /**
         * Recomputed on every read: READ_MEDIA_IMAGES alone when isAndroidTiramisuAndAbove() is
         * true, else READ_EXTERNAL_STORAGE alone when isAndroidQAndAbove() is true, else both read
         * and write external storage.
         */
        val permissions: Array<String>
            get() = when {
                isAndroidTiramisuAndAbove() -> {
                    arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
                }
                isAndroidQAndAbove() -> {
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                else -> {
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
    }

    object Location {
        val backgroundPermission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION } else ""
        val accessLocationPermissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    object Phone {
        const val READ_PHONE_STATE = android.Manifest.permission.READ_PHONE_STATE
    }
    
}
