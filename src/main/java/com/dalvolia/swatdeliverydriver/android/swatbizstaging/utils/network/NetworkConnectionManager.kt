package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether the device is online and, once listening started, follows the changes.
 */
interface NetworkConnectionManager {

    /**
     * Whether the active network offers internet access right now.
     */
    fun isNetworkConnected(): Boolean

    /**
     * The connection state: the current one on collection, then every change while listening.
     */
    fun isNetworkConnectedLiveFlow(): Flow<Boolean>

    /**
     * Starts following the default network; later calls do nothing.
     */
    fun startListenNetworkState()
}
