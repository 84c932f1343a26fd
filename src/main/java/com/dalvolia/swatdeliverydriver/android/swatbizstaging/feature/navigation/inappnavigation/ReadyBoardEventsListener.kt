/*
 * Suspends while collecting the middleware's ready-to-board events and passes each one to a
 * ReadyBoardEventsCollector for this fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

class ReadyBoardEventsListener(private val fragment: InAppNavigationPassengerFragment) {

    suspend fun execute(){
        fragment.middleware.readyBoardEvents().collect(ReadyBoardEventsCollector(fragment))
    }

}
