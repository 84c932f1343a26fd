package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's version name and code, read from the package manager.
 */
object VersionUtils {

    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
