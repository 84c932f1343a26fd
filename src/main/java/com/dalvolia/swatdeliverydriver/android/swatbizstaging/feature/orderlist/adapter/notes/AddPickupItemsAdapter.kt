/*
 * Shows editable pickup item rows, each with a name and a quantity field, followed by a final
 * add-button row, and tracks an error state for each item row. Assigning currentList rebuilds
 * editTextErrorStates with one StateHolder per row except the last, and init seeds it from
 * generateAddPickupButtonItems(). When a row field gains focus, a TextWatcher is attached to it.
 * Each edit writes the name and quantity back into the row's item, recomputes the error type
 * through PickupItemsAdapterUtils.errorType, stores it in editTextErrorStates at the row's index
 * and then calls contentChangedListener. Adding, removing and updating rows are delegated to
 * PickupItemsAdapterUtils with the RecyclerView the caller passes in.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterPickupItemsAddNewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterPickupItemsAddNewButtonBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickupButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemsErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.generateAddPickupButtonItems
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntClamped
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntSafely
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.zero

/** Displays add pickup items rows. */
class AddPickupItemsAdapter : RecyclerView.Adapter<AddPickupItemsAdapter.AddPickupItemViewHolder>(), AddPickupItemsAdapterContract {

    private var itemListener: OnItemClickListener? = null
    /**
     * Backing list for currentList; the setter replaces it as a whole, while text watchers change
     * the items inside it in place.
     */
    private var items: List<PickupItemDisplay> = emptyList()
    /**
     * Maps each ViewHolder position to its EditText field error state
     */
    lateinit var editTextErrorStates: MutableList<StateHolder>

    interface OnItemClickListener {
        fun onAddNewItemClicked()
        fun onRemoveNewItemClicked(data: PickupItemDisplay)
    }

    fun interface OnContentChangedListener {
        fun onContentChanged()
    }

    override var listener: OnItemClickListener?
        get() = itemListener
        set(value) {
            itemListener = value
        }

    /**
     * Must be assigned before the first edit in any row, because onTextChanged calls it without a
     * check and lateinit throws when it is uninitialized.
     */
    override lateinit var contentChangedListener: OnContentChangedListener

    /**
     * Example: three item rows plus the button (size 4) give states for indices 0 to 2, each with
     * that item's current errorType and its index as viewPosition; an empty list makes the size
     * -1, which MutableList rejects.
     */
    var currentList: List<PickupItemDisplay>
        get() = items
        set(value) {
            // one state per row, the last row being the add button
            editTextErrorStates = MutableList(value.size - 1) { ix ->
                StateHolder(value[ix].errorType, ix)
            }
            logD("init states: ${editTextErrorStates}", "SWAT-DONE")
            items = value
        }

    init {
        // Because init assigns currentList, editTextErrorStates is initialized whenever
        // construction succeeds.
        currentList = generateAddPickupButtonItems()
    }

    /**
     * Returns editTextErrorStates itself rather than a copy, so later edits and removals show up
     * in the returned list.
     */
    override fun allFieldStates(): List<StateHolder> =
        if (::editTextErrorStates.isInitialized) editTextErrorStates else emptyList()

    override fun addNewItem(recyclerView: RecyclerView, onComplete: () -> Unit) {
        PickupItemsAdapterUtils.dispatchNewItem(recyclerView, onComplete)
    }

    override fun removeItem(recyclerView: RecyclerView, data: PickupItemDisplay, onComplete: () -> Unit) {
        // indexOf compares by equals; if data is not found the index is -1, no state matches and
        // -1 is passed on to dispatchRemoveItem.
        val index = currentList.indexOf(data)
        editTextErrorStates.removeAll { it.viewPosition == index }
        PickupItemsAdapterUtils.dispatchRemoveItem(recyclerView, index)
        // Runs right after the dispatch call, in the same call.
        onComplete()
    }

    override fun updateItems(recyclerView: RecyclerView, data: List<NewItemViewPickup>) {
        PickupItemsAdapterUtils.dispatchUpdateItems(recyclerView, data)
    }

