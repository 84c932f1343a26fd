/*
 * Builds one Retrofit instance on first use and points it at the production or staging base URL,
 * chosen by isProduction. Requests go through the client from the OkHttpComponent. Responses are
 * parsed by the converter factories, which by default are one Gson converter that also handles the
 * Mapbox directions types.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.instance

import com.google.gson.GsonBuilder
import com.mapbox.api.directions.v5.DirectionsAdapterFactory
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.BaseUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance(
        private val isProduction: Boolean,
        private val baseUrlComponent: BaseUrlComponent,
        private val okhttpClientComponent: OkHttpComponent,
        private val converters: List<Converter.Factory> = listOf(
                GsonConverterFactory.create(
                        GsonBuilder()
                                .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
                                .create()
                )
        )
) : RetrofitComponent {
    override fun retrofit(): Retrofit = lazyRetrofit

    /**
     * client() is called only here, so the OkHttp client is not built until retrofit() is first
     * called.
     */
    private val lazyRetrofit by lazy {

        println("IS PROD: $isProduction")

        val baseUrl =
                if (isProduction) baseUrlComponent.production
                else baseUrlComponent.staging

        Retrofit.Builder()
                .run {
                    apply {
                        // Retrofit asks converter factories in the order they were added, so an
                        // earlier factory that accepts a type wins.
                        converters.forEach {
                            addConverterFactory(it)
                        }
                        baseUrl(baseUrl)
                        client(okhttpClientComponent.client())
                    }
                    build()
                }
    }
}
