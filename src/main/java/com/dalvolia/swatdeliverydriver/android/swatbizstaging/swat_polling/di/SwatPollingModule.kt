/*
 * Tells Hilt to supply SwatPollingImpl wherever SwatPolling is requested in the singleton
 * component. Because the binding is scoped with Singleton, SwatPollingManager and every other
 * injection site share one polling instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.SwatPolling
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.SwatPollingImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SwatPollingModule {
    @Binds
    @Singleton
    abstract fun bindSwatPolling(impl: SwatPollingImpl): SwatPolling
}
