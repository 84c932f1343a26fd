/*
 * Parcelable holder of routing engine settings; every field is nullable and defaults to null, so
 * it can be built with no arguments.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoutingEngineSettingsDisplay(
    val key: String? = null,
    val profile: String? = null,
    val roadNetwork: String? = null,
    val url: String? = null,
    val disableCurbForDestinationNavigation: Boolean? = null
) : Parcelable {

}
