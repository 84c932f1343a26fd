/*
 * Predicates that compare the running SDK_INT with fixed API levels, plus a lookup of this app's
 * own package info.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Pairs with isAndroidLowerThanTiramisu: exactly one of the two is true on any device.
 */
fun isAndroidTiramisuAndAbove(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
}

/**
 * True only for API levels from R up to but not including TIRAMISU.
 */
fun isAndroidRButLowerTiramisu(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && !com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isAndroidTiramisuAndAbove()
}

fun isAndroidLowerThanTiramisu(): Boolean {
    return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU
}

/**
 * True only on Q itself, since R is excluded.
 */
fun isAndroidQButLowerR(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R
}

fun isAndroidLowerThanQ(): Boolean {
    return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
}

fun isAndroidLowerThanR(): Boolean {
    return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R
}

fun isAndroidQAndAbove(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
}

fun isAndroidUpsideDownCakeAndAbove(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}

/**
 * True on M and every later level.
 */
fun isAndroidAboveAndThanM(): Boolean {
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
}

/**
 * Reads this app's PackageInfo with its activities listed; returns null instead of throwing when
 * the package name is not found.
 */
fun appInfo(context: Context): PackageInfo? {
    return try {
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_ACTIVITIES
        )
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
