/*
 * Classifies a remaining-time difference as early, late or on time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

enum class DrivingProgressState {
    ON_TIME,
    LATE,
    EARLY;

    companion object {
        /**
         * Only the sign matters: 120 gives EARLY, -5 gives LATE, and 0 or null give ON_TIME.
         */
        fun parse(diffRemaining: Long?): DrivingProgressState {
            if (diffRemaining == null) return DrivingProgressState.ON_TIME
            return when {
                diffRemaining > 0 -> EARLY
                diffRemaining < 0 -> LATE
                else -> ON_TIME
            }
        }
    }
}
