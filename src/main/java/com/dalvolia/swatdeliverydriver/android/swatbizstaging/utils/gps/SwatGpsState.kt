/*
 * Maps each GPS state to an integer code and back.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps

sealed class SwatGpsState(val value: Int) {

    object Connected: SwatGpsState(1)

    object Off: SwatGpsState(0)

    object Failed : SwatGpsState(-1)

    object Initial : SwatGpsState(-2)

    companion object {
        /**
         * Inverse of value for 1, 0 and -1; every other code, such as -2 or 5, falls back to
         * Initial.
         */
        fun parse(code: Int): SwatGpsState {
            return when(code) {
                1 -> Connected
                0 -> Off
                -1 -> Failed
                else -> Initial
            }
        }
    }

}
