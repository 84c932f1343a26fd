/*
 * Saves a node's driver notes locally in four chained steps: filtered notes, additional notes,
 * method via, then failed reason. Each step runs only if the previous one returned true. The
 * filtered notes are posted as an Event only when all four steps succeed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.PickupItemsAdapterUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

internal suspend inline fun NodeDeliveryViewModel.saveNotesLocally(notes: DriverNotesDisplay) {
    val driverNotes = PickupItemsAdapterUtils.filterNotes(notes)
    // A false from any step skips the steps after it, so the earlier writes stay saved and no
    // event is posted.
    var isSuccess = useCase.saveNotesLocal(driverNotes)
    if (isSuccess) {
        isSuccess = useCase.updateDriverAdditionalNotesLocally(
            notes.additionalNotes,
            notes.nodeId
        )
    }

    if (isSuccess) {
        isSuccess = useCase.updateSelectedMethodViaLocally(
            notes.methodVia, notes.nodeId
        )
    }

    if (isSuccess) {
        isSuccess = useCase.updateNodeFailedReasonLocally(
            notes.failedReason, notes.nodeId
        )
    }
    if (isSuccess) {
        _driverNotesSavedLiveData.postValue(
            Event(driverNotes)
        )
    }
}
