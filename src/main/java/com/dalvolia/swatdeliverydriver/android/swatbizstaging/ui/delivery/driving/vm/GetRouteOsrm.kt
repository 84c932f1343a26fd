/*
 * Maps the waypoints and engine settings to the repository's request types and awaits the OSRM
 * route call without switching dispatcher here. It then reports the routes or an error from a new
 * coroutine on the main dispatcher.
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

internal suspend fun CoroutineScope.getRouteOsrm(
    model: DrivingDeliveryViewModel,
    waypoints: List<LatLng>,
    engineSettings: RoutingEngineSettingsDisplay,
    onSuccess: (List<DirectionsRoute>) -> Unit,
    onError: (String) -> Unit
) {
    val listCoordinates = waypoints.toListCoordinate()
    val routeEngineSettings = engineSettings.routeEngineSettings()
    val response = model.routeRepository.routeOsrm(
        listCoordinates,
        routeEngineSettings
    )
    // This coroutine is launched in the receiver scope, so the function returns before either
    // callback runs. The callbacks run on Main only while that scope stays active.
    launch(Dispatchers.Main) {
        if (response != null) {
            onSuccess.invoke(response.routes())
        } else {
            // A null response is the only failure signal, and no detail is carried, so the message
            // is empty.
            onError.invoke("")
        }
    }
}
