/*
 * Lets code outside Hilt injection, such as SwatSocketUtils, fetch the application-scoped
 * SocketServiceManager from the singleton component.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SocketServiceManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SocketServiceEntryPoint {

    fun socketServiceManager() : SocketServiceManager

}
