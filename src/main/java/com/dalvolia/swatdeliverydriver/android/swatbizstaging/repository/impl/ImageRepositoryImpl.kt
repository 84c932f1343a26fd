/*
 * Uploads a local image in three steps: the JSON metadata is serialized, the image is compressed
 * with metadata applied under the upload name, and both are sent as one multipart request. Any
 * exception along the way is logged and returned as a failed Result instead of being thrown,
 * including a null compression result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.ImageApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.ImageJsonData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeImage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ImageRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.FileUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import dagger.Reusable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Reusable
class ImageRepositoryImpl @Inject constructor(
    private val imageApi: ImageApi,
    private val imageUtils: ImageUtils
) : ImageRepository {

    override suspend fun uploadImage(
        imageLocalPath: String,
        fileNameUpload: String,
        jsonData: ImageJsonData
    ): Result<NodeImage> {
        return try {
            // Serialization runs first, so a serialization error fails the call before any
            // compression work is done.
            val jsonDataUpload = JsonExt.toJson(jsonData)
            // The !! turns a null result from compression into an exception, which the catch below
            // reports as a failure.
            val file =
                imageUtils.compressImageAndApplyMetadata(File(imageLocalPath), fileNameUpload)!!
            logD(
                "file-name: $fileNameUpload, size: ${FileUtils.fileSizeInKb(file)}",
                "SWAT-UPLOAD"
            )
            val mimeType = "image/*".toMediaType()
            val requestFile = file.asRequestBody(mimeType)
            // The part's file name comes from the compressed file returned above, not from the
            // file at imageLocalPath.
            val requestImg =
                MultipartBody.Part.createFormData("image", file.name, requestFile)
            // The metadata goes as a separate JSON part of the same request as the image part.
            val requestData =
                jsonDataUpload.toRequestBody(
                    "application/json; charset=utf-8".toMediaType()
                )
            Result.success(imageApi.uploadImage(requestData, requestImg))
        } catch (throwable: Exception) {
            logError(throwable, TAG)
            Result.failure(throwable)
        }
    }

    companion object {
        private const val TAG = "ImageRepository"
    }
}
