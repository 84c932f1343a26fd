/*
 * Exposes SwatPollingManager from the application-wide Hilt singleton component, so code that
 * cannot be injected, such as SwatPollingUtils, can still fetch it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.manager.SwatPollingManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface SwatPollingEntryPoint {
    fun pollingManager(): SwatPollingManager
}
