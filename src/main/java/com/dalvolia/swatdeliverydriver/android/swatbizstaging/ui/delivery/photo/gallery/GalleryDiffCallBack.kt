/*
 * Guides DiffUtil in comparing gallery rows. Camera tiles always count as the same item, and
 * gallery rows count as the same item when their url matches. Content equality uses data-class
 * equals, so a change in selection, number or disabled state triggers a rebind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import androidx.recyclerview.widget.DiffUtil

object GalleryDiffCallBack : DiffUtil.ItemCallback<GalleryType>() {
    override fun areItemsTheSame(oldItem: GalleryType, newItem: GalleryType): Boolean {
        return (oldItem is GalleryType.Camera && newItem is GalleryType.Camera)
                || (oldItem is GalleryType.Gallery && newItem is GalleryType.Gallery && oldItem.url == newItem.url)
    }

    override fun areContentsTheSame(oldItem: GalleryType, newItem: GalleryType): Boolean {
        return (oldItem is GalleryType.Camera && newItem is GalleryType.Camera && oldItem == newItem)
                || (oldItem is GalleryType.Gallery && newItem is GalleryType.Gallery && oldItem == newItem)
    }
}
