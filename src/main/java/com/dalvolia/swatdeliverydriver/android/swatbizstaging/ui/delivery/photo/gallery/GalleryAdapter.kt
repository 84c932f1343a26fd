package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatGlide
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemGalleryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * The gallery grid: an optional camera tile (GalleryType.Camera) and the images. Tapping an image
 * toggles its choice (onItem); its zoom button previews it (onPreview with its path). A chosen
 * image shows its number; a disabled one is covered by the filter.
 */
class GalleryAdapter(
    private val onItem: (GalleryType.Gallery) -> Unit,
    private val onPreview: (String) -> Unit = {},
    private val onCameraClick: () -> Unit = {}
) : ListAdapter<GalleryType, RecyclerView.ViewHolder>(GalleryDiffCallBack) {

    /**
     * Set by the screen while it loads the next page, so scrolling asks for one page at a time.
     */
    var isLoadingBatch: Boolean = false

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is GalleryType.Camera) VIEW_CAMERA else VIEW_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_CAMERA) {
            CameraItemViewHolder.newInstance(parent, onCameraClick)
        } else {
            ImageViewHolder(ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GalleryType.Camera -> (holder as CameraItemViewHolder).bind()
            is GalleryType.Gallery -> (holder as ImageViewHolder).bind(item)
        }
    }

    inner class ImageViewHolder(binding: ItemGalleryBinding) : BaseViewHolder<ItemGalleryBinding>(binding) {

        fun bind(item: GalleryType.Gallery) = with(binding) {
            SwatGlide.autoLoad(root.context, item.url, null).into(ivImage)
            // GalleryViewModel marks a choice by its number (> 0).
            val isSelected = item.imageNumber > 0
            ivChoice.isVisible = !isSelected
            tvChoice.isVisible = isSelected
            tvChoice.text = item.imageNumber.toString()
            tvChoice.setBackgroundResource(
                if (isSelected) R.drawable.bg_choice_image_selected else R.drawable.bg_choice_image
            )
            flFilterImage.isVisible = item.isDisable && !isSelected
            root.setOnClickListener { onItem(item) }
            btZoom.setOnClickListener { onPreview(item.url) }
        }
    }

    companion object {
        private const val VIEW_CAMERA = 0
        private const val VIEW_IMAGE = 1
    }
}
