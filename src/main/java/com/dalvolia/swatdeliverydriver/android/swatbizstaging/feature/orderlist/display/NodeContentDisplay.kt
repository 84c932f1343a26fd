/*
 * Immutable, non-Parcelable bundle of one node group's display data: group id, two flags, header
 * and body lists, and NodeProjectSettings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings

data class NodeContentDisplay(
    val groupId: String,
    val isPointOnly: Boolean,
    val isBreakNodeOnly: Boolean,
    val headersDisplay: List<NodeHeaderDisplay>,
    val body: List<NodeParcelWrapper>,
    val nodeProjectSettings: NodeProjectSettings
)
