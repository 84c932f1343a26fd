/*
 * Contract for an observable seconds counter that can be started, paused and cleared.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import kotlinx.coroutines.flow.StateFlow

interface TimingDriving {

    val time: StateFlow<Long>

    fun startTime()

    fun pauseTime()

    fun clearTime()

    fun isTicking(): Boolean
}
