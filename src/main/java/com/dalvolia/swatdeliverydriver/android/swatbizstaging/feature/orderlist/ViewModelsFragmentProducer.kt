/*
 * Returns the fragment given to the constructor on every call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
