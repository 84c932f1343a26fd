/*
 * Click action for the transfer entry of the options popup: it opens the handover sender dialog
 * for the current group and vehicle, then dismisses the popup.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.view.View
import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.handoverSenderDialogShow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverSenderDisplay

internal class ShowOptionButtonsHandoverSenderClick(
    private val balloon: Balloon,
    private val fragment: RouteOverviewFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null current group id throws IllegalStateException before any dialog is shown or the
        // popup is dismissed.
        val groupId = fragment.currentDeliveryGroupId
            ?: throw IllegalStateException("group id cannot be null here, please check your flow again.")
        fragment.handoverSenderDialogShow(HandoverSenderDisplay(groupId, fragment.vehicleId))
        balloon.dismiss()
    }
}
