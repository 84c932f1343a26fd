/*
 * Base RecyclerView holder that wraps a view binding whose root is the item view; the constants
 * give view types for a loading footer and for items.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context get() = binding.root.context

    companion object{
        const val VIEW_FOOTER_LOADING = 1
        const val VIEW_ITEM = 0x111
    }
}
