/*
 * For each node event collected from the middleware, logs the event's source and then asks the
 * view model to reload nodes for the fragment's grouped displays.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import kotlinx.coroutines.flow.FlowCollector

class NodeEventsCollector(private val fragment: InAppNavigationPassengerFragment):
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        logD(value.source().toString(), "Masuk node event")

        // Apart from logging, the event is not read, so any event triggers the same reload tagged
        // node-events.
        fragment.viewModel.reloadNodes(fragment.inAppNavPaxGroupedDisplays, "node-events")
    }
}
