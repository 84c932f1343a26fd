package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

/**
 * What the screen that opened the order list may do with it: close it after a delay in
 * milliseconds.
 */
interface OrderContract {
    fun dismissDialog(delay: Long)
}
