/*
 * Shared string keys for photo-related Bundle or Intent extras; JvmName sets the Java facade class
 * name to NodePhotoParcelKt.
 */
@file:JvmName("NodePhotoParcelKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo

const val KEY_NODE_PARCEL = "node_parcel"
const val KEY_PROOF_PARCEL = "proof_parcel"
const val KEY_PHOTO_INDEX = "photo_index"
const val KEY_PHOTO_EXTERNAL_ID = "external_id"
/**
 * This key's string differs from the constant's name, so both sides must use the constant.
 */
const val KEY_PHOTO_NAME_MID = "photo_name_prefix"
const val KEY_PHOTO_PARCEL = "photo_parcel"
const val KEY_IS_FROM_PREVIEW_GALLERY = "is_from_preview_gallery"
