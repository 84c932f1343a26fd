/*
 * Gson model for a route whose points list is left untyped, so Gson fills it with whatever JSON
 * values arrive.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle

import com.google.gson.annotations.SerializedName

data class CurrentRoute(
	@SerializedName("points")
	val points: List<Any>
)
