/*
 * Feeds ServiceDisplay items to a RecyclerView through a ListAdapter, building each row with
 * ServiceItemViewHolder and passing the shared click listener and lifecycle owner down to it. List
 * updates are diffed: rows are matched by id and rebound only when the old and new items are
 * unequal.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay

class ServiceItemsAdapter(
    private val clickListener: OnServiceListener,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<ServiceDisplay, ServiceItemViewHolder>(
    ServiceDiffCallback
) {
    interface OnServiceListener {
        fun onServiceClick(item: ServiceDisplay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemViewHolder {
        return ServiceItemViewHolder.newInstance(parent, lifecycleOwner, clickListener)
    }

    override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    /**
     * Each position gets its own view type number. onCreateViewHolder ignores viewType, so every
     * row still uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private object ServiceDiffCallback : DiffUtil.ItemCallback<ServiceDisplay>() {

        override fun areItemsTheSame(oldItem: ServiceDisplay, newItem: ServiceDisplay): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * When the id is the same but a field differs, the row is treated as changed and rebound
         * rather than as a new item.
         */
        override fun areContentsTheSame(oldItem: ServiceDisplay, newItem: ServiceDisplay): Boolean {
            return oldItem == newItem
        }
    }
}
