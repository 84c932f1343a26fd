/*
 * Parcelable row for one ticket type in the demand editor: a mutable count beside its max and
 * cost, plus the parent category and index it belongs under.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DemandChildDisplay(

    override var isSection: Boolean = false,
    override var id: String,
    val ticketType: String,
    val ticketTypeLabel: String,
    val ticketSubtitle: String,
    val requireDriverVerification: Boolean,
    val max: Int,
    var count: Int,
    val cost: Double,
    val parentCategory: DemandCategory,
    val parentIndex: Int
): Parcelable, DemandEditorDisplay
