/*
 * Handles ready-to-board events by skipping nulls, storing the event's node ids as the fragment's
 * pre-checked ids and pushing those ids to the passenger list contract when one is set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventBoarding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.ReadyToBoardData
import kotlinx.coroutines.flow.FlowCollector

class ReadyBoardEventsCollector(private val fragment: InAppNavigationPassengerFragment):
    FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        if(value == null){
            return
        }

        // These casts are not checked first, so an event that is not an EventBoarding, or a
        // payload that is not ReadyToBoardData, throws ClassCastException.
        val data = (value as EventBoarding<*>).data

        with((data as ReadyToBoardData)){

            // For example, nodeIds [3, 7] become IntArray [3, 7]. The ids are kept even when
            // paxListContract is null and the update is skipped.
            fragment.currentPreCheckedIds = nodeIds.toIntArray()

            fragment.paxListContract?.updateCheckedMark(fragment.currentPreCheckedIds)
        }
    }
}
