/*
 * Saves a signed bitmap to private storage under a name built from the node, then shows it and
 * records it as a signature proof. When saving returns no path, the function does nothing further.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.graphics.Bitmap

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeDisplayUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

fun NodeDeliveryPointContainerFragment.saveAndDisplaySignatureProof(
    item: NodeDeliveryDisplay,
    signedBitmap: Bitmap,
    position: Int,
    signature: SignatureDisplay
) {
    val errorName = NodeDisplayUtils.createSignatureUploadName(item)
    val path = this.imageUtils.saveBitmapToPrivateStorage(
        context = requireContext(),
        bitmap = signedBitmap,
        fileName = errorName
    )

    if (path != null) {
        // parentPosition ties the proof to the list row it was signed for.
        val proof = SignatureProof(
            path = path,
            parentPosition = position
        )
        // add signature proof to the active tab's adapter
        (currentActiveTabFragment)?.addProofToAdapter(proof)

        // A null signee falls back to the placeholder sender name string. The view model is called
        // even when no tab fragment took the proof.
        val signeeName = signature.signee ?: getString(R.string.deliveryplaceholderSenderName)
        viewModel.saveSignatureProof(
            nodeId = item.nodeId, proof = proof, signee = signeeName
        )
    }
}
