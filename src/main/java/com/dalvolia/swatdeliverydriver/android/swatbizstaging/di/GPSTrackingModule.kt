package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, but it binds nothing: the GPS trail is provided by
 * SwatSocketModule and the location-service state by utils.di.UtilityModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object GPSTrackingModule
