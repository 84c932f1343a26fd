/*
 * Defines the suspend operations behind the route overview for one vehicle. They build the display
 * items, read the routing engine settings and save a new order for ongoing node uids. They also
 * check whether navigation to a chosen item is allowed, fetch directions, send analytics messages
 * and look up a node's action order. Results that may be absent come back as nullable types.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay

interface RouteOverviewUseCase {

    suspend fun getRouteDisplaysFromNodes(vehicleId: Int) : List<ItemRouteOverviewDisplay>

    suspend fun getVehicleRoutingEngineSetting(vehicleId: Int) : RoutingEngineSettingsDisplay?

    suspend fun reorderNextOrderSequence
    (
        vehicleId: Int,
        ongoingNodesUids: List<String>,
    ) : Boolean

    suspend fun restrictToNavigate(selectedItemRoute: ItemRouteOverviewDisplay) : Boolean

    /**
     * Both direction requests take the same waypoints and engine settings. getRouteProxy also
     * takes the vehicle id as a String, unlike the Int ids used elsewhere here.
     */
    suspend fun getRouteOsrm(waypoints: List<LatLng>, engineSettings: RoutingEngineSettingsDisplay) : DirectionsResponse?

    suspend fun getRouteProxy(vehicleId: String, waypoints: List<LatLng>, engineSettings: RoutingEngineSettingsDisplay) : DirectionsResponse?

    suspend fun sendAnalytics(body: List<AnalyticMessage>)

    suspend fun getNodeActionOrder(nodeId: Int) : NodeActionOrder?
}
