/*
 * Pairs a geofence id with its boundary as nested numeric coordinate lists.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence

data class Geofence(
    val id: String,
    val coordinates: List<List<Double>>,
)
