package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.screen

/**
 * The installed version shown under the login form. versionCode is a Long, not an Int.
 */
internal data class AppVersionInfo(val versionName: String, val versionCode: Long)
