/*
 * Plain value holder for an address, a preformatted time string and an enabled flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

data class NodeHeaderDisplay(
    val address: String,
    val scheduledTsFormatted: String,
    val enabled: Boolean
)
