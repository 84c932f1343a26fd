/*
 * Answers whether the active network has internet capability, and keeps a StateFlow of that answer
 * current through default-network callbacks. The flow starts with the state read at construction.
 * Only after startListenNetworkState registers the callback do availability, loss and capability
 * changes re-read the state and push it through coroutineScope.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Follows the default network through ConnectivityManager. The callbacks arrive on a binder
 * thread; each one re-reads the state and emits it in [coroutineScope].
 */
@Singleton
class NetworkConnectionManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: CoroutineScope
) : NetworkConnectionManager {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val isListening = AtomicBoolean(false)

    /**
     * Declared after connectivityManager because isNetworkConnected needs it during construction;
     * collectors that arrive before listening starts see only this first reading.
     */
    private val networkState = MutableStateFlow(isNetworkConnected())

    /**
     * Each callback ignores its arguments and re-reads the active network, so several callbacks
     * for one change emit the same value, and StateFlow drops the repeats.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = emitNetworkState()

        override fun onLost(network: Network) = emitNetworkState()

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
            emitNetworkState()
    }

    override fun isNetworkConnected(): Boolean {
        // No active network, or no capabilities for it, gives false.
        val capabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        ) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun isNetworkConnectedLiveFlow(): Flow<Boolean> = networkState.asStateFlow()

    override fun startListenNetworkState() {
        // compareAndSet lets exactly one caller register the callback, even among concurrent
        // calls.
        if (isListening.compareAndSet(false, true)) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    private fun emitNetworkState() {
        coroutineScope.launch {
            networkState.emit(isNetworkConnected())
        }
    }
}
