/*
 * Forwards a stop triple to the driving fragment's navigateToDeliveryPoint; what the triple means
 * is defined there.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

class NavigateToDeliveryPointFunction(private val fragment: DrivingDeliveryFragment) :
    (Triple<Int, Int, String>) -> Unit {
    override fun invoke(p1: Triple<Int, Int, String>) {
        fragment.navigateToDeliveryPoint(p1)
    }
}
