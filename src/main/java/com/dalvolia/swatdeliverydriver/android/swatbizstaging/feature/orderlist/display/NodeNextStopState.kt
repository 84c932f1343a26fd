/*
 * Chooses a next-stop outcome from three flags, checked in priority order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

sealed class NodeNextStopState {

    object EndOfJob : NodeNextStopState()

    object GoToNextStop : NodeNextStopState()

    object ReAttemptRedelivery : NodeNextStopState()

    data class NextNextStopIsNonFailedNode(val nodeId: Int, val groupId: String)

    companion object {
        fun getState(
            isNextStopEmpty: Boolean,
            isNextStopNormalStop: Boolean,
            isStopsLeftAreOnlyRedeliveries: Boolean
        ): NodeNextStopState = when {
            isNextStopEmpty -> EndOfJob
            isNextStopNormalStop -> GoToNextStop
            isStopsLeftAreOnlyRedeliveries -> ReAttemptRedelivery
            else -> GoToNextStop
        }
    }
}
