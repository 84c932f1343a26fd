/*
 * Wraps the fragment's onJobsDone in a () -> Unit so it can be passed as a plain callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

class JobsDoneAction(
    private val fragment: DrivingDeliveryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onJobsDone()
    }
}
