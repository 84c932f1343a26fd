/*
 * Holds the camera tile of the gallery list. newInstance inflates its binding without attaching
 * it, and bind makes a tap anywhere on the row call onCameraClick, which defaults to doing
 * nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemCameraBinding

class CameraItemViewHolder(
    binding: ItemCameraBinding,
    private val onCameraClick: () -> Unit = {},
) : BaseViewHolder<ItemCameraBinding>(binding) {

    fun bind() {
        // Each bind replaces the earlier listener, so a recycled holder does not stack handlers.
        binding.root.setOnClickListener { onCameraClick.invoke() }
    }

    companion object {
        fun newInstance(parent: ViewGroup, onCameraClick: () -> Unit = {}): CameraItemViewHolder {
            return CameraItemViewHolder(
                ItemCameraBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCameraClick
            )
        }
    }
}
