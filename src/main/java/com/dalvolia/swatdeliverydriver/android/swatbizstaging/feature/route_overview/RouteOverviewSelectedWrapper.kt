/*
 * Pairs an optional route overview item with an integer position, so a null item still carries a
 * position.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay

data class RouteOverviewSelectedWrapper(val currentItem : ItemRouteOverviewDisplay?,
                                   val currentPos : Int)
