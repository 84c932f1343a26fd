/*
 * Waits the given number of milliseconds, then dismisses the fragment only if it is still attached
 * and its activity is not finishing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.delay

private suspend fun NodeDeliveryPointContainerFragment.dismissAfterDelay(delay: Long, activity: FragmentActivity){
    delay(delay)
    if(isAdded && !isRemoving && !isDetached && !activity.isFinishing){
        dismissAllowingStateLoss()
    }
}
