/*
 * Forwards a list of stop coordinates to the driving fragment's renderAnnotations, so that method
 * can be passed as a callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.GroupStopCoordinate

class RenderAnnotationsFunction(private val fragment: DrivingDeliveryFragment) :
    (List<GroupStopCoordinate>) -> Unit {
    override fun invoke(p1: List<GroupStopCoordinate>) {
        fragment.renderAnnotations(p1)
    }
}
