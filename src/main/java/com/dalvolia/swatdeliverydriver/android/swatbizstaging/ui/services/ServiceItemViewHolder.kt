/*
 * Builds and fills one row of the services list from a ServiceDisplay. The row shows a header
 * derived from the start time and labels for the start and end times, and it forwards a tap
 * anywhere on the row to the adapter's listener. The holder keeps the lifecycle owner so that both
 * time labels are set through textWithLifeCycle tied to that owner.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemServiceBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle

class ServiceItemViewHolder(
    binding: ItemServiceBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val clickListener: ServiceItemsAdapter.OnServiceListener,
) : BaseViewHolder<ItemServiceBinding>(binding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            clickListener: ServiceItemsAdapter.OnServiceListener,
        ): ServiceItemViewHolder {
            // attachToParent is false because the RecyclerView adds the row view to its parent
            // itself.
            val binding = ItemServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ServiceItemViewHolder(binding, lifecycleOwner, clickListener)
        }
    }

    fun bind(serviceDisplay: ServiceDisplay, position: Int) {
        binding.apply {
            // The header is derived from startTime alone. endTime appears only in the third label.
            tvServiceHeader1.text = DateTimeHelper.parseServiceName(serviceDisplay.startTime)
            tvServiceHeader2.textWithLifeCycle(lifecycleOwner) {
                context.getString(R.string.labelstart) + ": " + DateTimeHelper.parseServiceTime(serviceDisplay.startTime)
            }
            tvServiceHeader3.textWithLifeCycle(lifecycleOwner) {
                context.getString(R.string.labelend) + ": " + DateTimeHelper.parseServiceTime(serviceDisplay.endTime)
            }

            // The click listener is set again on every bind, so a recycled row reports the item it
            // currently shows rather than the one it showed before.
            root.setOnClickListener {
                clickListener.onServiceClick(serviceDisplay)
            }
        }
    }
}
