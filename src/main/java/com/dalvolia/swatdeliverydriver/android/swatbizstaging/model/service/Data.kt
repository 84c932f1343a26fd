/*
 * Gson wrapper whose "logistics_api_settings" key holds the LogisticsApiSettings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("logistics_api_settings")
    val logisticsApiSettings: LogisticsApiSettings
)
