/*
 * Socket settings: a jittered exponential reconnect backoff for Scarlet, and the socket event
 * names mapped to typed objects.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core

import com.tinder.scarlet.retry.BackoffStrategy

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

object SocketConfig {
    class ExponentialBackoffStrategy : BackoffStrategy {
        /**
         * Base seconds are 2 * 2^retryCount, capped at 60, then scaled by a random factor in [1.0,
         * 1.5) and converted to milliseconds. Retry 0 gives 2000 to just under 3000 ms. Retry 5
         * hits the 60-second cap, giving 60000 to just under 90000 ms.
         */
        override fun backoffDurationMillisAt(retryCount: Int): Long {
            val pow = min(2.0.pow(retryCount).times(2.0), 60.0)
            val actualValue = pow * Random.nextDouble(1.0, 1.5) * 1000
            return actualValue.toLong()
        }
    }

    sealed class EventName(val name: String) {
        object EventVehicleStateChanged : EventName("vehicle_state_changed")
        object EventReadyToBoard : EventName("ready_to_board")
        object EventGpsData : EventName("gps_data")

        companion object {
            /**
             * Unknown event names fall back to EventGpsData, so an unrecognized name is treated as
             * GPS data rather than rejected.
             */
            fun getEvent(source: String) = when (source) {
                EventVehicleStateChanged.name -> EventVehicleStateChanged
                EventReadyToBoard.name -> EventReadyToBoard
                EventGpsData.name -> EventGpsData
                else -> EventGpsData
            }
        }
    }
}
