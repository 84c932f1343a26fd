/*
 * Closed set of button kinds: going online or receiving an order transfer.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

sealed class ButtonViewType {
    object GoOnline : ButtonViewType()
    object ReceiveOrderTransfer : ButtonViewType()
}
