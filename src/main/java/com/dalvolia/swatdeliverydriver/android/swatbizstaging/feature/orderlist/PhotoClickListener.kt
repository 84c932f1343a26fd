/*
 * Handles clicks on a node's proof-of-delivery photo row. Zooming opens an image preview of the
 * adapter's usable photos, removing asks the fragment to confirm, and adding starts either the
 * camera or a signature pad. Every action is tied to the item and position the listener was built
 * with. The camera and signature paths write the chosen node into the fragment's shared selection
 * fields before they start, so the fragment holds the target node while the request is in
 * progress.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodePhotoPODAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.signature.ESignaturePadDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank

class PhotoClickListener(private val item: NodeDeliveryDisplay, private val fragment: NodeDeliveryPointContainerFragment, private val position: Int): NodePhotoPODAdapter.OnImageClickListener {
    override fun onClickedZoom(podAdapter: NodePhotoPODAdapter, photo: Photo) {
        // Only entries with a non-blank url or a non-null uri reach the preview. The tapped photo
        // is still passed as selected even if it was filtered out.
        val photoFiltered = podAdapter.currentList.filter {
            val haveDataSource = !it.url.isNullOrEmptyOrBlank() || it.uri != null
            haveDataSource
        }
        val deliveryDisplayParcel = ProofParcel(
            selected = photo,
            externalId = item.externalId,
            photoList = photoFiltered,
            nodeType = item.type,
            actionStatus = item.actionStatus
        )
        this.fragment.navigateToImagePreview(deliveryDisplayParcel)
    }

    override fun onClickedRemove(podAdapter: NodePhotoPODAdapter, photo: Photo) {
        this.fragment.showRemovePODDialog(item.nodeId, item.recipientName, photo, position)
    }

    override fun onClickedAddPOD(podAdapter: NodePhotoPODAdapter, proofType: ProofType) {
        // Only PHOTO and SIGNATURE are supported, and any other proof type throws
        // IllegalStateException.
        when (proofType) {
            ProofType.PHOTO -> performCamera()
            ProofType.SIGNATURE -> performESignature()
            else -> throw IllegalStateException("cannot perform anything, proofType is not allowed! found: ${proofType.name}")
        }
    }

    private fun performCamera() {
        this.fragment.selectedNodeDeliveryDisplay = item
        this.fragment.selectedNodePosition = position
        this.fragment.cameraRequest.request(this.fragment.launcher, this.fragment)
    }

    private fun performESignature() {
        // Only the node is stored on the fragment here. The row position travels inside the
        // signature display and the save callback instead.
        this.fragment.selectedNodeDeliveryDisplay = item
        // PickUp nodes are signed by the sender, and every other type, drop-off included, by the
        // recipient.
        val signeeName = if (item.type == NodeType.PickUp) {
            item.senderName
        } else {
            item.recipientName
        }
        val signature = SignatureDisplay.standard(
            signee = signeeName,
            proofPosition = position,
            nodeId = item.nodeId
        )
        ESignaturePadDialog.show(this.fragment.childFragmentManager, signature, object :
            ESignaturePadDialog.ESignaturePadDialogListener {
            override fun onSaved(data: SignatureDisplay) {
                this@PhotoClickListener.fragment.saveAndDisplaySignatureProof(
                    item, data, position
                )
            }
        })

    }
}
