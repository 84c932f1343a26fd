/*
 * Context and Fragment extensions that check permissions and GPS state and open the matching
 * system settings screens. Unlike PermissionUtils.openSettings, these start activities directly,
 * with no result callback.
 */
@file:JvmName("PermissionUtilsKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DeviceUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.checkSelfPermissionIsGranted

fun Context.openSettings() {
    val uri = Uri.fromParts("package", this.packageName, null)
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = uri
    startActivity(intent)
}

fun Context.openLocationSourceSettings() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    startActivity(intent)
}

fun Context.checkGPS(): Boolean {
    return DeviceUtils.getGpsEnableOrDisable(this)
}

/**
 * Keeps the ungranted entries in their original order and calls exactly one callback. For example,
 * [CAMERA, READ_PHONE_STATE] with only CAMERA granted calls doAnyDenied([READ_PHONE_STATE]). An
 * empty list makes check throw IllegalStateException, and requireContext throws if the fragment is
 * detached.
 */
fun Fragment.checkAllPermissionsIsGranted(
    listPermission: List<String>,
    doAnyDenied: (List<String>) -> Unit = {},
    doAllGranted: () -> Unit = {},
) {
    check(listPermission.isNotEmpty())

    val listDenied = listPermission.map {
        if (!requireContext().checkSelfPermissionIsGranted(it)) it else null
    }.filterNotNull()

    if (listDenied.isEmpty()) {
        doAllGranted()
    } else {
        doAnyDenied(listDenied)
    }
}

/**
 * Settings.canDrawOverlays exists only from API 23 (M). The overlay permission screen opens only
 * when drawing overlays is not yet allowed for this package.
 */
fun Fragment.checkDrawOverlayPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!Settings.canDrawOverlays(requireContext())) {
            val uri = Uri.parse("package:" + requireContext().packageName)
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri))
        }
    }
}
