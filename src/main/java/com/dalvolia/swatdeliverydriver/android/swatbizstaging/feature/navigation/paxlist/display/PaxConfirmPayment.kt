/*
 * Immutable pair of a node id and its total payable amount.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

data class PaxConfirmPayment (
    val nodeId: Int,
    val totalPayable: Double
)
