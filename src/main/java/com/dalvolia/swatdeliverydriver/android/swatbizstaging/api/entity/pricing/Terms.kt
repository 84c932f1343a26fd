/*
 * Holds grace-period and penalty integers from JSON, and either may be null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class Terms(

    @SerializedName("grace_period")
    val gracePeriod: Int?,
    @SerializedName("penalty")
    val penalty: Int?)
