/*
 * Lists ways two waypoints can be compared, each case a singleton carrying a fixed hyphenated
 * alias string.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation

/**
 * Because the class is sealed, a when over these five objects can be exhaustive without an else
 * branch.
 */
sealed class WaypointCriteria(val alias: String){
    object SameWaypoint: WaypointCriteria("same-waypoint")
    object ExactlyDifferent: WaypointCriteria("exactly-different")
    object SameWaypointButDifferentPax: WaypointCriteria("same-waypoint-but-different-pax")
    object SameWaypointAddressOnly: WaypointCriteria("same-waypoint-address-only")
    object SameWaypointAddressButDifferentSchedule: WaypointCriteria("same-waypoint-address-but-different-schedule")
}
