/*
 * Wraps a lambda as the adapter's content-changed listener and passes the adapter itself to the
 * lambda on each change.
 */
@file:JvmName("PickupItemsAdapterKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

fun PickupItemsAdapter.onContentChangedListener(onChanged: (PickupItemsAdapter) -> Unit) {
    this.contentChangedListener = object : PickupItemsAdapter.OnContentChangedListener {
        override fun onContentChanged() { onChanged(this@onContentChangedListener) }
    }
}
