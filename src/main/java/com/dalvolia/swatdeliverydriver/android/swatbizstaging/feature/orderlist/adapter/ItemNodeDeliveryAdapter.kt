/*
 * Holds the state of one order-list row that AdapterUtils reads. actionStatus and type decide
 * whether the proof column shows and which config rules apply. photoProof and signatureProof
 * supply image URLs, and validationMissingType feeds parseToErrorType.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationMissingType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay

/**
 * validationMissingType defaults to null, which parseToErrorType treats as no error. A null
 * photoProof gives no photos, and a null signatureProof gives no signature image.
 */
data class ItemNodeDeliveryAdapter(
    val nodeId: Int,
    val recipientOrSenderName: String,
    val externalId: String,
    val unitNumber: String,
    val remarks: String,
    val type: NodeType,
    val isRedelivery: Boolean,
    val actionStatus: NodeActionStatus,
    val raw: NodeDeliveryDisplay,
    val photoProof: Proof?,
    val signatureProof: Proof?,
    val validationMissingType: ValidationMissingType? = null,
    val pickupItems: List<NodePickupItemDisplay>
)