    /**
     * Keeps only NewItemViewPickup entries, so the button row is left out.
     */
    override fun customPickupItems(): List<NewItemViewPickup> =
        currentList.filterIsInstance<NewItemViewPickup>()


    /**
     * bind receives the adapter position so that holders can index both currentList and
     * editTextErrorStates.
     */
    abstract class AddPickupItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract fun bind(data: PickupItemDisplay, position: Int)
    }

    /** Manages add pickup item fields. */
    inner class AddNewItemViewPickupViewHolder(private val binding: AdapterPickupItemsAddNewBinding) : AddPickupItemViewHolder(binding.root) {

        /**
         * Records the last background state applied, which onTextChanged compares against.
         */
        var bgState = EditTextBackgroundState()

        override fun bind(data: PickupItemDisplay, position: Int) {
            // A viewType that does not match the data class fails here with
            // IllegalArgumentException.
            if (data !is NewItemViewPickup) throw IllegalArgumentException(
                "incorrect data type, required NewItemViewPickup, found: ${data.javaClass.simpleName} "
            )

            // A zero quantity is shown as an empty field rather than as 0.
            binding.etQty.setText(if (data.itemQty.zero()) "" else data.itemQty.toString())
            binding.etItemName.setText(data.itemName)
            binding.divider.visibility = if (position != currentList.lastIndex) View.VISIBLE else View.GONE
            itemView.tag = position
            setBackgroundFields(data.errorType)
            // setOnFocusChangeListener replaces the previous listener, so the watcher always
            // captures the position from the latest bind.
            registerTextListener(binding.etItemName, position)
            registerTextListener(binding.etQty, position)
            // Detaches the focus listeners and watchers first, so that later focus or text events
            // from this view do not write into the removed row's position.
            binding.btnMinus.setOnClickListener {
                cleanUp()
                listener?.onRemoveNewItemClicked(data)
            }

        }

        fun setBackgroundFields(errorType: PickupItemsErrorType) {

            with(stateByError(errorType)) {
                // stateByError sets both ids, so this check passes for every state built here.
                if (backgroundIdTextName != null &&
                    backgroundIdTextQty != null
                ) {
                    binding.etItemName.setBackgroundResource(backgroundIdTextName)
                    binding.etQty.setBackgroundResource(backgroundIdTextQty)
                }
                // Recorded even when no resource was applied.
                bgState = this
            }

        }

        /**
         * ErrorQty marks only the quantity field, ErrorName marks only the name field, and every
         * other type uses the general background for both.
         */
        fun stateByError(errorType: PickupItemsErrorType): EditTextBackgroundState {
            val bgSelectorSwatEditTextError = R.drawable.bg_selector_swat_edit_text_error
            val bgSelectorSwatEditTextGeneral = R.drawable.bg_selector_swat_edit_text_general

            with(errorType) {
                return when (this) {
                    PickupItemsErrorType.ErrorQty -> EditTextBackgroundState(
                        backgroundIdTextName = bgSelectorSwatEditTextGeneral,
                        backgroundIdTextQty = bgSelectorSwatEditTextError
                    )
                    PickupItemsErrorType.ErrorName -> EditTextBackgroundState(
                        backgroundIdTextName = bgSelectorSwatEditTextError,
                        backgroundIdTextQty = bgSelectorSwatEditTextGeneral
                    )
                    else -> EditTextBackgroundState(
                        backgroundIdTextName = bgSelectorSwatEditTextGeneral,
                        backgroundIdTextQty = bgSelectorSwatEditTextGeneral
                    )
                }
            }

        }

        /**
         * Adds a TextWatcher to [editText] while it is focused and removes it when the focus changes.
         *
         * @param position The position of the item in the adapter's items list.
         */
        private fun registerTextListener(editText: EditText, position: Int) {
            // Shared between the focus-gain and focus-loss branches of this one listener, so the
            // loss branch can find the field that last gained focus.
            var currentFocus: EditText? = null
            editText.setOnFocusChangeListener { view, isFocused ->
                if (editText.id == view.id && isFocused) {
                    currentFocus = view as EditText

                    // The watcher is also stored in the field's tag so that the focus-loss branch
                    // and cleanUp can find it and remove it.
                    currentFocus?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val data = currentList[position]
                            // Reads both fields rather than only the one that changed, so the
                            // error type reflects the whole row.
                            val type = PickupItemsAdapterUtils.errorType(nameText(), qtyText())

                            //update item
                            data.itemQty = qtyText().toIntClamped()
                            data.itemName = nameText()

                            // Replaces the holder at the row's index; this needs
                            // editTextErrorStates to have an entry for every item row index,
                            // otherwise set throws IndexOutOfBoundsException.
                            editTextErrorStates.set(position, StateHolder(type, position)) //update field state
                            data.errorType = type
                            // Whenever the new state differs from the one shown, both fields reset
                            // to general backgrounds, not to the new error. For example, typing
                            // while ErrorQty is shown that yields ErrorName leaves both fields
                            // general until the next bind.
                            if(bgState !=  stateByError(type)) {
                                setBackgroundFields(PickupItemsErrorType.None)
                            }

                            // Called after both the item and its state are updated, so the
                            // listener reads the current values.
                            contentChangedListener.onContentChanged()
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    }.apply { currentFocus?.tag = this }
                    )
                } else {
                    // On focus loss the watcher is removed and a new one is added on the next
                    // focus gain, so at most one watcher from this listener is active at a time.
                    currentFocus?.apply {
                        if(tag is TextWatcher) {
                            removeTextChangedListener(tag as TextWatcher)
                        }
                    }
                }
            }
        }

        /**
         * A null text becomes an empty string.
         */
        fun nameText() = binding.etItemName.text?.toString() ?: ""

        fun qtyText() = binding.etQty.text?.toString() ?: ""

        private fun cleanUp() {
            listOf(binding.etItemName, binding.etQty).forEach { editText ->
                if (editText.onFocusChangeListener != null) {
                    editText.onFocusChangeListener = null
                }

                val txtWatcher = editText.tag
                if (txtWatcher is TextWatcher) {
                    editText.removeTextChangedListener(txtWatcher)
                }
            }
        }

        /**
         * A blank name returns null.
         */
        fun newItemName(): String? = nameText().ifBlank { null }

        /**
         * A blank quantity returns null; otherwise it is parsed with toIntClamped.
         */
        fun newItemQty(): Int? = qtyText().ifBlank { null }?.toIntClamped()

        /**
         * Builds a new item from the current field text, parsing the quantity with toIntSafely
         * rather than toIntClamped.
         */
        fun toItem(errorType: PickupItemsErrorType) =
            NewItemViewPickup(nameText(), qtyText().toIntSafely(), errorType)
    }

    inner class AddNewItemViewPickupButtonViewHolder(private val binding: AdapterPickupItemsAddNewButtonBinding) : AddPickupItemViewHolder(binding.root) {
        private val addItemClick = SingleClickListener()

        override fun bind(data: PickupItemDisplay, position: Int) {
            if (data !is NewItemViewPickupButton) throw IllegalArgumentException(
                "incorrect data type, required NewItemViewPickupButton, found: ${data.javaClass.simpleName} "
            )

            // The lambda reads listener when it runs, so a listener assigned after bind is still
            // called.
            addItemClick.consume { listener?.onAddNewItemClicked() }
            binding.tvAddItem.setOnClickListener(addItemClick)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPickupItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from PickupItemDisplay.viewType() through getItemViewType; any value
        // other than 1 or 2 throws.
        return when (viewType) {
            /** type 1 -> pickup item row */
            1 -> {
                val binding = AdapterPickupItemsAddNewBinding.inflate(inflater, parent, false)
                AddNewItemViewPickupViewHolder(binding)
            }
            /** type 2 -> button to add item */
            2 -> {
                val binding = AdapterPickupItemsAddNewButtonBinding.inflate(inflater, parent, false)
                AddNewItemViewPickupButtonViewHolder(binding)
            }
            else -> throw IllegalArgumentException(
                "Unknown viewType: found -> $viewType"
            )
        }
    }


    override fun onBindViewHolder(holder: AddPickupItemViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int = currentList[position].viewType()

}
