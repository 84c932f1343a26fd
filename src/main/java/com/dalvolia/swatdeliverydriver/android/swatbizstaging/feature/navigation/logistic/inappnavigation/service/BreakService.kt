/*
 * Runs a break timer as a started, unbound Android service. start packs the break duration,
 * vehicle id and break node id into an Intent. Each onStartCommand clears earlier state and hands
 * those values to TickerUseCase, whose per-second callback fires the break alert notification once
 * the limit is reached. Stopping, destroying or removing the task cancels the ticker and clears
 * the shared observer and notification.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service

import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotificationImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase.TickerUseCase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BreakService : Hilt_BreakService() {

    companion object {

        private const val KEY_BREAK_DURATION_SECONDS = "key-break-duration-seconds"
        private const val KEY_VEHICLE_ID = "key-vehicle-id"
        private const val KEY_BREAK_NODE_ID = "key-break-node-group-id"

        /**
         * Lives in the companion object, so every service instance shares this one Throttler,
         * which resetData consults before clearing anything.
         */
        private val debounce = Throttler(10 * 1000L)

        fun start(context: Context, durationInSeconds: Long, vehicleId: Int, breakNodeId: String) {

            val intent = Intent(context, BreakService::class.java)
            intent.putExtra(KEY_BREAK_DURATION_SECONDS, durationInSeconds)
            intent.putExtra(KEY_VEHICLE_ID, vehicleId)
            intent.putExtra(KEY_BREAK_NODE_ID, breakNodeId)
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, BreakService::class.java)
            context.stopService(intent)
        }
    }

    @Inject
    lateinit var useCase: TickerUseCase

    @Inject
    lateinit var notificationImpl: BreakAlertNotificationImpl


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            // initiate reset
            resetData()

            val durationInSeconds = it.getLongExtra(KEY_BREAK_DURATION_SECONDS, 0L)
            val breakNodeId = it.getStringExtra(KEY_BREAK_NODE_ID) ?: ""
            val vehicleId = it.getIntExtra(KEY_VEHICLE_ID, 0)

            // The callback runs on every tick, so once the limit is reached fireNotification is
            // called again each second. A missing duration extra reads as 0, which makes the limit
            // hold from the first tick.
            useCase.runTick(breakNodeGroupId = breakNodeId, durationInSeconds = durationInSeconds, vehicleId = vehicleId) { displayTime ->

                if (displayTime.isReachToBreakDurationLimit) {
                    notificationImpl.fireNotification()
                }
            }
        }
        // A null intent skips all setup. START_NOT_STICKY tells the system not to recreate the
        // service after it kills the process unless new start intents are pending.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun stopService(name: Intent?): Boolean {
        // Runs only when stopService is called on this service object itself. The companion's stop
        // goes through the caller's Context, so its teardown comes through onDestroy.
        useCase.dispose()
        resetData()
        return super.stopService(name)
    }

    override fun onDestroy() {
        useCase.dispose()
        resetData()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        useCase.dispose()
        resetData()
        super.onTaskRemoved(rootIntent)
    }

    private fun resetData() {

        // avoid multiple request
        if (debounce.allowRequest().not()) {
            return
        }

        BreakServiceObserver.reset()

        notificationImpl.setVisible(visible = false)
        BreakAlertNotification.clear(context = this)

    }
}
