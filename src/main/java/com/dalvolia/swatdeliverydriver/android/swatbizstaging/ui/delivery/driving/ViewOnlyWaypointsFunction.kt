/*
 * Forwards a node's delivery access data to the driving fragment's showViewOnlyWaypoints, so that
 * method can be passed where a function is expected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplayAccess

class ViewOnlyWaypointsFunction(private val fragment: DrivingDeliveryFragment) :
    (NodeDeliveryDisplayAccess) -> Unit {
    override fun invoke(p1: NodeDeliveryDisplayAccess) {
        fragment.showViewOnlyWaypoints(p1)
    }
}
