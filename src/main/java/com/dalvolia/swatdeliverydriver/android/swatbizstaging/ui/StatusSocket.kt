/*
 * Fixed set of three status values, compared by identity and ordered as declared.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui

enum class StatusSocket {
    OFFLINE, ONLINE, HOT_STANDBY
}
