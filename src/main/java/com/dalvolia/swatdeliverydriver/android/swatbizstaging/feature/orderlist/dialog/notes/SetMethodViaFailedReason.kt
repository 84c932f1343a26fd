/*
 * Forwards a failure reason string to NodeDeliveryViewModel.setFailedReason as a one-argument
 * function object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel

/**
 * Passes the failed reason to the view model
 */
internal class SetMethodViaFailedReason(private val viewModel: NodeDeliveryViewModel): (String) -> Unit {
    override fun invoke(reason: String) {
        // Behaves the same as ShowMethodViaFailedReason.
        viewModel.setFailedReason(reason)
    }
}
