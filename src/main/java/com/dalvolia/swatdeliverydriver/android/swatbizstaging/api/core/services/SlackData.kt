/*
 * Request body for sendMessage; channel falls back to a fixed default.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

data class SlackData(
    val channel: String = "android-debug-staging",
    val text: String
)
