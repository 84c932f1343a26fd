/*
 * Converts vehicle API entities into shared display models. Vehicle.toDisplay maps its routing
 * engine settings through the nested mapper and leaves them null when they are absent.
 * toDisplayWrapper bundles that display with a caller-supplied list index and an optional
 * simulation summary.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.SimulationVehicleSummaryInfoDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

/**
 * Only agentId is defaulted, to an empty string, and the remaining fields are copied as they
 * arrive.
 */
fun Vehicle.toDisplay() : VehicleDisplay
    = VehicleDisplay(
        agentId = agentId ?: "",
        endTime = end_time,
        id = id,
        inUse = in_use,
        routingEngineSettings = routing_engine_settings?.toDisplay(),
        serviceNumber = service_number,
        simulation = simulation,
        startTime = start_time
    )

fun Vehicle.RoutingEngineSettings.toDisplay() : RoutingEngineSettingsDisplay
    = RoutingEngineSettingsDisplay(
        key = key,
        profile = profile,
        roadNetwork = road_network,
        url = url,
        disableCurbForDestinationNavigation = disableCurbForDestinationNavigation
    )

/**
 * The index is stored as given rather than computed here, and a null summary is passed through for
 * vehicles without one.
 */
fun Vehicle.toDisplayWrapper(
    index: Int,
    summary: SimulationVehicleSummaryInfoDisplay?
) : VehicleDisplayWrapper = VehicleDisplayWrapper(
    vehicle = this.toDisplay(),
    summary = summary,
    index = index,
)
