/*
 * Carries one node's captured-photo data as a Parcelable so it can be passed in an Intent or
 * Bundle between Android components.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo

import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so every property type here must be one Parcelize can
 * write.
 */
@Parcelize
data class NodePhotoParcel(
    val nodeId: Int,
    val recipientName: String,
    val imagePaths: List<String>,
    val nodePosition: Int,
    val externalId: String,
    val nodeType: NodeType,
    val actionStatus: NodeActionStatus
) : Parcelable
