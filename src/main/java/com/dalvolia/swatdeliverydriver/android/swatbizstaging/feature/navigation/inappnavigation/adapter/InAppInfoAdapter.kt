/*
 * Shows waypoint summaries in a RecyclerView, optionally topped by a made-up too-early header row
 * that has its own view type and holder. Callers replace data through setItems, which merges with
 * the current list so that diffRemaining and the ride flags carry over to matching entries. The
 * adjust methods then switch between too-early and normal mode, using the diffRemaining value set
 * from outside. currentList, didEnterTooEarlyMode and isCalculating are shared by these paths and
 * by onBindViewHolder, which passes the flags to the holders.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isTooEarlyMockedData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton

class InAppInfoAdapter(
    private val listener: OnInfoClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only normal rows receive this listener; the too-early holder is built without it.
     */
    interface OnInfoClickListener {
        fun onArrivedClicked()
        fun onShowPaxListClicked()
        fun onGoogleMapClicked(lat: Double, lng: Double)
        fun onArrivedInFixedLocationTablet(view: SwatRoundedButton, info: WaypointSummaryDataInfo)
    }

    /**
     * Callers set this before entering too-early mode; while it is zero, enterTooEarlyMode does
     * nothing and no header is added.
     */
    var diffRemaining: Long = 0L

    private var didEnterTooEarlyMode = false
    /**
     * Starts as true, but resetAdapterToBeginning sets it to false.
     */
    private var isCalculating = true
    private var currentList: List<WaypointSummaryDataInfo> = listOf()

    /**
     * Clears state without notifying the RecyclerView; setItems sends its notification after
     * calling this.
     */
    fun resetAdapterToBeginning(from: String) {
        logD("resetAdapterToBeginning from: $from", TAG)
        diffRemaining = 0
        didEnterTooEarlyMode = false
        isCalculating = false
        currentList = listOf()
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int =
        when (currentList[position].isTooEarlyMockedData()) {
            true -> MODE_TO_EARLY
            else -> MODE_NORMAL
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType == MODE_NORMAL) {
            true -> InAppInfoViewHolder.newInstance(parent, listener)
            else -> InAppInfoTooEarlyViewHolder.newInstance(parent)
        }

    @SuppressLint("NotifyDataSetChanged")
    fun adjustDiffRemainingInTooEarlyMode(notifyDataChanged: Boolean, isCalculating: Boolean) {
        // On an empty list nothing changes, not even isCalculating.
        if (currentList.isEmpty()) return
        this.isCalculating = isCalculating

        enterTooEarlyMode(notifyDataChanged)
    }

    fun adjustDiffRemainingInNormalMode(
        notifyDataChanged: Boolean,
        isCalculating: Boolean,
        rideDidChange: Boolean,
        newRide: Boolean
    ) {
        if (currentList.isEmpty()) return

        // Only remove the too-early header if the adapter is actually showing
        // early mock data.
        if (didEnterTooEarlyMode) {
            removeEarlyHeader()
        }

        this.isCalculating = isCalculating

        enterNormalMode(notifyDataChanged, rideDidChange, newRide)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeEarlyHeader() {
        val firstItem = currentList.firstOrNull()
        if (firstItem != null && firstItem.isTooEarlyMockedData()) {
            currentList = currentList.subList(1, currentList.size)
            notifyItemRemoved(0)
        }
        // The flag is cleared even when no header was found.
        didEnterTooEarlyMode = false
    }

    private fun enterTooEarlyMode(newDiffRemaining: Boolean) {
        if (currentList.isEmpty() || diffRemaining == 0L) return

        // When the header is already present, only item 0 (the header) and item 1 (the first real
        // waypoint) get the new value.
        if (didEnterTooEarlyMode && currentList.size > 1) {
            currentList[0].diffRemaining = diffRemaining
            currentList[1].diffRemaining = diffRemaining
            if (newDiffRemaining) notifyItemRangeChanged(0, currentList.size)
        } else {
            // Example: [A, B] with diffRemaining 90 becomes [header made from A, A, B], and
            // A.diffRemaining becomes 90.
            val oldWaypointSummary = currentList.first()
            val tooEarlyDataInfo = WaypointSummaryDataInfo.makeTooEarlyDataInfo(
                oldWaypointSummary,
                diffRemaining
            )
            // The copy shares its elements, so newList[1] is the same object as the old first
            // item.
            val newList = currentList.toMutableList()
            newList.add(0, tooEarlyDataInfo)
            newList[1].diffRemaining = diffRemaining

            // Goes through merge; the list grows by the header, so setItems notifies the change.
            setItems(newList)
        }
        didEnterTooEarlyMode = true
    }

    private fun enterNormalMode(
        newDiffRemaining: Boolean,
        rideDidChange: Boolean,
        newRide: Boolean
    ) {
        // Only item 0 changes. adjustDiffRemainingInNormalMode removes the header first, but
        // showDarkerOverlay does not, so there item 0 may be the header.
        val data = currentList.firstOrNull()
        if (data != null) {
            data.diffRemaining = diffRemaining
            data.rideDidChange = rideDidChange
            data.newRide = newRide
            if (newDiffRemaining)  notifyItemChanged(0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (currentList.isEmpty()) return
        val data = currentList[position]
        if (holder is InAppInfoViewHolder) holder.bind(data, position, didEnterTooEarlyMode, isCalculating)
        else if (holder is InAppInfoTooEarlyViewHolder) holder.bind(data, position, isCalculating)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<WaypointSummaryDataInfo>, notifyDataChanged: Boolean = true) {
        logD("setItems data: ${data.size}, didEnterTooEarlyMode: $didEnterTooEarlyMode", TAG)

        // Merge runs before the replacement because it reads the current list, header included.
        currentList = merge(currentList, data)

        // Example: old [header, A] merged with empty data gives [header]; the reset then clears it
        // to an empty list.
        if (data.isEmpty()) {
            didEnterTooEarlyMode = false
            resetAdapterToBeginning("setItems data is empty")
        }

       if (notifyDataChanged) notifyDataSetChanged()
    }

    // Builds the new list from "list", carrying over diffRemaining, rideDidChange and newRide
    // from the "old" entry with the same first node id when they share a passenger node.
    // If the old list started with the too-early header, it is kept at the top.
    private fun merge(old : List<WaypointSummaryDataInfo>, list: List<WaypointSummaryDataInfo>): List<WaypointSummaryDataInfo> {
        // If several old entries share a firstNodeId, associateBy keeps the last one.
        val oldMap = old.associateBy { it.firstNodeId }
        val checkForTooEarlyMode = old.firstOrNull()
        val tooEarlyModeWasShown = checkForTooEarlyMode != null && checkForTooEarlyMode.isTooEarlyMockedData()
        // The results are the caller's own instances, changed in place. Example: old A has first
        // node 5, nodes 5 and 6, and diffRemaining 120. A new entry with first node 5 and nodes 6
        // and 7 takes 120; one with nodes 7 and 8 keeps its own value.
        val merged = list.map { dataInfo ->
            val oldEntry = oldMap[dataInfo.firstNodeId]
            if (oldEntry != null) {
                dataInfo.raw.forEach { raw ->
                    val oldRaw = oldEntry.raw.find { oldRaw -> oldRaw.nodeId == raw.nodeId }
                    if (oldRaw != null) {
                        dataInfo.diffRemaining = oldEntry.diffRemaining
                        dataInfo.rideDidChange = oldEntry.rideDidChange
                        dataInfo.newRide = oldEntry.newRide
                    }
                }
            }
            dataInfo
        }.toMutableList()

        if (tooEarlyModeWasShown) {
            merged.add(0, old.first())
        }

        return merged
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDarkerOverlay(rideDidChange: Boolean, newRide: Boolean) {
        // Item 0 is always notified, whatever the mode.
        enterNormalMode(true, rideDidChange, newRide)
    }

    companion object {
        private const val MODE_NORMAL = 0
        private const val MODE_TO_EARLY = 1
        private const val TAG = "SWAT-CALL-ADAPTER"
    }

}
