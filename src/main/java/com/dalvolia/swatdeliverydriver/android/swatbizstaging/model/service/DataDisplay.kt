package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName

/**
 * `DataDisplay` serves as data model for the data held by a
 * `ServiceDisplay` object's `dataDisplay` property
 */

data class DataDisplay(
    /**
     * `logisticsApiSettingsDisplay` is an object containing logistics API settings
     */
    @SerializedName("logistics_api_settings")
    val logisticsApiSettingsDisplay: LogisticsApiSettingsDisplay? = null,
    /**
     * `sendVehicleAssignmentOnlyOnOfferAcceptance` is a boolean flag telling whether
     * vehicle assignment info should be sent only once an offer has been accepted
     */
    @SerializedName("send_vehicle_assignment_only_on_offer_acceptance")
    val sendVehicleAssignmentOnlyOnOfferAcceptance: Boolean? = null
)
