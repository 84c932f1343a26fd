package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.capture_photo

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows image Uris in a grid and forwards taps to the listener passed in.
 */
class GalleryAdapter(
    private val clickListener: OnPhotoListener,
) : RecyclerView.Adapter<GalleryItemViewHolder>() {
    private var items: MutableList<Uri> = mutableListOf()

    init {
        // Initially setHasStableIds is false
        setHasStableIds(true)
    }

    /**
     * The cast keeps the caller's list, not a copy, and every row is redrawn.
     */
    fun setItems(items: List<Uri>) {
        this.items = items as MutableList<Uri>
        notifyDataSetChanged()
    }

    // This method creates the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder =
        GalleryItemViewHolder.newInstance(
            parent, clickListener
        )

    // This method binds the data to the ViewHolder
    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) =
        holder.bind(
            uri = items[position],
            position = position
        )

    // This method returns the total number of items in the data set
    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type
        return position
    }

    /**
     * Receives the Uri of the tapped photo.
     */
    interface OnPhotoListener {
        fun onPhotoClick(item: Uri)
    }
}
