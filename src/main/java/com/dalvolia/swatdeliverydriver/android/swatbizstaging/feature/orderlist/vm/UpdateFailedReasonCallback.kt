package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

internal object UpdateFailedReasonCallback : () -> Unit {
    override fun invoke() {
    }
}
