/*
 * Adds a floating map-overview button to a parent view and keeps it either near the bottom-right
 * of a root or just above a bottom sheet, following the sheet as it slides. The two attach
 * factories add the view to its parent and then set whether it starts visible. A click reaches the
 * SingleClickListener only while the button is visible. setDarkMode swaps the icon and background
 * tints between white and mid_night.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx

class SwatMapOverviewButton (context: Context) : ConstraintLayout(context, null) {

    private var listener: SingleClickListener? = null
    private val layoutId = R.layout.swat_map_overview_button_layout
    private var fab: FloatingActionButton? = null
    /**
     * This flag is true while the button is hidden, so an invisible button ignores clicks.
     */
    private var fabDisabled = false;
    private var isBindToBottomSheet = false;

    private var isDarkMode = false
    private var bottomSheetCallback:  BottomSheetBehavior.BottomSheetCallback? = null
    companion object {
        /**
         * If bottomSheetViewId is not found under viewGroup, the button is returned without being
         * added to any parent.
         */
        fun attach(viewGroup: ViewGroup, bottomSheetViewId: Int, visibleAtLoad: Boolean): SwatMapOverviewButton {
            val context = viewGroup.context
            return SwatMapOverviewButton(context).apply {
                bindToBottomSheetView(viewGroup, bottomSheetViewId)
                setFabVisible(visibleAtLoad)
            }
        }

        fun attach(root: ViewGroup, visibleAtLoad: Boolean = true): SwatMapOverviewButton {
            val context = root.context
            return SwatMapOverviewButton(context).apply {
                bindToRoot(root)
                setFabVisible(visibleAtLoad)
            }
        }
    }

    init {
        setup(context)
    }

    private fun setup(context: Context) {

        inflate(context, layoutId, this)
        bind()
        // isDarkMode is still false during init, so this branch does not run here, and the theme
        // is applied only through setDarkMode.
        if(isDarkMode){
            applyTheme()
        }

    }

    private fun bind() {
        fab = findViewById<FloatingActionButton>(R.id.fabCrossHair).apply {
            setOnClickListener { clickedView ->
                if(fabDisabled) return@setOnClickListener
                listener?.let { listener?.onClick(clickedView) }
            }
        }
    }

    fun setClickListener(listener: SingleClickListener) {
        this.listener = listener
    }

    fun setFabVisible(visible: Boolean) {
        fab?.let {
            fabDisabled = !visible
            // INVISIBLE keeps the view's size in its parent while the button is hidden.
            this.visibility = if(visible) VISIBLE else INVISIBLE
        }
    }

    /**
     * This holds the last sheet id passed in, or -1 if none has been passed.
     */
    private var bottomSheetViewIdRes = -1

    fun bindToBottomSheetView(root: ViewGroup, bottomSheetViewId: Int) {
        bottomSheetViewIdRes = bottomSheetViewId
        val bottomSheetView = root.findViewById<ViewGroup?>(bottomSheetViewId)
        // The guard prevents adding the view twice or registering a second callback. A missing
        // sheet leaves the flag false, so a later call can still bind.
        if(isBindToBottomSheet || bottomSheetView == null) return
        root.addView(this)

        // For example, at density 2.0 the offset is 16dp + 43dp = 118px, so a sheet 1080px wide
        // puts x at 962. A sheet that has not been laid out yet has width 0, which makes x
        // negative.
        x = calculateX(bottomSheetView)
        y = calculateY(bottomSheetView)
        BottomSheetBehavior.from(bottomSheetView).apply {
             val callback =  object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Respond to state changes if needed
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // y is recomputed from the sheet's current top edge, keeping the button 59dp
                    // above it while the sheet slides.
                    this@SwatMapOverviewButton.y = calculateY(bottomSheetView)
                }
            }
            addBottomSheetCallback(callback)
            bottomSheetCallback = callback
        }
        isBindToBottomSheet = true

    }

    fun bindToRoot(root: ViewGroup){
        root.addView(this)
        // The 75dp inset is taken from the root's right edge, offset by root.x, while y uses only
        // the root's height. For example, at density 2.0 and a width of 1080px, x = root.x + 930.
        val x = root.x + root.width - (32.convertDpToPx() + 43.convertDpToPx())
        val y = root.height - (32.convertDpToPx() + 43.convertDpToPx())
        this.x = x
        this.y = y.toFloat()
    }
    private fun calculateY(bottomSheetView: View): Float {
        return bottomSheetView.y - (16.convertDpToPx() + 43.convertDpToPx())
    }

    private fun calculateX(bottomSheetView: View): Float {
        return bottomSheetView.width.toFloat() - (16.convertDpToPx() + 43.convertDpToPx())
    }

    /**
     * Recomputes the bottom-sheet position, for example after the sheet has been laid out and its
     * width is known.
     */
    fun invalidatePosition(bottomSheetView: View) {
        x = calculateX(bottomSheetView)
        y = calculateY(bottomSheetView)
    }

    /**
     * Returns the button so calls can be chained after attach.
     */
    fun setDarkMode(dark: Boolean): SwatMapOverviewButton {
        isDarkMode = dark
        applyTheme()
        return this
    }

    private fun applyTheme() {
        fab?.let {
            val white =  ContextCompat.getColor(context,R.color.white)
            val nightMode =  ContextCompat.getColor(context,R.color.mid_night)
            if(isDarkMode){
                it.imageTintList = ColorStateList.valueOf(white)
                it.backgroundTintList = ColorStateList.valueOf(nightMode)
            }else{
                it.imageTintList = ColorStateList.valueOf(nightMode)
                it.backgroundTintList = ColorStateList.valueOf(white)
            }
        }
    }
}
