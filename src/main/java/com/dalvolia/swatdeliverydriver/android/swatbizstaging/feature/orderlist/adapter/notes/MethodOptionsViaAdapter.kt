/*
 * Option adapter whose selection callback sends the chosen option to the base adapter's listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeOptionsAdapter

class MethodOptionsViaAdapter(
    methods: List<String>,
    defaultSelected: String?,
    listener: NodeOptionsAdapter.OnOptionSelectedListener): NodeOptionsAdapter(methods, defaultSelected, listener) {

    /**
     * Reports the option string unchanged and updates no selection state in this class.
     */
    override fun onOptionSelected(option: String) {
        listener.onSelected(option)
    }
}
