/*
 * Abstracts a one-shot location request that reports failure through Result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps

import android.location.Location

import kotlin.Result

interface SwatFusedLocation {

  suspend fun getLocation(): Result<Location>

}
