/*
 * Switches the container to the tab matching the result's destination, waits, then scrolls that
 * tab to its top and passes along the missing-POD flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

import kotlinx.coroutines.delay

internal suspend fun NodeDeliveryPointContainerFragment.performScroll(
    stateResult: NodeOrderStateResult
) {
    val tabId = when (stateResult.destination) {
        NodeType.PickUp -> 0
        NodeType.DropOff -> 1
        else -> {
            // Destinations other than PickUp or DropOff keep the current tab, so only the scroll
            // happens.
            currentActiveTabId()
        }
    }

    selectTabIndex(tabId)

    // delay for 300ms before scrolling the selected tab
    delay(300)

    (currentActiveTabFragment)?.scrollToMostTop(missingPod = stateResult.scrollToMissingPOD)
}
