/*
 * Binds each GalleryType.Gallery in the list to one photo cell, and GalleryDiffCallBack diffs each
 * new list so only changed rows are redrawn. A cell's look comes from the item: isSelected picks
 * the number badge over the empty marker, imageNumber fills the badge, and isDisable without a
 * selection dims the card. Clicks hand the bound item, or its url, back to the screen, which keeps
 * the choice state.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatGlide
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemCapturePhotoBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryDiffCallBack
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * The strip of photos taken or chosen on the capture screen. Tapping a photo toggles its choice
 * (onChoice); the zoom buttons open it full screen (onZoom with its path). A chosen photo shows
 * its number in the order of choice; a disabled one is dimmed.
 */
class CapturePhotoAdapter(
    private val onChoice: (GalleryType.Gallery) -> Unit,
    private val onZoom: (String) -> Unit
) : ListAdapter<GalleryType, CapturePhotoAdapter.ViewHolder>(GalleryDiffCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCapturePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Items that are not GalleryType.Gallery bind nothing, so such a row keeps whatever its
     * recycled holder showed last.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (getItem(position) as? GalleryType.Gallery)?.let(holder::bind)
    }

    inner class ViewHolder(binding: ItemCapturePhotoBinding) : BaseViewHolder<ItemCapturePhotoBinding>(binding) {

        /**
         * Listeners are set again on every bind, so a recycled holder reports the item now in its
         * row and not the one it showed before.
         */
        fun bind(item: GalleryType.Gallery) = with(binding) {
            SwatGlide.autoLoad(root.context, item.url, null).into(ivImage)
            ivChoice.isVisible = !item.isSelected
            tvChoice.isVisible = item.isSelected
            tvChoice.text = item.imageNumber.toString()
            tvChoice.setBackgroundResource(
                if (item.isSelected) R.drawable.bg_choice_image_selected else R.drawable.bg_choice_image
            )
            // A chosen photo stays at full opacity even when disabled: isDisable true with
            // isSelected true gives 1, and only isDisable true with isSelected false gives 0.5.
            cvImage.alpha = if (item.isDisable && !item.isSelected) 0.5f else 1f
            cvImage.setOnClickListener { onChoice(item) }
            ivImage.setOnClickListener { onChoice(item) }
            btZoom.setOnClickListener { onZoom(item.url) }
            ivZoom.setOnClickListener { onZoom(item.url) }
        }
    }
}
