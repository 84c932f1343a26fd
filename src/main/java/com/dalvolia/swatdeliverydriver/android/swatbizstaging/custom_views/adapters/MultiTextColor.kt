/*
 * Pairs a piece of text with a color value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views.adapters

data class MultiTextColor(
    val text:String,
    val color:Int
)
