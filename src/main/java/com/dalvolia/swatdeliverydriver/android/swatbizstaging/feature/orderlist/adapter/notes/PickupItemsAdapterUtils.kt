/*
 * Manages the pickup-item rows of an AddPickupItemsAdapter attached to a RecyclerView and checks
 * what was entered in them. The dispatch and insert functions read the adapter's currentList,
 * build a new list, assign it back and then notify the adapter. They expect the list to be
 * non-empty, with its last entry acting as the add button. The validation functions copy items
 * with the error types held in StateHolder rows, errorType maps a name and quantity pair to an
 * error, and filterNotes prunes the pickup items of a DriverNotesDisplay.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickupButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.isAddNewItemButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.emptyFields
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.noError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemsErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.KeyboardUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntClamped

/**
 * Holds no state of its own; every function works only on the RecyclerView or lists it is given.
 */
object PickupItemsAdapterUtils {

    /**
     * dispatch to add new item to the list.
     */
    fun dispatchNewItem(
        recyclerView: RecyclerView,
        onComplete: () -> Unit
    ) {
        val currentList = currentList(recyclerView)
        // An empty list has no button to insert before, so nothing is added and onComplete is not
        // called.
        if (currentList.isEmpty()) {
            // currently, there should be a `Add another order` button in the list!
            return
        }

        val lastItem = currentList.last()
        // True only when the button is the sole entry, so the first editable row goes to position
        // 0.
        val isCurrentListNotContainNewItemRows = lastItem.isAddNewItemButton() && currentList.size == 1
        if (isCurrentListNotContainNewItemRows) {
            insertNewItem(recyclerView, 0, onComplete)
            return
        }

        // for edit text position, except for `Add another order` button
        val newItemPosition: Int = currentList.indexOf(lastItem)
        // indexOf returns the first equal entry; with a single button at the end this is
        // lastIndex, so for [row, row, button] the new row goes to position 2, just before the
        // button.
        if (newItemPosition <= -1) {
            return
        }

        // Inserts only when the row above the button has a bound edit-row holder whose name and
        // quantity are both non-null; otherwise it returns without calling onComplete.
        val previousRow = findNewItemPickupViewHolder(recyclerView, newItemPosition - 1)
        val previousRowItemName = previousRow?.newItemName()
        val previousRowItemQty = previousRow?.newItemQty()
        if (previousRowItemName == null || previousRowItemQty == null) {
            return
        }

        insertNewItem(recyclerView, newItemPosition, onComplete)
    }

    fun insertItems(recyclerView: RecyclerView, data: List<NewItemViewPickup>) {
        val adapter = addPickupAdapter(recyclerView)
        val currentList = adapter.currentList
        if (currentList.isEmpty()) {
            throw IllegalStateException("there should be a button once the adapter is initialized.")
        }

        // New rows are placed in front, so data [A, B] with current [X, button] becomes [A, B, X,
        // button]; the whole range is then marked as changed.
        val updatedList: List<PickupItemDisplay> = data + currentList
        adapter.currentList = updatedList
        adapter.notifyItemRangeChanged(0, updatedList.size)
    }

    fun dispatchUpdateItems(recyclerView: RecyclerView, data: List<NewItemViewPickup>) {
        val adapter = addPickupAdapter(recyclerView)

        val currentList = adapter.currentList
        if (currentList.isEmpty())
            throw IllegalStateException("cannot update items, if current list is empty!")

        // subList up to lastIndex drops the final entry, so [A, B, button] gives [A, B], and that
        // size must equal the size of data.
        val existingData: MutableList<PickupItemDisplay> = currentList.subList(
            0,
            currentList.lastIndex
        ).toMutableList()

        if (existingData.size != data.size) {
            throw IllegalArgumentException(
                "new data and existing data size are not match! found --> existing: ${existingData.size}, new: ${data.size}"
            )
        }

        for (i in existingData.indices) existingData[i] = data[i]
        // A fresh button is appended, so the result is data followed by exactly one button.
        existingData.add(existingData.size, NewItemViewPickupButton())

        adapter.currentList = existingData
        adapter.notifyItemRangeChanged(0, existingData.size)
    }

    /**
     * remove particular item.
     */
    fun dispatchRemoveItem(recyclerView: RecyclerView, position: Int) {
        // creating a new list from current list.
        val adapter = addPickupAdapter(recyclerView)
        val newList: MutableList<PickupItemDisplay> = currentList(recyclerView).toMutableList()
        // position must be a valid index, or removeAt throws.
        newList.removeAt(position)
        adapter.currentList = newList
        adapter.notifyDataSetChanged()

        // The keyboard is hidden once a single entry remains.
        if (newList.size == 1) KeyboardUtils.hideKeyboard(recyclerView)
    }

    /**
     * insert new item(empty position), in a particular position.
     */
    private fun insertNewItem(
        recyclerView: RecyclerView,
        newItemPosition: Int,
        onComplete: () -> Unit
    ) {
        val adapter = addPickupAdapter(recyclerView)
        val updatedList = adapter.currentList.toMutableList()
        // Before the insert, each visible edit-row holder is turned back into an item through
        // toItem, keeping the errorType already stored for it, so the list matches what the
        // holders show; positions without such a holder keep their entry.
        repeat(adapter.itemCount) { pos ->
            findNewItemPickupViewHolder(recyclerView, pos)?.run {
                updatedList[pos] = toItem(updatedList[pos].errorType)
            }
        }

        updatedList.add(newItemPosition, NewItemViewPickup.newRow())
        adapter.currentList = updatedList
        adapter.notifyItemInserted(newItemPosition)
        // onComplete runs only after the new list is assigned and the insertion is notified.
        onComplete()
    }

