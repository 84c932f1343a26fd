/*
 * Parcelable set of vehicle and simulation ids, a NavigateAccess value and an optional delivery
 * group id that defaults to null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.routeoverview

import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateAccess
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteOverviewConfig(
    val vehicleId: Int,
    val simulationId: Int,
    val viewAccess: NavigateAccess,
    val currentDeliveryGroupId: String? = null
) : Parcelable {

}
