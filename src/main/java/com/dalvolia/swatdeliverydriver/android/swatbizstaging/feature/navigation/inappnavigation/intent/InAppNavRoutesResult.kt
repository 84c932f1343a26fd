/*
 * Outcome of a route request: the fetched routes, a repeat of the current route, or a failure with
 * no detail.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent

import com.mapbox.api.directions.v5.models.DirectionsRoute

sealed class InAppNavRoutesResult {
    data class Success(val routes: List<DirectionsRoute>) : InAppNavRoutesResult()
    object SameRoute : InAppNavRoutesResult()
    object Error : InAppNavRoutesResult()
}
