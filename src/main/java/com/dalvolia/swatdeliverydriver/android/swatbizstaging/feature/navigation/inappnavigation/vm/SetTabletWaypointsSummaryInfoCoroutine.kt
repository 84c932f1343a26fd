/*
 * Builds a waypoint summary for every grouped display in a detection event and publishes the first
 * one, together with the event and the full list, to the waypoint summary LiveData. The
 * completed-pickup and failed-to-board totals are fetched once, for the first display's vehicle
 * id, and are shared by all the summaries.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.WrapperWaypointInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.route.RouteDetector2
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils.InAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

internal suspend fun InAppNavigationPassengerViewModel.setTabletWaypointsSummaryInfoCoroutine(
  detection: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>
) {

  // An empty data list stops here, so nothing is queried or posted.
  detection.data.firstOrNull().takeIf { it != null }?.also { displays ->

    val completedRoundTrip =
      useCase.getTotalCompletedPickup(displays.vehicleId, NodeStatus.Completed)
    val failedToBoard = useCase.getTotalFailedToBoard(displays.vehicleId, NodeStatus.FailToBoard)

    // Each display yields one summary, so the list matches detection.data in size; with two
    // displays, the wrapper gets the first summary plus both.
    val summaries = detection.data.map {
      InAppNavUtils.convertToWaypointSummaryInfo(
        it.pax,
        it.vehicleDisplay,
        getDriverName(it.vehicleDisplay.name),
        completedRoundTrip,
        failedToBoard
      )
    }

    summaries.firstOrNull()?.also {
      val response = WrapperWaypointInfo(it, detection, summaries)
      _waypointSummaryInfoLiveData.postValue(Event(response))
    }
  }
}
