/*
 * Suspends while collecting the middleware's node events and hands each one to a
 * NodeEventsCollector for this fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

class NodeEventsListener(private val fragment: InAppNavigationPassengerFragment) {
    suspend fun execute(){
        fragment.middleware.nodesEvents().collect(NodeEventsCollector(fragment))
    }
}
