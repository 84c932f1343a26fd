/*
 * Builds one waypoint summary from a grouped booking display and publishes it to the waypoint
 * summary LiveData, paired with the detection event that triggered it. It then sends an analytics
 * log saying that routes were received.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.WrapperWaypointInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.route.RouteDetector2
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils.InAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

internal suspend fun InAppNavigationPassengerViewModel.getWaypointsSummaryInfoCoroutine(
  inAppDisplay: BookingsGroupedDisplay,
  detection: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>
) {
  // The summary comes from the display's passengers and vehicle, with the driver name looked up
  // from the vehicle name.
  val info = InAppNavUtils.convertToWaypointSummaryInfo(
    inAppDisplay.pax,
    inAppDisplay.vehicleDisplay,
    getDriverName(inAppDisplay.vehicleDisplay.name)
  )
  val response = WrapperWaypointInfo(info, detection)
  // postValue hands the value to the main thread, so this coroutine may run on a background
  // dispatcher.
  _waypointSummaryInfoLiveData.postValue(Event(response))
  sendLog(AnalyticsProvider.onReceivesRoutes())
}
