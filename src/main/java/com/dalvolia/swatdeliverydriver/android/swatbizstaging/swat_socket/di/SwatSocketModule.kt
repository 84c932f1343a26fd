/*
 * Supplies the socket layer's application-wide singletons to Hilt. The backoff strategy feeds the
 * Scarlet builder, and that builder is combined with preferences, two named interceptors, the
 * production flag, the GPS trail and the middleware to build SwatSocketImpl. The GPS trail is
 * assembled from repositories, preferences, the location service manager and a fused location
 * wrapper. Because every binding is @Singleton in SingletonComponent, each of these objects exists
 * once per application.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di

import android.annotation.SuppressLint
import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrailImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.SwatFusedLocationImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocketImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.BackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
object SwatSocketModule {

    /**
     * Scarlet consults this SocketConfig strategy for the delay between reconnect attempts.
     */
    @Provides
    @Singleton
    fun backoffStrategy(): BackoffStrategy = SocketConfig.ExponentialBackoffStrategy()

    /**
     * Returns a configured Builder, not a built Scarlet, and one builder is shared by every
     * consumer; messages go through Gson, and streams are exposed as RxJava2 types.
     */
    @SuppressLint("CheckResult")
    @Provides
    @Singleton
    fun provideScarletBuilder(backoffStrategy: BackoffStrategy) =
        Scarlet.Builder()
            .backoffStrategy(backoffStrategy)
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())

    /**
     * isProduction() is evaluated once when the singleton is created, so the socket keeps that
     * value for the life of the application.
     */
    @Provides
    @Singleton
    fun provideSwatSocket(
        builder: Scarlet.Builder, preferences: Preferences,
        @Named("flipper-interceptor") flipperInterceptor: Interceptor,
        @Named("auth-interceptor") authInterceptor: Interceptor,
        environmentHandler: EnvironmentHandler, gpsTrail: GpsTrail,
        middleware: SwatMiddleware
    ): SwatSocket = SwatSocketImpl(
        builder, preferences, flipperInterceptor, authInterceptor, environmentHandler.isProduction(), gpsTrail,
        middleware
    )

    /**
     * SwatFusedLocationImpl is built inline rather than injected, so exactly one exists alongside
     * the singleton trail. The analytics repository is passed before the project repository, which
     * is the reverse of the parameter order.
     */
    @Provides
    @Singleton
    fun provideGpsTrail(
        @ApplicationContext context: Context, projectRepository: ProjectRepository,
        analyticsRepository: AnalyticsRepository, preferences: Preferences,
        gpsLocationServiceManager: GPSLocationServiceManager
    ): GpsTrail = GpsTrailImpl(
        context, analyticsRepository, projectRepository, preferences, SwatFusedLocationImpl(
            context
        ), gpsLocationServiceManager
    )

}
