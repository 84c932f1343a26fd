package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources

object RouteOverviewUtils {
    /**
     * Set up special behavior for half/full expanded bottom sheet
     * @param bottomSheetView: the view to attach to, it can be any view wrapped as viewGroup
     * @param actionButtons: [View] list of buttons to attach OnClickListener
     * @param onSlide: slide of bottom sheet ranging between `-1` to `1`
     * @param onCollapsed: run when bottom sheet is collapsed
     * @param onExpanded: run when bottom sheet is expanded
     * @param onHalfExpanded: run when bottom sheet is half-expanded
     * @param onActionButtonClicked: run when an action button is executed
     * */
    fun attachBottomSheetBehavior(
        bottomSheetView: ViewGroup,
        actionButtons: List<View>? = null,
        onExpanded: () -> Unit,
        onCollapsed: () -> Unit,
        onHalfExpanded: () -> Unit,
        onSlide: ((slide: Float) -> Unit)? = null,
        onActionButtonClicked: (View, BottomSheetBehavior<*>) -> Unit
    ): BottomSheetBehavior<*> {
        // Starts half expanded, covering half the parent height.
        return BottomSheetBehavior.from(bottomSheetView)
            .apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                halfExpandedRatio = 0.5f

                (bottomSheetView.tag as? BottomSheetCallback)?.let { bc ->
                    removeBottomSheetCallback(bc)
                }

                // The previous callback is kept in the view's tag and removed above, so calling
                // this again on the same view replaces the callback instead of stacking a second
                // one.
                val newCallback = object : BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Other states, such as dragging or settling, are ignored.
                        when (newState) {
                            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                onHalfExpanded.invoke()
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                onCollapsed.invoke()
                            }
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                onExpanded.invoke()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        onSlide?.invoke(slideOffset)
                    }
                }

                addBottomSheetCallback(newCallback)
                // This overwrites any other tag on the view; the next call reads it back to remove
                // this callback.
                bottomSheetView.tag = newCallback

                actionButtons?.forEach { actionButton ->
                    actionButton.setOnClickListener {
                        // The behavior is passed along so the handler can change the sheet state;
                        // setOnClickListener replaces any earlier listener on the button.
                        onActionButtonClicked.invoke(actionButton, this)
                    }
                }
            }
    }

    fun BottomSheetBehavior<*>.fullExpand() {
        state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun BottomSheetBehavior<*>.halfExpand() {
        state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    fun BottomSheetBehavior<*>.collapse() {
        state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * All [Symbol] on map are not bind to an order object, therefore, to
     * bind them to an object we rely on [RouteOverviewDisplay] hoping that we
     * always update marker in sync with adapter
     * @param item: [RouteOverviewDisplay] the item you want to update to
     * @param origin: [RouteOverviewDisplay] list from adapter
     * */
    fun List<Symbol>.update(
        item: ItemRouteOverviewDisplay,
        origin: List<ItemRouteOverviewDisplay>
    ): List<Symbol> {
        // Symbols are matched to items by position, so both lists must be the same length and in
        // the same order.
        if (size != origin.size) {
            throw IllegalArgumentException(
                "symbol and route overview size " +
                    "cannot be different! found: symbol = $size adapter: ${origin.size}"
            )
        }
        // indexOf gives -1 when the item is absent, and then no symbol is treated as selected.
        val sizeOfSymbol = origin.indexOf(item)

        for (i in 0 until size) {
            this[i].apply {
                // always start at 0, so I for first order must be 0, 1 is second
                val hasSelected = i == sizeOfSymbol

                // Others get 0..size-1 and the selected one 1000, so in Mapbox it draws above the
                // rest while there are fewer than 1000 symbols.
                symbolSortKey = if (hasSelected) {
                    1000f
                } else {
                    i.toFloat()
                }

                val orderAtIndex = origin[i]

                iconSize = MapResources.symbolIconSize(
                    hasSelected = hasSelected, isBreak = orderAtIndex.isBreakTimeNode
                )
                textSize = MapResources.symbolTextSize(
                    hasSelected = hasSelected
                )

                when {
                    // In this branch isOnLeftSide is always false.
                    !orderAtIndex.isGroupCompleted -> {
                        // group
                        iconImage = MapResources.symbolIconMarker(
                            isOnLeftSide = orderAtIndex.isGroupCompleted,
                            hasSelected = hasSelected,
                            isBreak = orderAtIndex.isBreakTimeNode
                        )
                    }
                    hasSelected -> {
                        iconImage = MapResources.symbolIconMarker(
                            isOnLeftSide = orderAtIndex.isGroupCompleted,
                            hasSelected = hasSelected,
                            isBreak = orderAtIndex.isBreakTimeNode
                        )
                        // Break nodes show no number label.
                        textField = if (orderAtIndex.isBreakTimeNode) {
                            ""
                        } else {
                            orderAtIndex.number.toString()
                        }
                    }
                    else -> {
                        // Unselected completed stops use an image generated for their number, with
                        // the text cleared.
                        iconImage = MapResources.generateBitmapImageName(
                            number = orderAtIndex.number
                        )
                        textField = ""
                    }
                }
            }
        }

        return this
    }

    /**
     * check if the given [anchor] is based of a tablet screen
     * @param anchor: any view
     * */
    fun isTablet(anchor: View) = anchor.tag == "tablet"

    /**
     * Since attachToRoot is false, root only shapes the inflated layout params, which are then
     * replaced with wrap-content ones, and the caller must add the view itself.
     */
    fun RouteOverviewFragment.inflateNavigateButton(root: ViewGroup): View {
        return layoutInflater
            .inflate(
                R.layout.button_navigate_view,
                root as ViewGroup, false
            )
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
    }
}
