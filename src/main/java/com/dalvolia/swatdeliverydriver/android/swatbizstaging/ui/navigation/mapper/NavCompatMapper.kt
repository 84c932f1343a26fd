/*
 * Converts a vehicle route into pax data, keeping its vehicle id and display label and turning its
 * waypoints into a pax list display collection.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.mapper

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toPaxListDisplayCollection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay

/**
 * The ticket configs, agent id and coordinate map pass straight through to the waypoint
 * conversion; this function itself only adds the vehicle id as an Int and the vehicle display.
 */
fun VehicleRoute.toPaxData(
    ticketConfigs: Map<String, PricingTicketConfigEntity>,
    vehicleAgentId: String,
    coordinate: Map<String, PaxListDisplay.Coordinate>
) = PaxData(
    vehicleId.toInt(),
    vehicleDisplay,
    waypoints.toPaxListDisplayCollection(ticketConfigs, vehicleAgentId, coordinate)
)
