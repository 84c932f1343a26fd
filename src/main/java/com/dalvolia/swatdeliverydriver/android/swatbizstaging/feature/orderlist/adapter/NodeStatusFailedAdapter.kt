/*
 * A NodeOptionsAdapter that forwards each selected failure reason straight to the listener's
 * onSelected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

class NodeStatusFailedAdapter(
    reasons: List<String>,
    defaultSelected: String?,
    listener: NodeOptionsAdapter.OnOptionSelectedListener
) : NodeOptionsAdapter(reasons, defaultSelected, listener) {

    override fun onOptionSelected(option: String) {
        listener.onSelected(option)
    }
}
