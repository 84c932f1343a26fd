/*
 * Declares what a pax list view must offer: new data, checked marks by id, dismissal and a
 * visibility check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.contract

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxData

interface PaxListContract {

    fun updatePaxList(paxData: PaxData)

    fun updateCheckedMark(preCheckedIds: IntArray?)

    fun dismissView()

    fun isShowing(): Boolean
}
