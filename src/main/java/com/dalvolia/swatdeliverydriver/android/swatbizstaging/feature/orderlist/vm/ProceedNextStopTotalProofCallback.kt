/*
 * Function object that forwards a proof count to the view model's setTotalProof.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

internal class ProceedNextStopTotalProofCallback(
    private val model: NodeDeliveryViewModel,
) : (Int) -> Unit {

    override fun invoke(p: Int) {
        model.setTotalProof(p)
    }
}
