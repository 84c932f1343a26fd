/*
 * Glide factory that builds a SwatGlideHeaderLoader for String models. It wraps the loader Glide
 * builds for GlideUrl to InputStream and passes in the Preferences that supply the Authorization
 * value. No model cache is given, so each model string is turned into a URL anew, and teardown has
 * nothing to release.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import java.io.InputStream

class SwatHeaderLoaderFactory(private val preferences: Preferences) :
    ModelLoaderFactory<String, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        val loader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
        return SwatGlideHeaderLoader(loader, null, preferences)
    }

    override fun teardown() {}
}
