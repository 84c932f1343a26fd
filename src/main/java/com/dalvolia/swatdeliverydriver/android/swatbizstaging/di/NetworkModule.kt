/*
 * Supplies singleton network-layer objects to Dagger. Three Retrofit service interfaces are each
 * created from a RetrofitComponent picked by a @Named key ("company", "tracker" or "app"). The
 * ApiController is then built from two of those services. The module also supplies a Firebase
 * Storage root reference, the environment switcher and an environment handler. Every provider here
 * is @Singleton, so each object is built once per component and then shared.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandlerWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.AnalyticsApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy.ApiController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcherImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideCompanyService(@Named("company") component: RetrofitComponent): ApiCompany {
        // The @Named key decides which RetrofitComponent, and so which Retrofit instance, builds
        // this interface; renaming a key breaks the match with its producer.
        return component.retrofit().create(ApiCompany::class.java)
    }

    @Provides
    @Singleton
    fun provideAnalyticsService(@Named("tracker") component: RetrofitComponent): AnalyticsApi {
        return component.retrofit().create(AnalyticsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAppService(@Named("app") component: RetrofitComponent): ApiService {
        return component.retrofit().create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideFirebaseStorage(): StorageReference {
        // The bucket URL is fixed here, and the root reference of that bucket is what gets shared.
        return Firebase.storage("gs://storage-bucket.example/").reference
    }

    @Provides
    @Singleton
    fun provideApiController(
        apiService: ApiService,
        apiCompany: ApiCompany
    ): ApiController {
        // The controller gets the same singleton ApiService and ApiCompany instances that other
        // injection sites receive.
        return ApiController(apiService, apiCompany)
    }

    @Provides
    @Singleton
    fun provideEnvSwitcher(@ApplicationContext c: Context): EnvSwitcher = EnvSwitcherImpl(c)

    @Provides
    @Singleton
    fun provideEnvironmentHandler(
        envSwitcher: EnvSwitcher
    ): EnvironmentHandler {
        // The handler always reports the production environment.
        val handler = EnvironmentHandler { true }
        // Dagger receives whatever getHandler returns after init, not the lambda itself.
        return EnvironmentHandlerWrapper
            .init(handler)
            .getHandler()
    }
}
