/*
 * Declares two legacy Retrofit suspend calls: one fetches the Version requirement for an app_id,
 * and one fetches the organizations as a CompanyResponse without any parameters.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.versions.Version
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiCompany {

    @GET("eros/apps/versions")
    suspend fun fetchVersionRequire (
        @Query("app_id") appId: String
    ): Version

    @GET("poseidon/organizations")
    suspend fun getCompany(): CompanyResponse
}
