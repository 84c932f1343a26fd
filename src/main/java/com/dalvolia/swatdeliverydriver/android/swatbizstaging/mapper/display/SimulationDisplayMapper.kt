/*
 * Maps simulation API entities into display models for the UI layer. Simulation.toDisplay nests
 * Data.toDisplay, which in turn nests LogisticsApiSettings.toDisplay, so missing settings stay
 * null in the result instead of failing. The vehicle summary mapping fills absent values with
 * empty strings or -1, so those display fields hold no nulls. The list variant applies that
 * mapping item by item.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.Simulation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.SimulationVehicleSummaryInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.DataDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.LogisticsApiSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.SimulationVehicleSummaryInfoDisplay

/**
 * pricingId keeps only the text after the last slash, so a pricing value of "a/b/42" becomes "42".
 * A value without a slash is returned whole, and a null pricing gives null.
 */
fun Simulation.toDisplay() : ServiceDisplay = ServiceDisplay(
    bacchusId = bacchus_id,
    dataDisplay = data.toDisplay(),
    endTime = end_time,
    id = id,
    startTime = start_time,
    pricingId = pricing?.substringAfterLast("/")
)

fun Simulation.Data.toDisplay() : DataDisplay = DataDisplay(
    logisticsApiSettingsDisplay = logisticsApiSettings?.toDisplay(),
    sendVehicleAssignmentOnlyOnOfferAcceptance = sendVehicleAssignmentOnlyOnOfferAcceptance
)

fun Simulation.Data.LogisticsApiSettings.toDisplay() : LogisticsApiSettingsDisplay = LogisticsApiSettingsDisplay(
    allowUploadAfterSimulationStartTime = allowUploadAfterSimulationStartTime,
    vehicleCost = vehicleCost
)

/**
 * Absent node ids become -1 and absent text fields become empty strings, while node and waypoint
 * counts are copied unchanged.
 */
fun SimulationVehicleSummaryInfo.toDisplay() : SimulationVehicleSummaryInfoDisplay
    = SimulationVehicleSummaryInfoDisplay(
        vehicleAgentId = this.vehicleAgentId ?: "",
        vehicleId = this.vehicleId.toString(),
        vehicleStartTime = this.vehicleStartTime?:"",
        vehicleServiceNumber = this.vehicleServiceNumber?:"",

        countNodes = this.countNodes,
        countWaypoints = this.countWaypoints,

        maxScheduledNodeDisplayName = this.maxScheduledNodeDisplayName ?: "",
        maxScheduledNodeId = this.maxScheduledNodeId ?: -1,
        maxScheduledNodeNodeType = this.maxScheduledNodeNodeType ?: "",
        maxScheduledNodeTs = this.maxScheduledNodeTs ?: "",

        minScheduledNodeDisplayName = this.minScheduledNodeDisplayName ?: "",
        minScheduledNodeId = this.minScheduledNodeId ?: -1,
        minScheduledNodeNodeType = this.minScheduledNodeNodeType ?: "",
        minScheduledNodeTs = this.minScheduledNodeTs ?: ""
    )

/**
 * Keeps the input order, and an empty list yields an empty list.
 */
fun List<SimulationVehicleSummaryInfo>.toDisplays() : List<SimulationVehicleSummaryInfoDisplay>
    = this.map { it.toDisplay() }
