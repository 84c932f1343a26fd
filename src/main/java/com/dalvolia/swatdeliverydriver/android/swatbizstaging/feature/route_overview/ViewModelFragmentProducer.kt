/*
 * Function object that always returns the fragment it was built with.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import androidx.fragment.app.Fragment

private class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
