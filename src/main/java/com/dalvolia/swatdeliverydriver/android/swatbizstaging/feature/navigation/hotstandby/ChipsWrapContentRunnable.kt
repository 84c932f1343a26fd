/*
 * Runnable that can be posted to a view; it asks the fragment's chips binding to wrap content if
 * possible.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import android.view.View

class ChipsWrapContentRunnable(
    val view: View,
    val fragment: PassengerHotStandbyFragment
) : Runnable {
    override fun run() {
        fragment.binding.chips.doWrapContentIfPossible()
    }

}
