/*
 * Gives the route overview screen its stops, its vehicle routing settings, node action orders and
 * route geometry by calling the repositories and mapping their results to display models. Most
 * lookups turn a failed repository result into null or an empty list rather than throwing.
 * reorderNextOrderSequence instead rethrows the failure. restrictToNavigate calls
 * getRouteDisplaysFromNodes, so each check makes a fresh remote node request. Route requests
 * convert LatLng waypoints and display engine settings before handing them to the route
 * repository.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.mapper.createItemRouteDisplays
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.routeEngineSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toListCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.route_overview.NavigateAnyStops
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class RouteOverviewUseCaseImpl @Inject constructor(
    private val nodeRepository: NodeRepository,
    private val vehicleRepository: VehicleRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val routeRepository: RouteRepository,
    private val driverRepository: DriverRepository,
    private val preferences: Preferences,
    ) : RouteOverviewUseCase {

    /**
     * A failed remote fetch becomes an empty list through orEmpty, so the caller sees no stops
     * rather than an error.
     */
    override suspend fun getRouteDisplaysFromNodes(vehicleId: Int): List<ItemRouteOverviewDisplay> {
        val result = nodeRepository.getNodesGroupedRemote(vehicleId).getOrNull()

        return result.orEmpty().createItemRouteDisplays(vehicleId)
    }

    override suspend fun getVehicleRoutingEngineSetting(vehicleId: Int): RoutingEngineSettingsDisplay? {
        // Returns null if the vehicle fetch fails or the mapped display has no routing engine
        // settings.
        return vehicleRepository.getVehicle(vehicleId).getOrNull()?.toDisplay()?.routingEngineSettings
    }

    override suspend fun sendAnalytics(body: List<AnalyticMessage>) {
        analyticsRepository.sendLog(body)
    }

    override suspend fun getNodeActionOrder(nodeId: Int): NodeActionOrder? {
        return nodeRepository.getNodeActionOrderRemote(nodeId).getOrNull()
    }

    override suspend fun restrictToNavigate(selectedItemRoute: ItemRouteOverviewDisplay): Boolean {
        // Checks the selected item's raw displays against the raw displays of every stop reloaded
        // for the same vehicle, and NavigateAnyStops decides the Boolean.
        return NavigateAnyStops.restrictNavigate(
            currentDisplays = selectedItemRoute.raw,
            leftDisplays = getRouteDisplaysFromNodes(selectedItemRoute.vehicleId).flatMap { it.raw }
        )
    }

    override suspend fun getRouteProxy(
        vehicleId: String,
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay
    ): DirectionsResponse? {
        // Unlike getRouteOsrm, this also sends the vehicle id, here as a String, along with the
        // converted waypoints and settings.
        return routeRepository.routeProxy(
            vehicleId,
            waypoints.toListCoordinate(),
            engineSettings.routeEngineSettings()
        )
    }

    override suspend fun getRouteOsrm(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay
    ): DirectionsResponse? {
        return routeRepository.routeOsrm(
            waypoints.toListCoordinate(),
            engineSettings.routeEngineSettings()
        )
    }

    override suspend fun reorderNextOrderSequence(vehicleId: Int, ongoingNodesUids: List<String>): Boolean {
        // driverId is null when the stored preference is not a number. getOrThrow rethrows any
        // failure, and let maps every success to true, so this never returns false.
        return driverRepository.takeNextOngoingStop(
            driverId = preferences.driverId.toIntOrNull(),
            vehicleId = vehicleId,
            nodeUids = ongoingNodesUids
        ).getOrThrow().let { true }
    }


}
