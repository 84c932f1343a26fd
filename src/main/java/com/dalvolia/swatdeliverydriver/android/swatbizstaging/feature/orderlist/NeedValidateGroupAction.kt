/*
 * When the fragment supplies a group id, asks the view model to navigate to driving with that id
 * and the vehicle id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

class NeedValidateGroupAction (private val fragment: NodeDeliveryPointContainerFragment): () -> Unit{
    override fun invoke() {
        fragment.needValidateGroupId {
            fragment.viewModel.navigateToDriving(fragment.vehicleId, it)
        }
    }
}
