/*
 * Removes one proof from a node. It copies the proof's URLs and drops each entry equal to the
 * photo's URL. It then stores what remains through the use case, chosen by proof type, and posts
 * the parent position with the removed photo so the UI can update.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isPhoto
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isSignature
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

internal suspend inline fun NodeDeliveryViewModel.removePhotoProofLocally(
    currentProof: Proof,
    toRemove: Photo,
    nodeId: Int
) {
    // remove locally
    val updatedUrls = ArrayList(currentProof.data()).also {
        it.removeAll(
            RemovePhotoProofMatcher(toRemove)
        )
    }
    // A proof that is neither a photo nor a signature skips local storage, but the UI event is
    // still posted.
    if (toRemove.proofType.isPhoto) {
        useCase.updatePhotoProofsLocally(nodeId, updatedUrls)
    } else if (toRemove.proofType.isSignature) {
        // A signature keeps only the first URL that remains, and an empty list stores an empty
        // string.
        useCase.updateSignatureProofLocally(
            nodeId,
            updatedUrls.firstOrNull() ?: ""
        )
    }

    // remove on UI
    _nodePhotoProofRemoved.postValue(
        Event(
            Pair(
                currentProof.parentPosition(),
                toRemove
            )
        )
    )
}
