/*
 * Passes the group id to the listener's dismissed-and-changed callback, if a listener is set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

private suspend fun NodeDeliveryPointContainerFragment.notifyDismissedAndChanged(groupId: String){
    listener?.onDismissedAndChanged(groupId)
}
