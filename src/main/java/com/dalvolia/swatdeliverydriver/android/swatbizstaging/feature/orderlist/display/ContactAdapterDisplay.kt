/*
 * Holds one contact row: whether sender or recipient, a name, a phone number, and the node contact
 * it came from.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeContactsDisplay

data class ContactAdapterDisplay(
    val type: ContactType,
    val name: String,
    val phoneNumber: String,
    val rawData: NodeContactsDisplay
)
