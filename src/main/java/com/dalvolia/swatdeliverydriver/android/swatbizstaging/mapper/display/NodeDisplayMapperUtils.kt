/*
 * Helpers for mapping stored NodeEntity rows to display objects: they join name parts, decide
 * redelivery, clean proof URL lists and build contacts.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeContactsDisplay

object NodeDisplayMapperUtils {
    /**
     * "Ann" and null give "Ann " with a trailing space kept; when both are null the result is " ",
     * which is blank and so becomes null.
     */
    fun getRecipientName(customerName: String?, customerName2: String?): String? {
        val fName = customerName ?: ""
        val lName = customerName2 ?: ""
        val result = "$fName $lName"
        return result.ifBlank { null }
    }
    /**
     * A node is a redelivery only when it is a drop-off, is back in Assigned status and has a
     * failed-delivery timestamp.
     */
    fun isRedelivery(type: NodeType, nodeStatus: NodeStatus, isFailedToDeliverAtTsExist: Boolean): Boolean {
        return nodeStatus == NodeStatus.Assigned && type == NodeType.DropOff && isFailedToDeliverAtTsExist
    }
    /**
     * Drops empty entries left by splitting, such as from a trailing comma; null input gives an
     * empty list.
     */
    fun validateProofs(source: List<String>?): List<String> = source?.filter{ it.isNotEmpty() } ?: emptyList()
    /**
     * Returns null only when both phones are null or empty, matching the API-side rule.
     */
    fun makeContacts(entity: NodeEntity): NodeContactsDisplay?{
        return if(entity.dropOffPhone.isNullOrEmpty() && entity.pickupPhone.isNullOrEmpty())
            null
        else NodeContactsDisplay.Builder()
        .senderName(entity.pickupCustomerName)
        .senderNumber(entity.pickupPhone)
        .recipientName(entity.dropOffCustomerName)
        .recipientNumber(entity.dropOffPhone)
        .build()
    }

}
