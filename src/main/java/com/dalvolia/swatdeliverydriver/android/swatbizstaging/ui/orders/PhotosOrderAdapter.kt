/*
 * A RecyclerView adapter that lists order photos and passes row and remove-icon clicks to the
 * OnPhotoListener it is given. setItems replaces the list and the assigned flag together, then
 * redraws every row.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo

class PhotosOrderAdapter(private val clickListener: OnPhotoListener) :
    RecyclerView.Adapter<PhotoOrderViewHolder>() {

    /**
     * This holds the list passed to setItems itself, not a copy.
     */
    private var items = mutableListOf<Photo>()
    /**
     * This defaults to true until setItems is first called. It controls whether each row shows the
     * remove icon.
     */
    private var assigned = true

    interface OnPhotoListener {
        fun onPhotoClick(item: Photo, position: Int)

        fun onPhotoRemoveClick(item: Photo, position: Int)
    }

    init {
        setHasStableIds(false)
    }

    fun setItems(items: List<Photo>, assigned: Boolean) {
        this.assigned = assigned
        this.items = items as MutableList<Photo>
        // Both the list and the flag may change, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoOrderViewHolder.newInstance(parent, clickListener)

    override fun onBindViewHolder(holder: PhotoOrderViewHolder, position: Int) {
        holder.bind(items[position], position, assigned)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = position
}
