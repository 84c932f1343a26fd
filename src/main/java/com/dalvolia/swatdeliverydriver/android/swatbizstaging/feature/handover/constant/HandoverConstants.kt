/*
 * Holds the default value, 60, used for the handover timer.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant

const val HANDOVER_DEFAULT_TIMER_VALUE = 60
