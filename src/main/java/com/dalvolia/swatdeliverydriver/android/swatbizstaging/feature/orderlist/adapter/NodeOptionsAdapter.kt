/*
 * Base for a single-choice list of string options in which the row equal to selectedOption shows a
 * check drawable at its end. Tapping a row stores that option, calls the subclass hook
 * onOptionSelected and then the shared listener, in that order. Check marks match selectedOption
 * as it was when each row was last bound.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemOptionBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

abstract class NodeOptionsAdapter(
    private val options: List<String>,
    private var selectedOption: String?,
    protected val listener: OnOptionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getSelectedOption(): String? {
        return selectedOption
    }

    /**
     * This only stores the value; rows show it the next time they are bound.
     */
    fun setSelectedOption(option: String?) {
        this.selectedOption = option
    }

    interface OnOptionSelectedListener {
        fun onSelected(option: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val _binding = AdapterItemOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(_binding)
    }

    /**
     * onCreateViewHolder always creates an OptionViewHolder, so this check always passes for
     * holders from this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            val option: OptionViewHolder = holder
            option.bind(options[position])
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    abstract fun onOptionSelected(option: String)

    protected fun onOptionIsSelected(isSelected: Boolean) {}
    inner class OptionViewHolder(private val binding: AdapterItemOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: String) {
            binding.tvReason.text = option
            itemView.setOnClickListener(View.OnClickListener {
                // The selection is stored first, so the subclass hook and listener see the new
                // value through getSelectedOption.
                selectedOption = option
                onOptionSelected(option)
                listener.onSelected(option)
            })
            // Options are matched by string equality: a null selection checks no row, and
            // duplicate strings are all checked together.
            setSelected(selectedOption == option)
        }

        private fun setSelected(isSelect: Boolean) {
            // Passing null for a row that is not selected clears any check left over from a
            // recycled row.
            binding.tvReason.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (isSelect) checkDrawable() else null,
                null
            )
            onOptionIsSelected(isSelect)
        }

        private fun checkDrawable(): Drawable? {
            return ContextCompat.getDrawable(itemView.context, R.drawable.ic_checked_black)
        }
    }
}
