/*
 * Keeps a process-wide record of checked node ids as a map whose stored values are only ever true,
 * and callers read it through the read-only checkedStates view.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

object PaxStatesUtils {

    private val _checkedStates = hashMapOf<Int, Boolean>()

    val checkedStates: Map<Int, Boolean>
        get() = _checkedStates

    fun rememberState(nodeId: Int) {
        _checkedStates[nodeId] = true
        logD("state: $checkedStates", "SWAT-CHECK")
    }

    fun forgetState(nodeId: Int) {
        _checkedStates.remove(nodeId)
    }

    fun clearCheckedStates() {
        _checkedStates.clear()
    }
}
