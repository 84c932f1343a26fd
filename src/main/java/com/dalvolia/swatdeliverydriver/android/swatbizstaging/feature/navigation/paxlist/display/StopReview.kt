/*
 * Closed set of stop review states: either the NoReview singleton or a display model whose fields
 * all have defaults.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.review.StopReviewDialogFragment

sealed interface StopReview {
    object NoReview: StopReview
    /**
     * Counts and cash are nullable strings; omitted arguments give null values and the DEFAULT
     * view mode.
     */
    data class StopReviewDisplay(
        val failedToBoardCount: String? = null,
        val totalCashCollected: String? = null,
        val totalPaidAmountBy: Pair<Int,Int>? = null,
        val viewMode: StopReviewDialogFragment.ViewMode = StopReviewDialogFragment.ViewMode.DEFAULT
    ): StopReview {
    }
}
