/*
 * Styles route overview text views and picks a chip label mode from a route's counts. setTextStyle
 * sets the colour from the completion flag and the font from the focus flag. getChipMode passes
 * three values to SwatMultiChipsUtils: the pickup count, the drop-off count minus redeliveries,
 * and the redelivery count.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatMultiChipsUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView

internal object RouteOverviewAdapterUtils {

    fun setTextStyle(view: SwatTextView, isCompleted: Boolean, focused: Boolean) {
        view.setTextColor(isCompleted)
        view.setFont(focused)
    }

    private fun SwatTextView.setTextColor(isGroupCompleted: Boolean) {
        if (!isGroupCompleted) {
            // The view's tag must hold a ColorStateList; a null tag or a tag of any other type
            // makes this cast throw.
            setTextColor(tag as ColorStateList)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.blue_tint_1))
        }
    }

    private fun SwatTextView.setFont(focus: Boolean = false) {
        if (focus) {
            setFontType(SwatTextView.FontType.MONSERRAT_BOLD)
        } else {
            setFontType(SwatTextView.FontType.MONSERRAT_SEMI_BOLD)
        }
    }

    fun getChipMode(rc: RouteCount) : SwatNodeMultiChipLabelsView.LabelMode {
        return SwatMultiChipsUtils.getChipMode(rc.pickup,
                getDropOffCount(rc),
                rc.redelivery)
    }

    /**
     * Example: a dropOff of 5 with a redelivery of 2 gives 3, so redeliveries are left out of the
     * drop-off figure.
     */
    fun getDropOffCount(routeCount: RouteCount): Int {
        return routeCount.dropOff.minus(routeCount.redelivery)
    }
}
