/*
 * Limits receiver page values to 1 through 4, for input code, processing, success and failure. As
 * a source-only IntDef, it lets lint flag other Ints where the annotation is applied.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    HandoverReceiverPage.INPUT_CODE,
    HandoverReceiverPage.PROCESSING_HANDOVER,
    HandoverReceiverPage.HANDOVER_SUCCESS,
    HandoverReceiverPage.HANDOVER_FAILED
)
annotation class HandoverReceiverPage() {
    companion object {
        const val INPUT_CODE = 1
        const val PROCESSING_HANDOVER = 2
        const val HANDOVER_SUCCESS = 3
        const val HANDOVER_FAILED = 4
    }
}
