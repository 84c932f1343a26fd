/*
 * Turns the "app" Retrofit component into singleton Retrofit service proxies, one for each API
 * interface imported here. Every provider asks for the same @Named("app") qualifier, so all of
 * these services share one base URL and one OkHttp client stack. The "company" and "tracker"
 * components are not requested anywhere in this module. Each proxy is created once per Dagger
 * component and reused by every class that injects it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.DriverApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.GeofenceApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.ImageApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.NodesApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.PricingApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.RouteApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SimulationApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SlackApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.VehicleApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class ApiServiceModule {

    @Singleton
    @Provides
    fun provideVehicleApi(
        @Named("app") component: RetrofitComponent
    ): VehicleApi {
        // Retrofit.create builds a proxy whose calls are defined by the interface's annotations.
        // It throws if the type passed is not an interface, and that error surfaces when Dagger
        // first builds this binding.
        return component.retrofit().create(VehicleApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDriverApi(
        @Named("app") component: RetrofitComponent
    ): DriverApi {
        return component.retrofit().create(DriverApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSimulationApi(
        @Named("app") component: RetrofitComponent
    ): SimulationApi {
        return component.retrofit().create(SimulationApi::class.java)
    }

    @Singleton
    @Provides
    fun provideNodeApi(
        @Named("app") component: RetrofitComponent
    ): NodesApi {
        return component.retrofit().create(NodesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSlackApi(
        @Named("app") component: RetrofitComponent
    ): SlackApi {
        return component.retrofit().create(SlackApi::class.java)
    }

    @Singleton
    @Provides
    fun providePricingApi(
        @Named("app") component: RetrofitComponent
    ): PricingApi {
        return component.retrofit().create(PricingApi::class.java)
    }

    @Singleton
    @Provides
    fun provideGeofenceApi(
        @Named("app") component: RetrofitComponent
    ): GeofenceApi {
        return component.retrofit().create(GeofenceApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRouteApi(
        @Named("app") component: RetrofitComponent
    ): RouteApi {
        return component.retrofit().create(RouteApi::class.java)
    }

    @Singleton
    @Provides
    fun provideImageApi(
        @Named("app") component: RetrofitComponent
    ): ImageApi {
        // As with every provider above, the proxy depends only on the interface and the chosen
        // component. Adding a service therefore means one more provider like this, with the
        // qualifier of the base URL it should call.
        return component.retrofit().create(ImageApi::class.java)
    }
}
