/*
 * Counts break seconds in a coroutine on the injected scope. The count resumes from the time
 * stored in the preference session for the same vehicle. Each tick is published both to
 * BreakServiceObserver and to the caller's callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.BreakPageDataDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakServiceObserver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.BreakTimeSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimerUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class TickerUseCaseImpl @Inject constructor(private val scope: CoroutineScope, private val preferences: Preferences) : TickerUseCase {

    companion object {

        private const val INTERVAL = 1000L
    }

    /**
     * Holds the only running loop; as a singleton this instance is shared by every caller.
     */
    private var timerJob: Job? = null

    override fun runTick(vehicleId: Int, breakNodeGroupId: String, durationInSeconds: Long, callback: (displayTime: BreakPageDataDisplay) -> Unit) {

        // Cancels any earlier loop first, so two counters never run at once on this instance.
        dispose()

        timerJob = scope.launch {

            val startFromSeconds = startFromSeconds(vehicleId = vehicleId)
            logD("run tick from seconds: $startFromSeconds", "SWAT-BREAK")

            var sec = startFromSeconds

            while (isActive) {

                // The first emission comes one INTERVAL after launch and is already one past the
                // starting value. A session stored 90 s ago gives 91 first; with a 120 s duration
                // the limit flag turns true 29 ticks later, at 120, and stays true.
                delay(INTERVAL)

                sec += 1L

                // Integer division: 3599 gives 0 and 3600 gives 1, so isExceedAnHour turns true
                // from the full hour.
                val hours = sec / 3600

                val breakPageDataDisplay = BreakPageDataDisplay(
                    seconds = sec,
                    isReachToBreakDurationLimit = sec >= durationInSeconds,
                    isExceedAnHour = hours >= 1L,
                )

                BreakServiceObserver.emit(display = breakPageDataDisplay)
                callback.invoke(breakPageDataDisplay)
            }

        }
    }

    private fun startFromSeconds(vehicleId: Int): Long {
        val now = Date()
        // With no stored session, or one saved for another vehicle, the timestamp falls back to
        // now, so the count starts from the difference between now and itself.
        val timestamp = getBreakTimeSession(vehicleId = vehicleId)?.timeStampEpochMillis ?: now.time
        return TimerUtils.getTimeDifferenceInSeconds(timestamp, now.time)
    }

    private fun getBreakTimeSession(vehicleId: Int): BreakTimeSession? {
        val preferencesBreakTimeSession = preferences.breakTimeSession ?: return null
        if (vehicleId != preferencesBreakTimeSession.vehicleId) {
            return null
        }
        return preferencesBreakTimeSession
    }

    override fun dispose() {
        // delay is cancellable, so the loop ends at its next wait.
        timerJob?.cancel()
        timerJob = null
    }
}
