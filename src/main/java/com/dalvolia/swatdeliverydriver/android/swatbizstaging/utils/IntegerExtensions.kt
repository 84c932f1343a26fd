/*
 * Converts dp or sp values to pixels with the system display metrics, rounding to the nearest
 * whole pixel; 10dp at density 2.0 gives 20px.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.convertDpToPx():Int{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this.toFloat(),
        Resources.getSystem().displayMetrics).roundToInt()
}

/**
 * sp also applies the user's font scale, so 10sp at density 2.0 and font scale 1.3 gives 26px.
 */
fun Int.convertSpToPx():Int{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,this.toFloat(),
        Resources.getSystem().displayMetrics).roundToInt()
}
