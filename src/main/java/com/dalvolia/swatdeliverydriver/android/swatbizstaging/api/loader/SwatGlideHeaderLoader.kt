/*
 * A Glide loader for String models that passes each string unchanged to a GlideUrl loader. It adds
 * an Authorization header only when the URL points at the app's API. On each check, the API base
 * is picked from production or staging, and the scheme, host and port must all match. Other URLs
 * get Glide's default headers, so preferences.basicAuth is sent only to the API.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.AppUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandlerWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import java.io.InputStream

class SwatGlideHeaderLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<String, GlideUrl>? = null,
    private val preferences: Preferences
) : BaseGlideUrlLoader<String>(concreteLoader, modelCache) {

    /**
     * Built for each request, so the current preferences.basicAuth is always used.
     */
    private val headers: LazyHeaders
        get() = LazyHeaders.Builder()
            .addHeader("Authorization", preferences.basicAuth)
            .build()

    override fun getHeaders(model: String, width: Int, height: Int, options: Options?): Headers =
        if (isApiUrl(model)) headers else Headers.DEFAULT

    private fun isApiUrl(model: String): Boolean {
        val apiUrl = AppUrlComponent().let { if (EnvironmentHandlerWrapper.getHandler().isProduction()) it.production else it.staging }
        val api = Uri.parse(apiUrl.toString())
        val target = Uri.parse(model)
        // Strings without a host, such as file paths, never get the header.
        val host = target.host ?: return false
        return host.equals(api.host, ignoreCase = true) &&
            target.scheme.equals(api.scheme, ignoreCase = true) &&
            target.port == api.port
    }

    /**
     * The string is used as the URL unchanged; width, height and options play no part.
     */
    override fun getUrl(model: String, width: Int, height: Int, options: Options?): String = model

    /**
     * Claims every String model. Non-API URLs still load, just without the Authorization header.
     */
    override fun handles(model: String): Boolean = true
}
