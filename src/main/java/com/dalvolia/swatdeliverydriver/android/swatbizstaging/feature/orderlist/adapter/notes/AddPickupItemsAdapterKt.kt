/*
 * Lets callers set the adapter contract's click and content-change listeners with lambdas. Each
 * function wraps its lambdas in an anonymous listener object and assigns it, which replaces any
 * listener set before; an omitted lambda defaults to doing nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay

fun AddPickupItemsAdapterContract.setListener(
    addClick: (listener: AddPickupItemsAdapterContract) -> Unit = {},
    removeClick: (listener: AddPickupItemsAdapterContract, data: PickupItemDisplay) -> Unit = {_, _ ->}
) {
    listener = (object : AddPickupItemsAdapter.OnItemClickListener {

        override fun onAddNewItemClicked() {
            // Passes the receiver contract rather than the anonymous object, because a bare this
            // here would mean the listener itself.
            addClick.invoke(this@setListener)
        }

        override fun onRemoveNewItemClicked(data: PickupItemDisplay) {
            removeClick.invoke(this@setListener, data)
        }
    })
}

fun AddPickupItemsAdapterContract.setOnContentChangedListener(
    onChanged: () -> Unit = {}
) {
    contentChangedListener = (object : AddPickupItemsAdapter.OnContentChangedListener {

        override fun onContentChanged() {
            onChanged.invoke()
        }
    })
}
