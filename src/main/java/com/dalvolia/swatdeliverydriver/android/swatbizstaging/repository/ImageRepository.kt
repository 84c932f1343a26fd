/*
 * Declares uploading a locally stored image under a chosen upload file name with JSON metadata.
 * The created NodeImage comes back in a Result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.ImageJsonData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeImage

interface ImageRepository {
    suspend fun uploadImage(
        imageLocalPath: String,
        fileNameUpload: String,
        jsonData: ImageJsonData,
    ): Result<NodeImage>

}
