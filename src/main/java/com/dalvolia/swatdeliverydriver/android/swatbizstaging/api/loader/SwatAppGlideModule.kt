package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.PreferencesImpl
import java.io.InputStream

/**
 * The app's Glide setup, from which GlideApp, GlideRequests and GlideOptions are generated.
 * String models load through SwatHeaderLoaderFactory, so image URLs on the API origin carry the
 * user's Authorization header.
 */
@GlideModule
class SwatAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Prepended so it is asked before Glide's own String loaders.
        registry.prepend(
            String::class.java,
            InputStream::class.java,
            SwatHeaderLoaderFactory(PreferencesImpl.getInstance(context))
        )
    }

    /**
     * Every module is registered here, so the manifest is not searched for old-style modules.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
