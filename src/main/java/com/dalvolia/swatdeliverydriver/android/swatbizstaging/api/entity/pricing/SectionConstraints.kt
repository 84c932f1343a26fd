/*
 * Carries one section's total minimum demand, read by Gson from a snake_case key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class SectionConstraints(

    @SerializedName("total_minimum_demand")
    val totalMinimumDemand: Int)
