package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps

/**
 * A position in degrees, as stored in the preferences (last GPS fix, navigation-simulation
 * start point) and sent when going online.
 */
data class GpsLocation(
    val lat: Double,
    val long: Double
)
