package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName

/**
 * `LogisticsApiSettingsDisplay` serves as data model for logistics API settings.
 */
data class LogisticsApiSettingsDisplay(
    /**
     * `allowUploadAfterSimulationStartTime` is a boolean flag telling
     * whether uploads are allowed after the simulation start time
     */
    @SerializedName("allow_upload_after_simulation_start_time")
    val allowUploadAfterSimulationStartTime: Boolean,
    /**
     * `vehicleCost` is the cost of a vehicle
     */
    @SerializedName("vehicle_cost")
    val vehicleCost: Int
)
