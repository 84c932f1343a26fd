/*
 * On a click, opens the handover sender dialog for the fragment's current group and vehicle, then
 * dismisses the balloon that held the option.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.view.View

import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.handoverSenderDialogShow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverSenderDisplay

class LogisticOptionClickListener(
    private val balloon: Balloon, private val fragment: NodeDeliveryPointContainerFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A missing argNodeGroupId throws here, before any dialog opens or the balloon is
        // dismissed.
        val handoverDisplay = HandoverSenderDisplay(
            groupId = fragment.argNodeGroupId ?: throw NullPointerException("group id cannot be null"),
            vehicleId = fragment.vehicleId,
        )
        fragment.handoverSenderDialogShow(handoverDisplay)
        balloon.dismiss()
    }
}
