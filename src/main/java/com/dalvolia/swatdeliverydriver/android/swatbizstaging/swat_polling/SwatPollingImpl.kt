/*
 * Polls the backend at a fixed interval for a vehicle's node hash and turns any changes into
 * middleware events. startPolling first cancels any earlier run through reset. It then seeds the
 * shared hash with the default plus the current login session id and launches a loop that waits,
 * checks connectivity, fetches the hash and compares it. invalidateNodeHash compares the route and
 * vehicle parts with the stored hash, and invalidateVehicleSession reports a login session that
 * differs from the local one. The alive flag reflects whether the latest cycle reached the server,
 * and currentHash reads the hash that the loop keeps updating.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.SocketSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.NodeHash
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.defaultHash
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventNode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicleUnauthorized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.mapper.toPollingSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.model.AtomicWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class SwatPollingImpl
@Inject
constructor(
    private val projectRepository: ProjectRepository,
    private val vehicleRepository: VehicleRepository,
    private val middleware: SwatMiddleware,
    private val scope: CoroutineScope = CoroutineScope(SwatPolling.defaultContext),
    private val serviceInternetManager: NetworkConnectionManager
) : SwatPolling {
    // Handle of the running poll loop; startPolling calls reset first, which cancels this job
    // before a new one replaces it.
    private var job: Job? = null
    private val hashAtomic by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AtomicWrapper<NodeHash>() }

    private val alive = AtomicBoolean(false)

    override fun startPolling(vehicleId: Int, coroutineContext: CoroutineContext) {
        reset()
        val defState = defaultHash.copy(vehicleDriverLoginSessionId = vehicleRepository.vehicleSessionId())
        hashAtomic.set(defState)
        job =
            scope.launch(coroutineContext) {
                alive.set(true)
                // The settings and the concurrent-session flag are read once per start, so a
                // changed interval only takes effect after startPolling runs again.
                val settings = projectRepository.getSocketSettings() ?: SocketSettings()
                var delay = settings.toPollingSettings().pollingIntervalInMillis
                var concurrentSessionEnabled = projectRepository.isPreventConcurrentVehicleSessionEnabled()

                while (isActive) {
                    // The wait comes before the first request, so the first fetch happens one full
                    // interval after start. Without a network connection the loop marks itself not
                    // alive and waits again.
                    delay(delay)
                    if (hasInternetConnection().not()) {
                        alive.set(false)
                        continue
                    }
                    val result = vehicleRepository.getVehicleNodeHash(vehicleId)
                    if (result.isSuccess) {
                        val hashResult = result.getOrThrow()
                        invalidateNodeHash(hashResult)
                        // Another login session took over the vehicle
                        if (concurrentSessionEnabled) {
                            // This runs on every successful poll while the ids differ, so the
                            // unauthorized event repeats each interval until polling stops.
                            invalidateVehicleSession(
                                vehicleRepository.vehicleSessionId().orEmpty(),
                                hashResult.vehicleDriverLoginSessionId.orEmpty()
                            )
                        }
                        alive.set(true)
                    }
                    // A failed fetch is logged and clears alive, but the loop keeps running.
                    result.exceptionOrNull()?.run {
                        logError("SWAT-POLLING")
                        alive.set(false)
                    }
                }
            }
    }

    private fun hasInternetConnection(): Boolean {
        return serviceInternetManager.isNetworkConnected()
    }

    private fun invalidateVehicleSession(oldSessionId: String, sessionId: String) {
        // Both ids pass through orEmpty, so a null on one side equals an empty string on the other
        // and emits nothing.
        if (oldSessionId != sessionId) {
            middleware.emitVehicleChanged(EventVehicleUnauthorized(source = Event.Source.POLLING))
        }
    }

    private fun invalidateNodeHash(hashPolled: NodeHash) {
        val oldRouteHash = hashAtomic.get()?.route
        val oldVehicleHash = hashAtomic.get()?.vehicle

        // Both old parts are read before any write. A poll that changes both route and vehicle
        // therefore replaces the hash and emits EventNode then EventVehicle, while a poll that
        // changes only the route emits just EventNode.
        if (hashPolled.route != oldRouteHash) {
            hashAtomic.set(hashPolled)
            middleware.emitNodesChanged(EventNode(Event.Source.POLLING))
        }

        if (hashPolled.vehicle != oldVehicleHash) {
            hashAtomic.set(hashPolled)
            middleware.emitVehicleChanged(EventVehicle(Event.Source.POLLING))
        }
    }

    override fun isAlive(): Boolean = alive.get()

    override fun reset() {
        hashAtomic.clean()
        job?.cancel("polling stopped gracefully...")
        job = null
        alive.set(false)
    }

    override fun shutDown() {
        reset()
    }

    override fun currentHash(): NodeHash {
        with(hashAtomic.get()) {
            // Throws NullPointerException whenever the wrapper holds no hash, so callers cannot
            // count on a value until startPolling has seeded one.
            return this ?: throw NullPointerException("route hash is null")
        }
    }
}
