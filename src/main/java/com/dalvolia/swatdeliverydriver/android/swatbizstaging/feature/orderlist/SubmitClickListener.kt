/*
 * Forwards any click to the fragment's submitAndValidate, ignoring which view was clicked.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.view.View

internal class SubmitClickListener(private val fragment: NodeDeliveryPointContainerFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.submitAndValidate()
    }
}
