/*
 * Limits sender page values to 1 through 4: confirming code generation, code generated, processing
 * and success. As a source-only IntDef, it only lets lint check annotated Ints.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    HandoverSenderPage.GENERATE_CODE_CONFIRMATION,
    HandoverSenderPage.GENERATE_CODE_SUCCESS,
    HandoverSenderPage.PROCESSING_HANDOVER,
    HandoverSenderPage.HANDOVER_SUCCESS
)
annotation class HandoverSenderPage() {
    companion object {
        const val GENERATE_CODE_CONFIRMATION = 1
        const val GENERATE_CODE_SUCCESS = 2
        const val PROCESSING_HANDOVER = 3
        const val HANDOVER_SUCCESS = 4
    }
}
