/*
 * When invoked, ignores the Int argument, runs the fragment's group-id check, then navigates to
 * the node group with the fragment's vehicle id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

internal class GroupValidationListener(private val fragment: NodeDeliveryPointContainerFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.needValidateGroupId {
            fragment.viewModel.navigateToNodeGroup(fragment.vehicleId, it)
        }
    }
}
