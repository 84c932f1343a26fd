/*
 * Function object that, when invoked, resizes the fragment's nested scroll view with the held
 * layout params and then runs the given end callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.view.ViewGroup

private class AdjustNestedScrollViewSizeAnimationEnd(
    private val animationEnd: () -> Unit,
    private val fragment: RouteOverviewFragment,
    private val params: ViewGroup.LayoutParams,
) : () -> Unit {
    override fun invoke() {
        fragment.resizeNestedScrollView(params)
        animationEnd()
    }
}
