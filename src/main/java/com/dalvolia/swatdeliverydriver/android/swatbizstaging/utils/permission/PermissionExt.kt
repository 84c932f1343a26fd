/*
 * Holds Context helpers: a grant check for one permission, and shortcuts that open this app's
 * system settings screens.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Extension for context to check permissions.
 */
fun Context.checkSelfPermissionIsGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
}

fun Context.openSettings() {
    // A package URI built from this app's package name points the details screen at this app.
    val uri = Uri.fromParts("package", packageName, null)
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = uri
    startActivity(intent)
}

/**
 * open settings where permission regarding file and media can set
 */
fun Context.openFileAndMediaSettings() {
    // API 30 and later open the all-files-access screen for this package; earlier versions fall
    // back to the app details screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    } else {
        openSettings()
    }
}
