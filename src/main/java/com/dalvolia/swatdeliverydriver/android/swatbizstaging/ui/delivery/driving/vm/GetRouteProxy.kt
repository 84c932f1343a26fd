/*
 * Fetches routes for one vehicle through the repository's proxy call, mapping the waypoints and
 * engine settings to request types first. It awaits the call in the caller's context, then
 * delivers the routes or an error from a coroutine on the main dispatcher.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.routeEngineSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toListCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.getRouteProxy(
    model: DrivingDeliveryViewModel,
    waypoints: List<LatLng>,
    engineSettings: RoutingEngineSettingsDisplay,
    vehicleId: String,
    onSuccess: (List<DirectionsRoute>) -> Unit,
    onError: (String) -> Unit
) {
    val listCoordinates = waypoints.toListCoordinate()
    val routeEngineSettings = engineSettings.routeEngineSettings()
    val response = model.routeRepository.routeProxy(
        vehicleId,
        listCoordinates,
        routeEngineSettings
    )
    // The callbacks run later on Main in the receiver scope, not before this function returns. A
    // null response reaches onError with an empty message.
    launch(Dispatchers.Main) {
        if (response != null) {
            onSuccess.invoke(response.routes())
        } else {
            onError.invoke("")
        }
    }
}
