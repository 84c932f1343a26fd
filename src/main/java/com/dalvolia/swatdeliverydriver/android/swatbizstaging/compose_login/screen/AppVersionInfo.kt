package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.screen

/**
 * Private to this file. versionCode is a Long, not an Int.
 */
private data class AppVersionInfo(val versionName: String, val versionCode: Long)
