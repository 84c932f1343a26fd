package com.dalvolia.swatdeliverydriver.android.swatbizstaging.custom_views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing for a grid of [spanCount] columns: [spacing] pixels between columns and between
 * rows, none on the outer edges.
 * @param spanCount : the grid's number of columns
 * @param spacing : the space in pixels
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val column = position % spanCount
        // Each column gives up the same share of the gaps, so all items keep one width.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
