/*
 * Uploads an image with a JSON metadata part in one multipart request.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeImage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageApi {

    /**
     * The unnamed part must be a MultipartBody.Part that already holds its own name and filename.
     */
    @Multipart
    @POST("microservices/image")
    suspend fun uploadImage(
        @Part("json_data") jsonBody: RequestBody,
        @Part image: MultipartBody.Part
    ): NodeImage
}
