/*
 * Binds one order photo into a list row, showing the image from its remote url when that is set
 * and from its local uri otherwise. The remove icon appears only when the order is assigned.
 * Clicks on the row and on the remove icon both go to the adapter's OnPhotoListener with the photo
 * and its position. newInstance inflates the row without attaching it to the parent, as
 * RecyclerView requires.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemPhotoOrderBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo

class PhotoOrderViewHolder(
    binding: ItemPhotoOrderBinding,
    private val clickListener: PhotosOrderAdapter.OnPhotoListener
) : BaseViewHolder<ItemPhotoOrderBinding>(binding) {

    init {
        // The image is clipped to the view's outline, such as the shape of its background.
        binding.ivImage.clipToOutline = true
    }

    fun bind(photo: Photo, position: Int, assigned: Boolean) {
        // These are set on every bind so that a reused row starts from the same look.
        binding.cpi.visibility = View.GONE
        binding.ivImage.alpha = 1f
        binding.ivRemove.visibility = if (assigned) View.VISIBLE else View.GONE

        // A null or empty url falls back to uri.
        Glide.with(context)
            .load(if (photo.url.isNullOrEmpty()) photo.uri else photo.url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivImage)

        binding.root.setOnClickListener {
            // The position passed here is the index from bind time.
            clickListener.onPhotoClick(photo, position)
        }

        binding.ivRemove.setOnClickListener { clickListener.onPhotoRemoveClick(photo, position) }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            clickListener: PhotosOrderAdapter.OnPhotoListener
        ): PhotoOrderViewHolder {
            return PhotoOrderViewHolder(
                ItemPhotoOrderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener
            )
        }
    }
}
