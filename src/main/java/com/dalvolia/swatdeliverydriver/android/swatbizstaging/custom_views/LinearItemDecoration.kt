package com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toDp

/**
 * Linear Item Decoration
 * @param margin : This is to specify the space before every item except the first
 * @param orientation : Specify the items direction. Vertical/Horizontal
 */
class LinearItemDecoration(
    private val margin: Int = 0,
    private val orientation: OrientationType = OrientationType.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only position 0 gets no offset, so spacing appears between items and never before the
        // first. A view with no adapter position (-1, e.g. while being removed) gets the margin.
        val isFirst = parent.getChildAdapterPosition(view) == 0

        val px = if (isFirst) {
            0
        } else {
            margin
        }

        // Only the leading edge is set, so there is no gap after the last item.
        if (orientation == OrientationType.VERTICAL) {
            outRect.top = px.toDp().toInt()
        }

        if (orientation == OrientationType.HORIZONTAL) {
            outRect.left = px.toDp().toInt()
        }
    }

}
