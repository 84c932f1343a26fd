/*
 * Callback that receives the OrderActionStatus chosen when a selection changes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

interface OnSubmitStatusListener {
    fun onSelectChange(status: OrderActionStatus)
}
