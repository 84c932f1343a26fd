/*
 * Click action for the receive entry of the options popup: it opens the handover receiver dialog
 * with the fragment's vehicle and simulation ids, then dismisses the popup.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.view.View
import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.handoverReceiverDialogShow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverReceiverDisplay

internal class ShowOptionButtonsHandoverReceiverClick(
    private val balloon: Balloon,
    private val fragment: RouteOverviewFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Both ids are lazy reads of the config, so the fragment's onCreateView must already have
        // run.
        val simulationId = fragment.simulationId
        val vehicleId = fragment.vehicleId
        fragment.handoverReceiverDialogShow(HandoverReceiverDisplay(vehicleId, simulationId))
        balloon.dismiss()
    }
}
