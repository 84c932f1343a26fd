/*
 * Function object that dismisses the given fragment when it is invoked.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

private class DismissFragmentAction(private val fragment: NodeDeliveryPointContainerFragment) : () -> Unit{
    override fun invoke(){
        fragment.dismiss()
    }
}
