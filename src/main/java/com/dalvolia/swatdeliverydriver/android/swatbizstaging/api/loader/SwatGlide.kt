/*
 * Builds Glide image requests from a network URL, a local file path or a Uri, and downloads images
 * to a File that is handed to a callback. Each string is routed by isNetworkUrl: network strings
 * go to Glide as strings, and all others are wrapped in File. The crop flag adds centerCrop to the
 * request. toMicroServiceUrl builds an image address on the production or staging base URL,
 * depending on the current environment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.AppUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandlerWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNetworkUrl
import java.io.File

object SwatGlide {

    fun downloadOnly(
        context: Context,
        imagePath: String,
        onResourceReady: (File) -> Unit
    ) {
        // Only onResourceReady is overridden, so the callback runs only once a file is ready.
        if (imagePath.isNetworkUrl()) {
            GlideApp.with(context)
                .asFile()
                .load(imagePath)
                .into(object : CustomTarget<File>() {
                    // Nothing to release, because the File goes straight to the caller's callback.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        onResourceReady.invoke(resource)
                    }
                })
        } else {
            GlideApp.with(context)
                .asFile()
                .load(File(imagePath))
                .into(object : CustomTarget<File>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        onResourceReady.invoke(resource)
                    }
                })
        }
    }

    /**
     * @param imageSource image source to load an image
     * @param imageUri image source from gallery to load an image
     *
     * @return image loader depending on imageSource/imageUri (imageUri is used when set, e.g. an image picked from gallery)
     */
    fun autoLoad(
        context: Context,
        imageSource: String?,
        imageUri: Uri?,
        crop: Boolean = true
    ): RequestBuilder<Drawable> {
        // A non-null imageUri wins even when imageSource is also set. When imageUri is null,
        // imageSource must be non-null, or the !! throws a NullPointerException.
        return if (imageUri != null) {
            withImageWithUri(context, imageUri, crop)
        } else {
            loadImage(context, imageSource!!, crop)
        }
    }

    private fun loadImage(context: Context, imageSource: String, crop: Boolean = true): RequestBuilder<Drawable> {
        return if (imageSource.isNetworkUrl()) {
            withImageUrl(context, imageSource, crop)
        } else {
            // Any string that isNetworkUrl rejects is treated as a filesystem path.
            withImageFile(context, imageSource, crop)
        }
    }

    private fun withImageUrl(context: Context, imageSource: String, crop: Boolean = true): RequestBuilder<Drawable> {
        return GlideApp.with(context)
            .load(imageSource)
            .let { req -> if (crop) req.centerCrop() else req }
    }

    private fun withImageFile(context: Context, imageSource: String, crop: Boolean = true): RequestBuilder<Drawable> {
        return GlideApp.with(context)
            .load(File(imageSource))
            .let { req -> if (crop) req.centerCrop() else req }
    }

    private fun withImageWithUri(context: Context, uri: Uri, crop: Boolean = true): RequestBuilder<Drawable> {
        return GlideApp.with(context)
            .load(uri)
            .let { req -> if (crop) req.centerCrop() else req }
    }

    fun toMicroServiceUrl(imageUUID: String): String {
        // Same environment choice as the header loader, so both use the same base.
        val baseUrl = AppUrlComponent().let { if (EnvironmentHandlerWrapper.getHandler().isProduction()) it.production else it.staging }
        val microService = "microservices/image/$imageUUID"
        // Nothing is inserted between the base and the path. For example, uuid "abc" yields the
        // base text followed directly by "microservices/image/abc", so the base must end with a
        // slash for a well-formed path.
        return "$baseUrl$microService"
    }
}
