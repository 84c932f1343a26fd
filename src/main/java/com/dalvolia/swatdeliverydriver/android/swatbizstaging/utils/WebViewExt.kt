package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent

private fun Context.launchNativeApi30(uri: Uri): Boolean {
    // REQUIRE_NON_BROWSER makes startActivity fail when only a browser would handle the uri.
    // NEW_TASK allows a non-Activity context.
    val nativeAppIntent = Intent(Intent.ACTION_VIEW, uri)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or Intent.FLAG_ACTIVITY_NEW_TASK)

    // ActivityNotFoundException means no non-browser app matched. Returning false sends the caller
    // to Custom Tabs.
    try {
        startActivity(nativeAppIntent)
        return true
    } catch (ex: ActivityNotFoundException) {
        return false
    }
}

private fun Context.launchNativeBeforeApi30(uri: Uri): Boolean {
    val pm = packageManager

    // Get all apps that can handle generic http VIEW intents (browsers).
    val browserIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))
    // Any app that resolves a bare http URL is treated as a browser.
    val specializedActivities = pm.queryIntentActivities(browserIntent, 0)
    val specializedApps = specializedActivities.map { it.activityInfo.packageName }.toSet()

    val genericIntent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
    val genericActivities = pm.queryIntentActivities(genericIntent, 0)

    // What remains are apps that handle uri but are not browsers. If none remain, false lets the
    // caller fall back to Custom Tabs.
    val otherApps = genericActivities.map { it.activityInfo.packageName }.toMutableSet().apply { removeAll(specializedApps) }
    if (otherApps.isEmpty()) {
        return false
    }

    // Needed because this Context need not be an Activity.
    genericIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(genericIntent)
    return true
}

/**
 * Launch a generic [uri] appropriately, handling both non-web-based intent filters on newer
 * Android versions, as well as older Android versions that would prioritise launching a web
 * browser instead.
 */
fun Context.launchUri(uri: Uri) {
    // Try a native app first and fall back to Custom Tabs otherwise.
    val shouldUse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        launchNativeApi30(uri)
    } else {
        launchNativeBeforeApi30(uri)
    }

    if (!shouldUse) {
        CustomTabsIntent.Builder().build().launchUrl(this, uri)
    }
}
