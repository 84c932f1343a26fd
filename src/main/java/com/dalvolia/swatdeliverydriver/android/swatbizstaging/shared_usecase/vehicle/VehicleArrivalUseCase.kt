/*
 * Contract for telling the server that a vehicle has arrived for a group.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle

interface VehicleArrivalUseCase {
    suspend fun sendVehicleArrivalSignal(vehicleId: Int, groupId: String): Boolean
}
