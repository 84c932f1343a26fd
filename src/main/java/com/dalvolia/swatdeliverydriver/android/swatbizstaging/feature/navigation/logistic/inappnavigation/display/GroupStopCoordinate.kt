/*
 * Describes one map stop marker: position, sequence number, completion and break flags, and
 * timestamps held as strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display

import com.mapbox.mapboxsdk.geometry.LatLng

data class GroupStopCoordinate(
    val isBreakNode: Boolean,
    val latLng: LatLng,
    val isCompleted: Boolean,
    val number: Int,
    val scheduledTs: String,
    val lastCompletedServiceAt: String?
)
