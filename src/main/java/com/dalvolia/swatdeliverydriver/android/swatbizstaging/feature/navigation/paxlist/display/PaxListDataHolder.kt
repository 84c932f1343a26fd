/*
 * Immutable bundle of a pax list split into all points, pickups and drop-offs, plus boarding pass
 * text and flags for emptiness, pax editing and last stop.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay

data class PaxListDataHolder(
    val allPoints: List<PaxListDisplay>,
    val pickups: List<PaxListDisplay>,
    val dropOffs: List<PaxListDisplay>,
    val isEmpty: Boolean,
    val allBoardingPass: String,
    val hideBoardingPass: Boolean,
    val eligibleEditPax: Boolean,
    val isLastStop: Boolean,
)
