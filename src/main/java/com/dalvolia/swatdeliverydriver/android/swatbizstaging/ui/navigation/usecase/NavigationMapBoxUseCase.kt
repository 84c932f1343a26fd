/*
 * Defines what a navigation map screen needs. It loads vehicle and node data by vehicle id,
 * resolves a driver name with a fallback, and gets a service-area geofence. It can also put the
 * driver online. Only the driver-name lookup is not a suspending call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

interface NavigationMapBoxUseCase {

    suspend fun reloadVehicle(
        vehicleId: String
    ): VehicleDisplay?

    suspend fun reloadNodesGrouped(
        vehicleId: String,
        performDb: Boolean = true
    ): List<NodeGroup>

    fun getDriverName(
        defaultName: String
    ): String

    suspend fun getGeofence(): Result<Geofence>

    suspend fun showServiceAreaBoundary(): Boolean

    suspend fun goOnline(
        vehicleId: Int,
        currentLocation: GpsLocation
    ) : Boolean
}
