/*
 * Declares a callback-based contract for fetching map direction routes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox

interface MapBoxRoutesRepository {
    suspend fun getDirectionRoutes(onResult: (MapRoutesResult) -> Unit)
}
