/*
 * Wraps a routes outcome: Success holds routes with a null error, and Error holds a throwable with
 * an empty route list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox

import com.mapbox.api.directions.v5.models.DirectionsRoute

sealed class MapRoutesResult(
    val directionsRoute: List<DirectionsRoute>,
    val error: Throwable?
) {
    data class Success(val directions: List<DirectionsRoute>) : MapRoutesResult(directions, null)
    data class Error(val throwable: Throwable) : MapRoutesResult(emptyList(), throwable)
}
