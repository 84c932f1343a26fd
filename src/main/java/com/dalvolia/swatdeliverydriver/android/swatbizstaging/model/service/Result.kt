/*
 * Gson-mapped result carrying one boolean read from the "empty" key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName

data class Result(

    @SerializedName("empty")
    val empty: Boolean
)
