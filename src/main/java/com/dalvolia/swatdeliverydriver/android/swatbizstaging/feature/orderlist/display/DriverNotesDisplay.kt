/*
 * Carries one node's notes state: its id, type and position, pickup items, the notes mode, and its
 * action status with optional method, failure reason and extra notes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.DriverNotesType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus

@Parcelize
data class DriverNotesDisplay(
    val nodeId: Int,
    val nodeType: NodeType,
    val recipientName: String,
    val externalId: String,
    val nodePosition: Int = 0,
    val pickupItems: List<PickupItemDisplay> = listOf(),
    val driverNotesType: DriverNotesType = DriverNotesType.PICKUP_ITEMS_ENABLED,
    val methodVia: String?,
    val actionStatus: NodeActionStatus,
    val failedReason: String?,
    val additionalNotes: String?
): Parcelable
