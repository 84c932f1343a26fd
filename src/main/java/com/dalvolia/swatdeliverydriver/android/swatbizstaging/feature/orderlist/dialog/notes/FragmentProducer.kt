package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Every call returns the same fragment passed in.
     */
    override fun invoke() = fragment
}
