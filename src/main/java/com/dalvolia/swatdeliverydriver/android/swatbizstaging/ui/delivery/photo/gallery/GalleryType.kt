/*
 * Row types for the gallery list: a Camera tile, or an image url with mutable selection state.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

sealed class GalleryType {
    data class Gallery(
        val url: String,
        var imageNumber: Int = 0,
        var isSelected: Boolean = false,
        var isDisable: Boolean = false,
    ): GalleryType()

    object Camera: GalleryType()
}
