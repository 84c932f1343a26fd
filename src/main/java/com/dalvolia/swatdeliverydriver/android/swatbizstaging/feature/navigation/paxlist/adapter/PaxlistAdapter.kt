/*
 * Shows a list of PaxListDisplay rows in a RecyclerView, diffing rows by nodeId and binding each
 * one through PaxViewHolder with the adapter's read-mode and edit-eligibility flags. New lists and
 * check changes go through validateAsync, which cancels the previous sort job and runs
 * validateCheckedItems on the given scope before the result is submitted and rows are rebound.
 * validateCheckedItems sets check marks from pre-checked ids, carries over checked-and-paid state
 * from the displayed list, and then sorts with PaxListUtils. Marking an item paid sets flags on
 * the displayed item in place and then re-sorts either the whole list or only the non-cash items.
 * Row events go to OnOrderListener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxListUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket.TicketPaymentMethod
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [RecyclerView.Adapter] to manage a list of [PaxListDisplay]
 */
class PaxlistAdapter(
    private val clickListener: OnOrderListener,
    private val coroutineScope: CoroutineScope,
    private val collectUponDropOffEnabled: Boolean
) : ListAdapter<PaxListDisplay, PaxViewHolder>(PaxItemCallback) {

    /**
     * Read in onBindViewHolder and assigned in setItems before the sort job starts, so rows
     * rebound after that call use the new values.
     */
    private var isReadMode = false
    private var isEligibleEditPax = false
    /**
     * Holds the latest launched sort, so the next validateAsync call can cancel it before starting
     * another.
     */
    private var sortJob: Job? = null

    fun setItems(
        items: List<PaxListDisplay>,
        isReadMode: Boolean,
        isEligibleEditPax: Boolean,
        preCheckedIds: IntArray,
        currentActiveTabNode: NodeType
    ) {
        this.isReadMode = isReadMode
        this.isEligibleEditPax = isEligibleEditPax
        validateAsync(items, preCheckedIds, currentActiveTabNode) {
            submitList(it)
            // Rebinds rows by the input size so that changed mode flags reach rows the diff treats
            // as unchanged.
            notifyItemRangeChanged(0, items.size)
        }
    }

    fun updateCheckedMarkByIds(preCheckedIds: IntArray, currentActiveTabNode: NodeType) {
        // The copy is a new list, but it holds the same item objects, so validateCheckedItems
        // changes the flags of rows already on screen.
        validateAsync(ArrayList(currentList), preCheckedIds, currentActiveTabNode) {
            submitList(it)
            notifyDataSetChanged()
        }
    }

    private fun validateAsync(
        origin: List<PaxListDisplay>,
        preCheckedIds: IntArray,
        currentActiveTabNode: NodeType,
        onResult: ((List<PaxListDisplay>) -> Unit)
    ) {
        // Cancelling first means only the most recent request is expected to submit its result.
        if (sortJob != null) sortJob?.cancel(CancellationException("stop last job and sort immediately"))
        sortJob = null
        sortJob = coroutineScope.launch {
            onResult(validateCheckedItems(origin, currentActiveTabNode, preCheckedIds))
        }
    }

    companion object {
        /**
         * A companion-level flag, so every adapter instance in the process reads and writes the
         * same value.
         */
        private val adapterIsLoading = AtomicBoolean(false)

        fun setAdapterLoading(loading: Boolean) {
            adapterIsLoading.set(loading)
        }

        fun isAdapterLoading(): Boolean = adapterIsLoading.get()
    }

    internal fun validateCheckedItems(
        source: List<PaxListDisplay>,
        currentActiveTabNode: NodeType,
        preCheckedIds: IntArray
    ): List<PaxListDisplay> {
        preCheckedIds.forEach {
            // mark check state for preChecked item
            val index = source.indexOfFirst { tmp -> tmp.nodeId == it }
            if (index > -1) {
                // A CARD item is checked. A CASH item is checked only when totalCostCents is 0.0;
                // for example, CASH with 1500.0 becomes unchecked. Any other payment method also
                // leaves it unchecked.
                source[index].isChecked =
                    source[index].paymentMethod == TicketPaymentMethod.CARD || (source[index].paymentMethod == TicketPaymentMethod.CASH && source[index].totalCostCents == 0.0)
            }
        }
        // keep the checked and paid state of items already checked and paid in the current list
        val checkedList = currentList.filter { it.isChecked && it.isPaid }
        // This runs after the pre-check pass, so an item that is checked and paid in the displayed
        // list stays checked even when the payment rule above would uncheck it.
        checkedList.forEach {
            val index = source.indexOfFirst { p -> p.nodeId == it.nodeId }
            if (index > -1) {
                source[index].isChecked = it.isChecked
                source[index].isPaid = it.isPaid
            }
        }
        return PaxListUtils.sortPaxLists(source, collectUponDropOffEnabled, currentActiveTabNode)
    }

    /**
     * Interface for receiving interaction events
     */
    interface OnOrderListener {
        fun onOrderClick(item: PaxListDisplay, position: Int)

        fun onMarkAsPaid(display: PaxListDisplay, position: Int)

        fun onEditPaxActionClick(display: PaxListDisplay, position: Int)

        fun onCheckClick(item: PaxListDisplay, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaxViewHolder {
        return PaxViewHolder.newInstance(parent, clickListener, collectUponDropOffEnabled)
    }

    override fun onBindViewHolder(holder: PaxViewHolder, position: Int) {
        holder.bind(getItem(position), isReadMode, isEligibleEditPax, position)
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getCheckedItems(): List<PaxListDisplay> {
        return currentList.filter {
            it.isChecked
        }
    }

    fun setLockOrders(isLock: Boolean) {
        val tmp = ArrayList(currentList)
        tmp.forEach {
            it.isLocked = isLock
        }
        // The wrapper is a new list instance, so ListAdapter does not skip it as the same list.
        // The items are the same mutated objects, so the diff may find no change, and the range
        // notify forces a rebind.
        submitList(Collections.unmodifiableList(tmp))
        notifyItemRangeChanged(0, tmp.size)
    }

    fun setMarkAsPaid(
        paid: Boolean,
        position: Int,
        currentActiveTabNode: NodeType
    ) {
        // Captured before sorting so its new index can be found afterwards by equality.
        val selectedItem = currentList[position]
        // first step, update selected item's check and paid mark
        currentList[position].isChecked = paid
        currentList[position].isPaid = paid
        // second step, sort items in recyclerView
        if (collectUponDropOffEnabled && currentActiveTabNode == NodeType.PickUp) {
            // sort the whole list by checked mark and refresh every row
            doSortByCheckedMark(currentActiveTabNode)
        } else doNormalSort(position, selectedItem, currentActiveTabNode)
    }

    private fun doNormalSort(position: Int, selectedItem: PaxListDisplay, currentActiveTabNode: NodeType) {
        // Cash items stay first in their current order, and only non-cash items are re-sorted. For
        // example, with [cashA, card1, card2], marking card2 paid gives cashA followed by the
        // sorted [card1, card2].
        val cashItems = currentList.filter { it.isCash }
        val nonCashItems = currentList.filter { !it.isCash }
        validateAsync(nonCashItems, IntArray(0), currentActiveTabNode) {
            val newList = ArrayList<PaxListDisplay>().apply {
                addAll(cashItems)
                addAll(it)
            }
            val newPosition = newList.indexOfFirst {
                it == selectedItem
            }
            // Update all data in adapter; the diff dispatches any move of the item itself
            submitList(Collections.unmodifiableList(newList)) {
                // Inform Adapter UI that we only update one item after sort at particular position
                notifyItemChanged(newPosition)
            }
        }
    }

    private fun doSortByCheckedMark(currentActiveTabNode: NodeType) {
        // Passes no pre-checked ids, so only the carried-over checked-and-paid state and the sort
        // affect the list.
        validateAsync(currentList, IntArray(0), currentActiveTabNode) {
            // Update all data in adapter
            submitList(it)
            // Inform Adapter UI that all rows changed
            notifyItemRangeChanged(0, it.size)
        }
    }

    /**
     * Treats rows with the same nodeId as the same item and compares contents with equals. When
     * old and new lists share mutated objects, contents always compare equal, which is why callers
     * also notify explicitly.
     */
    object PaxItemCallback : DiffUtil.ItemCallback<PaxListDisplay>() {
        override fun areItemsTheSame(oldItem: PaxListDisplay, newItem: PaxListDisplay): Boolean {
            return oldItem.nodeId == newItem.nodeId
        }

        override fun areContentsTheSame(oldItem: PaxListDisplay, newItem: PaxListDisplay): Boolean {
            return oldItem == newItem
        }
    }
}
