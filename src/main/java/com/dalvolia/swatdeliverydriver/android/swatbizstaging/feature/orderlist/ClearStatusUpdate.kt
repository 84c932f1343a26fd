/*
 * Builds a copy of a node display with two groups of fields reset, writes it into the adapter at
 * the bound position, and then mirrors the same copy into the fragment's active tab.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

private class ClearStatusUpdate(
    private val result: NodeDeliveryDisplay,
    private val adapter: NodeDeliveryPointAdapter,
    private val position: Int,
    private val fragment: NodeDeliveryPointContainerFragment
) : () -> Unit{
    override fun invoke(){
        // keeps every field except positions 16-18 and 27-29, which are cleared to null
        val display = result.copy(
            result.component1(), result.component2(), result.component3(), result.component4(),
            result.component5(), result.component6(), result.component7(), result.component8(),
            result.component9(), result.component10(), result.component11(), result.component12(),
            result.component13(), result.component14(), result.component15(),
            null, null, null,
            result.component19(), result.component20(), result.component21(), result.component22(),
            result.component23(), result.component24(), result.component25(), result.component26(),
            null, null, null
        )
        // The tab update sits in the block given to updateNodeData, so the tab gets the same
        // display object; if no tab is active, the safe call skips it.
        adapter.updateNodeData(display, position){
            fragment.currentActiveTabFragment?.setNewDisplayData(position, display)
        }
    }
}
