/*
 * Function object that forwards an uploaded-proof count to the view model's setTotalUploadedProof.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

internal class ProceedNextStopTotalUploadedProofCallback(
    private val model: NodeDeliveryViewModel,
) : (Int) -> Unit {

    override fun invoke(p: Int) {
        model.setTotalUploadedProof(p)
    }
}
