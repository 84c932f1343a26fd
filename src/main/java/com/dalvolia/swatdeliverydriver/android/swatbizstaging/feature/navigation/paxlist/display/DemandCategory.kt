/*
 * A fixed set of parcelable demand categories, each holding the string that goes into generated
 * ids.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DemandCategory(val value: String): Parcelable {


    @Parcelize
    object PASSENGER: DemandCategory("passenger")

    @Parcelize
    object OTHERS: DemandCategory("others")

    /**
     * Example: makeId(PASSENGER, "a", 3) returns "a-passenger-3".
     */
    companion object{
        // Builds an id of the form "<tag>-<category value>-<id>"
        fun makeId(category: DemandCategory, tag: String, id: Int) = "$tag-${category.value}-$id"
    }
}
