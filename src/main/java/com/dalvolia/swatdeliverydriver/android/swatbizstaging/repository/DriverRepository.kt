/*
 * Declares driver operations: advancing to the next stop, sending driver actions, going online,
 * fetching a driver and fetching handover data. The suspend methods wrap their outcome in Result,
 * while getActiveDriverId and getDriverName are plain synchronous calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.GoOnline
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.HandoverResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation

interface DriverRepository {

    /**
     * Drivers actions repository methods
     */
    suspend fun takeNextOngoingStop(driverId: Int?, vehicleId: Int, nodeUids: List<String>): Result<List<String?>>
    suspend fun sendDriverAction(body: DriverActionRequestBody): Result<DriverAction>

    /**
     * Driver repository methods
     */
    suspend fun goOnline(driverId: Int?, vehicleId: Int, simulationId: Int, location: GpsLocation): Result<GoOnline.Response>
    suspend fun getDriver(userId: Int, projectId: Int): Result<Driver?>
    /**
     * Returns a nullable Int, so callers must handle the case where there is no active driver.
     */
    fun getActiveDriverId(): Int?
    fun getDriverName(defaultNameIfEmpty: String): String
    /**
     * The success value is nullable, so a successful Result may still carry no handover data.
     */
    suspend fun fetchHandoverData(model: String, vehicleId: Int): Result<HandoverResponse?>


}
