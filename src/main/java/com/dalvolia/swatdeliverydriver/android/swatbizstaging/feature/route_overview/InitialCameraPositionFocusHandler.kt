/*
 * Handles the item picked for initial focus. It records the item and its index as the fragment's
 * current selection, restyles the map symbols for that item, then focuses the adapter row and
 * moves the camera to it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.adapter.RouteOverviewAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay

private class InitialCameraPositionFocusHandler(
    private val fragment: RouteOverviewFragment,
    private val index: Int,
    private val adapter: RouteOverviewAdapter
) : (ItemRouteOverviewDisplay) -> Unit {
    override fun invoke(focusedItem: ItemRouteOverviewDisplay) {
        fragment.run { this.currentSelectedWrapper = RouteOverviewSelectedWrapper(focusedItem, index) }
        fragment.updateSymbols(focusedItem)
        fragment.focusAndMoveCamera(adapter, index)
    }
}
