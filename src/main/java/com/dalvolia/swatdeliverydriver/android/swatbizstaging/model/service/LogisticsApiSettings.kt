/*
 * Gson-mapped settings: a flag for uploads after simulation start, plus an integer vehicle cost.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName

data class LogisticsApiSettings(
    @SerializedName("allow_upload_after_simulation_start_time")
    val allowUploadAfterSimulationStartTime: Boolean,
    @SerializedName("vehicle_cost")
    val vehicleCost: Int
)
