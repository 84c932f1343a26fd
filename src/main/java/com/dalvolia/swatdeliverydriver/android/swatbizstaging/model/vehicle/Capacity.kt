/*
 * Gson model that holds a vehicle's passenger capacity, read from the passenger JSON field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle

import com.google.gson.annotations.SerializedName

data class Capacity(
	@SerializedName("passenger")
	val passenger: Int
)
