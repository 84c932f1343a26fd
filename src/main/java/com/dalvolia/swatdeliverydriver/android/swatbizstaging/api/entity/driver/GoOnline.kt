/*
 * Gson-mapped request and response bodies for putting a driver's vehicle online. The request wraps
 * its fields in an "action" object and the response wraps its fields in a "response" object, each
 * keyed by the snake_case JSON names.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

object GoOnline {
    data class Request(
        @SerializedName("action")
        val action: ActionData
    ) {
        data class ActionData(
            @SerializedName("action_type")
            val actionType: String,
            @SerializedName("vehicle_id")
            val vehicleId: Int,
            @SerializedName("simulation_id")
            val simulationId: Int,
            @SerializedName("driver_id")
            val driverId: Int?,
            @SerializedName("lat")
            val latitude: Double,
            @SerializedName("lon")
            val longitude: Double,
        )
    }

    data class Response(
        @SerializedName("response")
        val response: ResponseData
    ) {
        data class ResponseData(
            @SerializedName("response_type")
            val responseType: String,
            @SerializedName("vehicle_id")
            val vehicleId: Int,
            @SerializedName("simulation_id")
            val simulationId: Int,
            @SerializedName("vehicle_driver_login_session_id")
            val vehicleDriverLoginSessionId: String,
        )
    }
}
