/*
 * Shows a list of pickup items, each as a name and an editable quantity, and keeps an error state
 * for each row. After a non-empty list is submitted and committed, each row gets a StateHolder
 * computed from its name and quantity, and all rows are rebound. While a quantity field has focus,
 * each edit writes the clamped number back into the item object and recomputes that row's error.
 * It then calls the content-changed listener, so callers can read pickupItems and allFieldStates
 * to validate. contentChangedListener must be set before the first edit.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterPickupItemsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemsErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntClamped

class PickupItemsAdapter : ListAdapter<ItemViewPickup, PickupItemsAdapter.PickupItemViewHolder>(DiffCallback) {

    lateinit var contentChangedListener: OnContentChangedListener
    private lateinit var editTextErrorStates: MutableList<StateHolder>

    /**
     * An empty list is ignored, so this cannot clear the rows. The states are built in the commit
     * callback, once currentList holds the new items. The full-range notify then rebinds rows the
     * diff saw as unchanged, so they pick up the new states.
     */
    fun setItems(newItems: List<ItemViewPickup>) {
        if (newItems.isEmpty()) {
            return
        }
        submitList(newItems) {
            preDefinedStateHolders(newItems)
            notifyItemRangeChanged(0, newItems.size)
        }
    }

    val pickupItems: List<ItemViewPickup>
        get() {
            return currentList.filterIsInstance<ItemViewPickup>()
        }

    /**
     * Stays empty until the first non-empty setItems has committed. After that, its indexes match
     * adapter positions.
     */
    fun allFieldStates(): List<StateHolder> {
        return if (::editTextErrorStates.isInitialized) editTextErrorStates else emptyList()
    }

    private fun preDefinedStateHolders(itemList: List<ItemViewPickup>) {
        // Each holder starts as ErrorQty with its own index and is then replaced by the computed
        // error. A quantity of 0 is passed as empty text, so qty 0 gives errorType(name, "") while
        // qty 3 gives errorType(name, "3").
        val errors: MutableList<StateHolder> = MutableList(itemList.size) { StateHolder(PickupItemsErrorType.ErrorQty, it) }
        editTextErrorStates = errors
        editTextErrorStates.forEachIndexed { index, _ ->
            val list = itemList[index]
            val error = PickupItemsAdapterUtils.errorType(
                list.itemName,
                if (list.itemQty == 0) {
                    ""
                } else {
                    list.itemQty.toString()
                }
            )
            editTextErrorStates[index] = editTextErrorStates[index].copy(error)
        }
    }

    inner class ItemViewPickupViewHolder(private val binding: AdapterPickupItemsBinding) :
        PickupItemViewHolder(binding.root) {

        /**
         * The last state applied by setBackgroundFields, which the text watcher compares against.
         */
        var bgState: EditTextBackgroundState = EditTextBackgroundState()

        override fun bind(data: ItemViewPickup, position: Int) {
            val minCount = data.itemQty.toString()
            binding.tvName.setText(data.itemName)
            // A zero or negative quantity leaves the field empty and shows the number as the hint,
            // so qty 0 shows hint "0".
            if (data.itemQty < 1) {
                binding.etQty.setText("")
                binding.etQty.setHint(minCount)
            } else {
                binding.etQty.setText(minCount)
            }

            setBackgroundFields(data.errorType)

            binding.divider.visibility =
                if (position == currentList.lastIndex) View.INVISIBLE else View.VISIBLE
            registerTextListener(binding.etQty, position)
        }

        // The text watcher is attached while the field has focus and removed again when it loses focus.
        private fun registerTextListener(editText: EditText, position: Int) {
            // The item and position are captured at bind time. The watcher writes into that same
            // item object, so the change shows in currentList and pickupItems without a new
            // submit.
            val pickup = currentList[position]
            var view: EditText? = null
            editText.setOnFocusChangeListener { editTxt: View, gainFocus: Boolean ->
                var watcher: TextWatcher? = null
                // Each gain of focus adds a new watcher and keeps it in the view tag. The watcher
                // variable lives only for one callback, so on focus loss the tag is the only way
                // to find and remove it.
                if (editText.getId() == editTxt.getId() && gainFocus) {
                    view = editTxt as EditText

                    view?.also {
                        watcher = object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {}

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                                val error = PickupItemsAdapterUtils.errorType(nameText(), qtyText())
                                pickup.itemQty = qtyText().toIntClamped()
                                // Needs editTextErrorStates to be initialized, which happens only
                                // in the setItems commit callback.
                                editTextErrorStates.set(position, StateHolder(error, position))
                                // When the state for the new error differs from the one last
                                // applied, both fields go back to the general drawable through the
                                // None type.
                                if (bgState != error.stateByError()) {
                                    setBackgroundFields(PickupItemsErrorType.None)
                                }
                                // Throws if contentChangedListener was never assigned, because it
                                // is lateinit.
                                contentChangedListener.onContentChanged()
                            }
                        }
                        it.addTextChangedListener(watcher)
                    }
                    view?.tag = watcher
                } else {
                    view?.let { edtxt ->
                        watcher =
                            edtxt.tag.takeIf { it1 -> it1 is TextWatcher } as TextWatcher?
                        watcher?.also { textWatcher ->
                            edtxt.removeTextChangedListener(textWatcher)
                        }
                    }
                }
            }
        }

        fun nameText(): String {
            return binding.tvName.text?.toString() ?: ""
        }

        fun qtyText(): String {
            return binding.etQty.text?.toString() ?: ""
        }

        /**
         * The quantity background is applied only when both drawable ids are non-null. The name id
         * is only checked and is not applied to any view. bgState is updated either way.
         */
        fun setBackgroundFields(errorType: PickupItemsErrorType) {
            val state = errorType.stateByError()
            state.backgroundIdTextName?.also {
                val qtyBackground = state.backgroundIdTextQty ?: return@also
                binding.etQty.setBackgroundResource(qtyBackground)
            }
            bgState = state
        }

        /**
         * ErrorQty marks only the quantity field with the error drawable and ErrorName marks only
         * the name field. Any other type gives both fields the general drawable.
         */
        fun PickupItemsErrorType.stateByError(): EditTextBackgroundState {
            val qtyBackground = if (this == PickupItemsErrorType.ErrorQty) {
                R.drawable.bg_selector_swat_edit_text_error
            } else {
                R.drawable.bg_selector_swat_edit_text_general
            }

            val nameBackground = if (this == PickupItemsErrorType.ErrorName) {
                R.drawable.bg_selector_swat_edit_text_error
            } else {
                R.drawable.bg_selector_swat_edit_text_general
            }
            return EditTextBackgroundState(nameBackground, qtyBackground)
        }
    }

    abstract class PickupItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract fun bind(data: ItemViewPickup, position: Int)
    }

    private object DiffCallback : DiffUtil.ItemCallback<ItemViewPickup>() {
        /**
         * Rows match by id. Contents compare id, name, quantity and error type, so a change in any
         * of them rebinds the row.
         */
        override fun areItemsTheSame(oldItem: ItemViewPickup, newItem: ItemViewPickup): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemViewPickup, newItem: ItemViewPickup): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.itemName == newItem.itemName
                    && oldItem.itemQty == newItem.itemQty
                    && oldItem.errorType == newItem.errorType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickupItemViewHolder {
        // Every row uses the same holder type because viewType is not read.
        return ItemViewPickupViewHolder(
            AdapterPickupItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PickupItemViewHolder, position: Int) {
        // The position is passed on for the divider and to index editTextErrorStates.
        holder.bind(currentList[position], position)
    }

    interface OnContentChangedListener {
        fun onContentChanged()
    }
}
