/*
 * Wraps one OkHttpClient that carries the given interceptors in list order, with 30-second
 * connect, write and read timeouts.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.instance

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpInstance(private val interceptors: List<Interceptor>) : OkHttpComponent {
    override fun client(): OkHttpClient = lazyClient

    /**
     * Built on the first client() call, and lazy's default synchronized mode makes every later
     * call return that same instance.
     */
    private val lazyClient by lazy {
        OkHttpClient.Builder().run {
            apply {
                interceptors.forEach { addInterceptor(it) }
                connectTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
            }
            build()
        }
    }
}
