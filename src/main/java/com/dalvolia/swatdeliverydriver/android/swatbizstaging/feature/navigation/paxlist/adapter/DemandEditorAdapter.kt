/*
 * Shows a flat list of section headers and child rows, where each child row has a number stepper.
 * Each row's view type comes from the `isSection` flag on `DemandEditorDisplay`. A stepper change
 * writes the new count into the child, sums the sibling counts into the parent section's
 * `totalCount` and rebinds every row. It then reports the change to the optional listener.
 * `submitList` must run before the RecyclerView asks for items, because `currentList` has no
 * initial value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.AdapterDemandEditorChildBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.AdapterDemandEditorSectionBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandCategory
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandChildDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandSectionDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.DemandEditorUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.recolorAsterisk
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNumberStepperView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView

class DemandEditorAdapter constructor(
    private val isEditable: Boolean,
    val listener: OnStepperChangedListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_SECTION = 0
        const val VIEW_CHILD = 1
    }

    /**
     * Accessing this before the first `submitList` call throws
     * `UninitializedPropertyAccessException`, and that includes `getItemCount`.
     */
    private lateinit var currentList: List<DemandEditorDisplay>

    /**
     * Becomes true on the first stepper change and is never reset, not even by a later
     * `submitList`.
     */
    private var hasDataChanged = false

    fun submitList(items: List<DemandEditorDisplay>) {
        currentList = items
        notifyItemRangeChanged(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than `VIEW_SECTION` inflates a child row.
        return if (viewType == VIEW_SECTION) {
            DemandSectionViewHolder(
                AdapterDemandEditorSectionBinding.inflate(layoutInflater, parent, false)
            )
        } else {
            DemandChildViewHolder(
                AdapterDemandEditorChildBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DemandSectionViewHolder) {
            holder.bind(getItem(position), position)
        } else if (holder is DemandChildViewHolder) {
            holder.bind(getItem(position), position)
        }
    }

    private fun getItem(position: Int) = currentList[position]

    /**
     * The `bind` methods cast by this flag, so an item whose `isSection` does not match its actual
     * subclass fails with `ClassCastException`.
     */
    override fun getItemViewType(position: Int): Int =
        if (currentList[position].isSection) VIEW_SECTION else VIEW_CHILD

    override fun getItemCount(): Int = currentList.size

    fun getChildDisplays(): List<DemandChildDisplay> = DemandEditorUtils.getDemandChildDisplays(currentList)

    fun getSectionDisplays(): List<DemandSectionDisplay> = DemandEditorUtils.getDemandSectionDisplays(currentList)

    fun getData(): List<DemandEditorDisplay> = currentList

    fun hasDataChanged(): Boolean = hasDataChanged

    /**
     * `parentIndex` must point at a `DemandSectionDisplay`, or the cast fails. The sum covers
     * every child whose `parentCategory` equals the section's category, wherever it sits in the
     * list. For example, PASSENGER children with counts 2 and 3 give a `totalCount` of 5.
     * `notifyDataSetChanged` rebinds all rows so the header title picks up the new total.
     */
    private fun updateParentCount(parentIndex: Int): Int {
        val parent = getItem(parentIndex) as DemandSectionDisplay

        val childs = currentList.filterIsInstance<DemandChildDisplay>()
            .filter { it.parentCategory == parent.demandCategory }
        val maxCount = childs.sumOf { it.count }
        parent.totalCount = maxCount

        notifyDataSetChanged()
        return parent.totalCount
    }

    /**
     * Totals reflect only the last `updateParentCount` run or the values supplied in the list.
     */
    fun passengersCount() = currentList.filterIsInstance<DemandSectionDisplay>()
        .filter { it.demandCategory == DemandCategory.PASSENGER }.sumOf { it.totalCount }

    /**
     * True when each section meets its minimum, and also true when the list has no sections.
     */
    fun isAllowedToSubmit() =
        currentList.filterIsInstance<DemandSectionDisplay>().all { it.totalCount >= it.minimumDemand }

    inner class DemandSectionViewHolder(
        private val binding: AdapterDemandEditorSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DemandEditorDisplay, position: Int) {
            // Only the row at position 0 hides the divider.
            binding.vDivider.isVisible = position != 0
            val item = data as DemandSectionDisplay

            val stringRes: Int
            val drawableRes: Int

            when (item.demandCategory) {
                DemandCategory.PASSENGER -> {
                    stringRes = R.string.labelpassengers
                    drawableRes = R.drawable.ic_person_rounded
                }
                DemandCategory.OTHERS -> {
                    stringRes = R.string.labeladdons
                    drawableRes = R.drawable.ic_bag_suitcase
                }
            }

            val label = itemView.resources.getString(stringRes)
            // A `totalCount` of 3 produces "3 " followed by the localized label.
            binding.tvTitle.text = String.format("%d %s", item.totalCount, label)
            binding.ivIcon.setImageResource(drawableRes)
        }
    }

    inner class DemandChildViewHolder(
        val binding: AdapterDemandEditorChildBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DemandEditorDisplay, position: Int) {
            val item = data as DemandChildDisplay
            val isDriverVerificationNeeded = item.requireDriverVerification

            // The asterisk is appended only for rows needing driver verification, and
            // `recolorAsterisk` tints it orange.
            val mark = if (isDriverVerificationNeeded) "*" else ""
            val color = ContextCompat.getColor(itemView.context, R.color.orange)

            val title = "${item.ticketTypeLabel}$mark".recolorAsterisk(color)
            binding.tvTitle.text = title

            val sub = "(${item.ticketSubtitle})"
            // Decides which of the two subtitle views shows the text, using a width estimate
            // rather than a measured layout.
            val isEllipsized = binding.tvSubtitle.isAboutEllipsized(sub.length)
            binding.tvSubtitle.isGone = isEllipsized
            // `tvSubtitle2` is shown exactly when `tvSubtitle` is gone, so only one subtitle view
            // is visible and only that one gets the text below.
            binding.tvSubtitle2.isVisible = !binding.tvSubtitle.isVisible

            if (isEllipsized) {
                binding.tvSubtitle2.text = sub
            } else {
                binding.tvSubtitle.text = sub
            }

            // The range is set before the number so that `setNumber` is applied within 0 to
            // `item.max`. The minus button is disabled when the count is already 0.
            binding.stepper.initMaxAndMin(0, item.max)
            binding.stepper.editEnable(isEditable)
            binding.stepper.setNumber(item.count)
            binding.stepper.setPlusMinusButtonClickListener()
            binding.stepper.enableMinusButton(item.count > 0)

            // Each bind replaces the stepper's listener, so callbacks always use the item and
            // position of the latest bind.
            binding.stepper.setListener(object : SwatNumberStepperView.OnStepperListener {
                override fun onIncreased(stepperView: SwatNumberStepperView, count: Int) {
                    listener?.onStepperClicked(stepperView)
                    notifyChanged(item.parentIndex, item, count) {
                        listener?.onChanged(position, binding.stepper)
                    }
                }

                override fun onReduced(stepperView: SwatNumberStepperView, count: Int) {
                    listener?.onStepperClicked(stepperView)
                    notifyChanged(item.parentIndex, item, count) {
                        listener?.onChanged(position, binding.stepper)
                    }
                }
            })
        }

        /**
         * Order matters here. The count is stored and the parent total recomputed before
         * `complete` runs, so `onChanged` observers see the updated totals.
         */
        fun notifyChanged(parentIndex: Int, target: DemandChildDisplay, demandCount: Int, complete: () -> Unit) {
            this@DemandEditorAdapter.hasDataChanged = true
            target.count = demandCount
            updateParentCount(parentIndex)
            complete.invoke()
        }

        // Rough estimate of whether text of the given length would overflow the view width
        private fun SwatTextView.isAboutEllipsized(letterLen: Int) =
            (textSize * letterLen) > width - 8.convertDpToPx()
    }

    /**
     * For each stepper step, `onStepperClicked` fires before the count is stored, and `onChanged`
     * fires after the parent total has been recomputed.
     */
    interface OnStepperChangedListener {
        fun onChanged(position: Int, stepper: SwatNumberStepperView)
        fun onStepperClicked(stepper: SwatNumberStepperView)
    }
}
