package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.route_overview

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

/**
 * Decides, per group of nodes, whether the driver may navigate to them yet; it only reads its
 * inputs.
 */
object NavigateAnyStops {

    /**
     * Check if we need to restrict the driver from navigating to this node at the moment
     *
     * @param currentDisplays the group of nodes currently being looked at.
     *
     * @param leftDisplays the remaining nodes that are left in the trip
     *
     */
    fun restrictNavigate(
        currentDisplays: List<NodeDeliveryDisplay>,
                      leftDisplays: List<NodeDeliveryDisplay>,
    ): Boolean {
        var restrict = false
        if (currentDisplays.isNotEmpty()) {
            // if every current node is a pickup, nothing is restricted
            val allPickUp = currentDisplays.all { it.type == NodeType.PickUp }

            if (!allPickUp) {
                // restrict while a pickup of the same booking is still assigned
                val hasDrop = leftDisplays.any {
                    // Looks for an Assigned pickup in the remaining nodes that shares a booking
                    // with any current node. Example: the current node is a drop for booking B and
                    // B's pickup is still Assigned, so the result is true. An empty list gives
                    // false.
                    currentDisplays.any { c -> it.bookingUID == c.bookingUID && it.type == NodeType.PickUp && it.nodeStatus == NodeStatus.Assigned }
                }

                if (hasDrop) {
                    restrict = true
                }
            }
        }

        return restrict
    }
}
