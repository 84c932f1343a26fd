/*
 * Counts elapsed seconds on a background coroutine and publishes the total through the time
 * StateFlow. startTime replaces any running loop, pauseTime stops it and keeps the total, and
 * clearTime stops it and resets the total to zero. Starting again after a pause therefore
 * continues from the kept value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimingDrivingImpl @Inject constructor(

) : TimingDriving {

    private val _time = MutableStateFlow<Long>(0L)
    override val time: StateFlow<Long> = _time

    private var job: Job? = null
    private var isTimerRunning = false
    override fun startTime() {
        // Cancelling first stops two loops from incrementing the same counter when startTime is
        // called twice.
        job?.cancel()
        job = Job()

        CoroutineScope(Dispatchers.Default + checkNotNull(job)).launch {
            if (!isActive) return@launch

            isTimerRunning = true
            // The first increment arrives one second after start, so isTicking already reports
            // true while time still shows the previous value.
            delay(1000)
            while (true) {
                // pauseTime and clearTime cancel while holding this same lock, so this isActive
                // check stops a cancelled loop from adding one more second after they return.
                synchronized(this@TimingDrivingImpl) {
                    if (!isActive) return@launch
                    _time.value += 1

                    isTimerRunning = true
                }
                delay(1000)
            }
        }
    }

    override fun pauseTime() = synchronized(this) {
        job?.cancel()
        job = null

        isTimerRunning = false
    }

    override fun clearTime() = synchronized(this) {
        job?.cancel()
        job = null

        _time.value = 0L

        isTimerRunning = false
    }

    override fun isTicking(): Boolean {
        return isTimerRunning
    }
}
