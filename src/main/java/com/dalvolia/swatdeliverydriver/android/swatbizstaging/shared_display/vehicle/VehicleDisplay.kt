/*
 * Vehicle record that Gson fills from snake_case JSON keys and that passes between Android
 * components as a Parcelable; it derives a display name and a paused-booking flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleDisplay(
    @SerializedName("agent_id") val agentId: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("in_use") val inUse: String?,
    @SerializedName("routing_engine_settings") val routingEngineSettings: RoutingEngineSettingsDisplay? = null,
    @SerializedName("service_number") val serviceNumber: String?,
    @SerializedName("simulation") val simulation: String,
    @SerializedName("start_time") val startTime: String?
) : Parcelable {
    val name: String
        get() {
            // A null or empty service number falls back to agentId, then to an empty string.
            if (serviceNumber.isNullOrEmpty()) {
                return agentId ?: ""
            }
            return serviceNumber
        }

    fun isPauseBooking(): Boolean {
        logD(inUse.toString(), "Log in_use value")
        // The match is case-sensitive, so "Enabled" or a null value yields true.
        return !inUse.equals("enabled", ignoreCase = false)
    }
}
