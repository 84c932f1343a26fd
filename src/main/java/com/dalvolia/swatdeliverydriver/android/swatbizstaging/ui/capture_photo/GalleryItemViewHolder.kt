/*
 * Shows one gallery photo as a list row. newInstance inflates the row layout and wraps it in a
 * holder; bind then loads the URI with Glide, center-cropped with a cross-fade, into the row's
 * image view. Tapping anywhere on the row passes that URI to the photo listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.capture_photo

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemGalleryBinding

class GalleryItemViewHolder constructor(
    binding: ItemGalleryBinding,
    private val clickListener: GalleryAdapter.OnPhotoListener
) : BaseViewHolder<ItemGalleryBinding>(binding) {

    fun bind(uri: Uri, position: Int) {
        Glide.with(context)
            .load(uri)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivImage)

        // A new listener is set on each bind and replaces the old one, so a recycled row reports
        // only the URI it currently shows.
        binding.root.setOnClickListener {
            clickListener.onPhotoClick(uri)
        }
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            clickListener: GalleryAdapter.OnPhotoListener
        ): GalleryItemViewHolder {
            // The parent supplies layout parameters only; with attachToRoot false, the row is not
            // added to the parent here.
            val binding: ItemGalleryBinding =
                ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GalleryItemViewHolder(binding, clickListener)
        }
    }
}
