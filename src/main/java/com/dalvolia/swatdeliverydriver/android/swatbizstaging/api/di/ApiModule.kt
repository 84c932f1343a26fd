/*
 * Builds the shared HTTP stack for injection. One OkHttpComponent is made from three named
 * interceptors. The OkHttpClient binding and all three Retrofit components come from that same
 * singleton. The Retrofit components differ only in their base-URL component. They, like the
 * socket URL component, take their production flag from EnvironmentHandler. Consumers choose a
 * Retrofit component by the matching @Named string, and a misspelled qualifier makes Dagger fail
 * at compile time with a missing binding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.AppUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.CompanyUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.SocketUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.TrackerUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.instance.OkHttpInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.instance.RetrofitInstance
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideOkHttpComponent(
        @Named("flipper-interceptor") flipperInterceptor: Interceptor,
        @Named("auth-interceptor") authInterceptor: Interceptor,
        @Named("chucker-interceptor") chuckerInterceptor: Interceptor
    ): OkHttpComponent {
        // The interceptors are handed over in the order auth, chucker, flipper, so reordering this
        // list changes the order OkHttpInstance receives them.
        return OkHttpInstance(listOf(authInterceptor, chuckerInterceptor, flipperInterceptor))
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(okHttpComponent: OkHttpComponent): OkHttpClient {
        // Because this binding is a singleton, client() is called once per component, and every
        // class that injects OkHttpClient shares that result.
        return okHttpComponent.client()
    }

    @Named("company")
    @Singleton
    @Provides
    fun provideCompanyRetrofitComponent(
        okHttpComponent: OkHttpComponent,
        environmentHandler: EnvironmentHandler
    ): RetrofitComponent {
        // isProduction() is read only when this singleton is first built, so a later change
        // reported by EnvironmentHandler does not reach an existing instance.
        return RetrofitInstance(
            isProduction = environmentHandler.isProduction(),
            baseUrlComponent = CompanyUrlComponent(),
            okhttpClientComponent = okHttpComponent
        )
    }

    @Named("app")
    @Singleton
    @Provides
    fun provideAppRetrofitComponent(
        okHttpComponent: OkHttpComponent,
        environmentHandler: EnvironmentHandler
    ): RetrofitComponent {
        // This has the same shape as the company provider; only the base-URL component changes, so
        // every Retrofit component reuses the one OkHttp stack.
        return RetrofitInstance(
            isProduction = environmentHandler.isProduction(),
            baseUrlComponent = AppUrlComponent(),
            okhttpClientComponent = okHttpComponent
        )
    }

    @Named("tracker")
    @Singleton
    @Provides
    fun provideTrackerRetrofitComponent(
            okHttpComponent: OkHttpComponent,
            environmentHandler: EnvironmentHandler
    ): RetrofitComponent {
        return RetrofitInstance(
                isProduction = environmentHandler.isProduction(),
                baseUrlComponent = TrackerUrlComponent(),
                okhttpClientComponent = okHttpComponent
        )
    }

    @Singleton
    @Provides
    fun provideSocketComponent(environmentHandler: EnvironmentHandler): SocketUrlComponent {
        // The flag is passed straight into the constructor, so the socket URL choice is fixed once
        // this singleton exists.
        return SocketUrlComponent(environmentHandler.isProduction())
    }
}
