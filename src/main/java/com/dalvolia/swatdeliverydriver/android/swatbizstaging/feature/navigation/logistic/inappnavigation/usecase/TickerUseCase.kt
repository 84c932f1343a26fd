/*
 * Contract for a restartable per-second break counter; the callback defaults to a no-op, and
 * dispose stops whichever count is running.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.BreakPageDataDisplay

interface TickerUseCase {

    fun runTick(vehicleId: Int, breakNodeGroupId: String, durationInSeconds: Long, callback: (displayTime: BreakPageDataDisplay) -> Unit = {})

    fun dispose()
}
