/*
 * Chooses popup menu item ids: the three route and map-app item ids for a break-time node, and an
 * empty array otherwise.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class PopUpMenuItemIdsProvider(private val isBreakTimeNode: Boolean) : () -> IntArray {
    override fun invoke(): IntArray {
        return if (isBreakTimeNode) {
            intArrayOf(R.id.tv_view_route, R.id.tv_google_maps, R.id.tv_waze_app)
        } else {
            intArrayOf()
        }
    }
}
