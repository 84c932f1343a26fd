/*
 * Models the stages of a handover code as singleton states. The state is Initial until a code is
 * created, then Created, Accepted, Committed or Rejected. fromString turns a state string into one
 * of these objects.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant

sealed class HandoverProcessState {
    internal object Initial : HandoverProcessState() // not yet join handover

    // code is created
    internal object Created : HandoverProcessState()

    // code is accepted
    internal object Accepted : HandoverProcessState()

    // code is committed
    internal object Committed : HandoverProcessState()

    // code is rejected
    internal object Rejected : HandoverProcessState()

    companion object {
        private const val HANDOVER_STATE_CREATED = "created"
        private const val HANDOVER_STATE_ACCEPTED = "accepted"
        private const val HANDOVER_STATE_COMMITTED = "committed"
        private const val HANDOVER_STATE_REJECTED = "rejected"

        /**
         * Matching is exact and case-sensitive. "accepted" gives Accepted, while "Accepted", an
         * unknown value or null all fall back to Initial.
         */
        fun fromString(state: String?): HandoverProcessState = when(state) {
            HANDOVER_STATE_CREATED -> Created
            HANDOVER_STATE_ACCEPTED -> Accepted
            HANDOVER_STATE_COMMITTED -> Committed
            HANDOVER_STATE_REJECTED -> Rejected
            else -> Initial
        }
    }
}