    /**
     * get current list.
     */
    private fun currentList(recyclerView: RecyclerView): List<PickupItemDisplay> {
        return addPickupAdapter(recyclerView).currentList
    }

    private fun addPickupAdapter(recyclerView: RecyclerView): AddPickupItemsAdapter {
        // The adapter is cast without a check, so any other adapter type throws
        // ClassCastException.
        return recyclerView.adapter as AddPickupItemsAdapter
    }

    private fun findNewItemPickupViewHolder(
        recyclerView: RecyclerView,
        position: Int
    ): AddPickupItemsAdapter.AddNewItemViewPickupViewHolder? {
        val view = recyclerView.findViewHolderForAdapterPosition(position)
        // Null when the position has no bound holder, such as off screen or -1, or when the holder
        // is of another type.
        return view as? AddPickupItemsAdapter.AddNewItemViewPickupViewHolder
    }

    /**
     * returns an empty list when the number of state holders without error
     * (or with empty fields) matches [expectedValidCount].
     *
     * otherwise, returns the source items updated with the error types
     * of the state holders at the same positions.
     */
    fun validatedNewPickupItems(
        source: List<NewItemViewPickup>,
        stateHolders: List<StateHolder>,
        expectedValidCount: Int
    ): List<NewItemViewPickup> {
        // Rows with no error and rows with empty fields both count as valid; for example, three
        // holders where one has an error and expectedValidCount is 3 give 2, so updated items are
        // returned.
        val validCount =
            stateHolders.count { it.errorType.noError() || it.errorType.emptyFields() }
        if (validCount == expectedValidCount) return emptyList()

        // we know that, some error types are in invalid format.
        // don't know which row might have this invalid error types,
        // trying to update previous error type object with new error type object,
        // and will return updated object.

        val newErrorTypes = source.toMutableList()
        // Holders are matched to source by index, so source needs at least as many entries as
        // stateHolders; source entries beyond the holders keep their errorType, and a no-error
        // state is stored as None.
        stateHolders.forEachIndexed { index, state ->
            newErrorTypes[index] = newErrorTypes[index].copy(
                errorType = when {
                    state.errorType.noError() -> PickupItemsErrorType.None
                    else -> state.errorType
                }
            )
        }

        return newErrorTypes
    }

    fun validatedFixedPickupItems(
        source: List<ItemViewPickup>,
        stateHolders: List<StateHolder>,
        expectedCondition: () -> Boolean
    ): List<ItemViewPickup> {
        // Here the caller's predicate decides validity instead of a count; true yields the empty
        // list.
        if (expectedCondition()) return emptyList()

        val newErrorTypes = source.toMutableList()
        stateHolders.forEachIndexed { index, state ->
            newErrorTypes[index] = newErrorTypes[index].copy(
                errorType = when {
                    state.errorType.noError() -> PickupItemsErrorType.None
                    else -> state.errorType
                }
            )
        }

        return newErrorTypes
    }

    /**
     * Use this function if you want to validate both the primitive pickup items list and
     * the non-primitive (or customized) pickup items list separately.
     * */
    fun checkIsAllPickupItemsHaveZeroQuantity(
        fixedSource: List<ItemViewPickup>,
        customSource: List<NewItemViewPickup>
    ): Boolean {
        // all is true for an empty list, so two empty lists report true.
        val fixedZeroCount = fixedSource.all { it.itemQty == 0 }
        val customZeroCount = customSource.all { it.itemQty == 0 }
        return fixedZeroCount && customZeroCount
    }

    fun errorType(
        name: String,
        qty: String
    ): PickupItemsErrorType {

        // For example, name "Box" with qty "0" yields ErrorQty, while a blank name with qty "0"
        // falls through to FillEmpty.
        val qtyIsZero = qty.toIntClamped() == 0

        val errorType: PickupItemsErrorType = when {
            name.isBlank() && !qtyIsZero -> PickupItemsErrorType.ErrorName
            name.isNotBlank() && qtyIsZero -> PickupItemsErrorType.ErrorQty
            name.isNotBlank() && !qtyIsZero -> PickupItemsErrorType.None
            else -> PickupItemsErrorType.FillEmpty
        }

        return errorType
    }

    fun filterNotes(original: DriverNotesDisplay): DriverNotesDisplay {

        val customizedPickupItems = customPickupItemsInstances(original).filter {
            // Custom rows are kept only when the name is not blank and the quantity is neither 0
            // nor -1.
            it.itemQty != 0 && it.itemQty != -1 && it.itemName.isNotBlank()
        }

        val fixedPickupItems: List<PickupItemDisplay> = fixedPickupItems(original)
        // since, type of original order notes `pickupItems` is PickupItemDisplay,
        // we want to match that so creating a new empty list of type PickupItemDisplay (blank list)
        val pickupItems = mutableListOf<PickupItemDisplay>().apply {
            // Fixed items are kept unfiltered and come first; entries of neither type are dropped.
            // For example, [fixed, custom("", 2), custom("Box", 3)] becomes [fixed, custom("Box",
            // 3)].
            addAll(fixedPickupItems)
            addAll(customizedPickupItems)
        }

        return original.copy(pickupItems = pickupItems)
    }

    private fun customPickupItemsInstances(source: DriverNotesDisplay): List<NewItemViewPickup> {
        return source.pickupItems.filterIsInstance<NewItemViewPickup>()
    }

    private fun fixedPickupItems(source: DriverNotesDisplay): List<ItemViewPickup> {
        return source.pickupItems.filterIsInstance<ItemViewPickup>()
    }
}
