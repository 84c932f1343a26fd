/*
 * Inflates and holds the footer row of the trip vehicle list; the adapter creates it for the
 * footer view type, and binding only makes its root visible.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemTripFooterBinding

class TripItemEndViewHolder(binding: ItemTripFooterBinding) :
    BaseViewHolder<ItemTripFooterBinding>(binding) {

    companion object {
        fun newInstance(parent: ViewGroup): TripItemEndViewHolder {
            // Passing false keeps the inflated view detached, because RecyclerView attaches each
            // row to the parent itself.
            val binding = ItemTripFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return TripItemEndViewHolder(binding)
        }
    }

    fun bind() {
        binding.root.visibility = View.VISIBLE
    }
}
