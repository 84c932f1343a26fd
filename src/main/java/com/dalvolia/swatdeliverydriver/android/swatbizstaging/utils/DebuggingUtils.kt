/*
 * Supplies no-op debugging hooks. Both initialize calls do nothing, and the shared interceptor
 * passes each request on unchanged, so callers can wire them in without affecting network traffic.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

object DebuggingUtils {

    object FlipperWrapper {
        val interceptor by lazy { FlipperOkhttpInterceptor() }

        // No-op in this build
        fun initialize( context: Context ) {
        }
    }

    // No-op in this build
    fun initialize( context: Context ) {
    }

    // Pass-through interceptor
    class FlipperOkhttpInterceptor: Interceptor {
        override fun intercept( chain: Interceptor.Chain ): Response = chain.proceed( chain.request() )
    }
}
