package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.AddPickupItemsAdapter.OnContentChangedListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.AddPickupItemsAdapter.OnItemClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay

/** Defines the core functionalities for managing pickup items. */
interface AddPickupItemsAdapterContract {

    /** Item click listener for capturing user actions. */
    var listener: OnItemClickListener?

    var contentChangedListener: OnContentChangedListener

    /**
     * Returns a list of [StateHolder] representing the error state of all fields in the currently displayed list.
     */
    fun allFieldStates(): List<StateHolder>

    /**
     * Adds a new item to the pickup list.
     * @param onComplete Callback executed upon successful addition.
     */
    fun addNewItem(recyclerView: RecyclerView, onComplete: () -> Unit)

    /**
     * Removes an item from the pickup list.
     * @param data The item to be removed.
     * @param onComplete Callback executed upon successful removal.
     */
    fun removeItem(recyclerView: RecyclerView,data: PickupItemDisplay, onComplete: () -> Unit)

    /**
     * Updates the displayed pickup items list.
     * @param data The new list of pickup items to display.
     */
    fun updateItems(recyclerView: RecyclerView, data: List<NewItemViewPickup>)

    /**
     * Returns a filtered list of only custom pickup items (excludes the "add button" row).
     */
    fun customPickupItems(): List<NewItemViewPickup>
}
