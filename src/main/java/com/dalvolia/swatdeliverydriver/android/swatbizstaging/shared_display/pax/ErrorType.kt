/*
 * Lists the error states a Photo carries; Photo.empty defaults to NONE.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

enum class ErrorType { PHOTO, SIGNATURE, BOTH, NONE }
