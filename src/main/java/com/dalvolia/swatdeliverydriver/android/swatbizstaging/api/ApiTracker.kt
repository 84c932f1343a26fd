/*
 * Retrofit interface for the GPS tracker; its single call posts GeoData as a JSON body to the root
 * path of the tracker host.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.GeoData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiTracker {
    @POST("/")
    suspend fun sendGeoData(@Body geoData: GeoData): Response<ResponseBody>
}
