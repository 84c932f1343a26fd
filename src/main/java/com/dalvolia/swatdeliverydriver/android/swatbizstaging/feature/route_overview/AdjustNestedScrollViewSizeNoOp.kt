/*
 * Function object whose invocation does nothing, usable wherever an empty callback is expected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

private object AdjustNestedScrollViewSizeNoOp : () -> Unit {
    override fun invoke() {}
}
