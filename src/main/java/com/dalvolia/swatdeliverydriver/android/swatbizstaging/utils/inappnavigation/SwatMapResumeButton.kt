/*
 * Adds a floating recenter button over a map screen, themed light or dark, and keeps it positioned
 * near a bottom sheet or an anchor view. The base class inflates the layout and calls bind and
 * applyTheme during construction. After that, one of the companion attach helpers places the
 * button either at a fixed spot in the root or relative to the sheet. When bound to a sheet, a
 * BottomSheetCallback moves the button vertically on every slide. Clicks go to the registered
 * SingleClickListener only while the button is visible.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

class SwatMapResumeButton(
	context: Context, private val isDarkMode: Boolean,
	private val visibleAtLoad: Boolean
) : SwatNavigationButton(context, null, R.layout.swat_map_resume_button_layout) {

	/**
	 * Set to true once a sheet callback is registered, so later bindToBottomSheetView calls do
	 * nothing.
	 */
	private var isBindToBottomSheet: Boolean = false

	private var bottomSheetCallback: BottomSheetCallback? = null

	private lateinit var button: AppCompatButton

	private var deployedX: Float = 0f

	private var deployedY: Float = 0f

	private var listener: SingleClickListener? = null

	/**
	 * The superclass constructor has already bound and themed the button, so the theme is applied
	 * again here after this class's constructor properties are assigned.
	 */
	init {
		applyTheme()
	}

	override fun bind() {
		button = findViewById(R.id.btnRecenter)
		// Hiding the button sets disableClick, so clicks are dropped while it is invisible.
		button.setOnClickListener {
			if(!disableClick) {
				listener?.onClick(it)
			}
		}
		setButtonVisible(visibleAtLoad)
		applyTheme()
	}

	override fun applyTheme() {
		button.apply {
			setCompoundDrawablesWithIntrinsicBounds(
				recenterButtonDrawable(isDarkMode),
				null, null, null)
			setTextColor(recenterButtonTextColor(isDarkMode))
			backgroundTintList = ColorStateList.valueOf(recenterButtonBackgroundColor(isDarkMode))
		}
	}

	/**
	 * The icon tint matches the text colour: white in dark mode and mid_night in light mode. The
	 * background below uses the opposite colour.
	 */
	private fun recenterButtonDrawable(isDarkMode: Boolean): Drawable {
		// Throws if the drawable resource cannot be loaded.
		val drawable = ContextCompat.getDrawable(context, R.drawable.ic_my_location)!!
		val tintedDrawable = DrawableCompat.wrap(drawable)
		DrawableCompat.setTint(
			tintedDrawable,
			if (isDarkMode) ContextCompat.getColor(context, R.color.white)
			else ContextCompat.getColor(context, R.color.mid_night)
		)
		return tintedDrawable
	}

	private fun recenterButtonTextColor(isDarkMode: Boolean): Int {
		val color = if (isDarkMode) R.color.white else R.color.mid_night
		return ContextCompat.getColor(context, color)
	}

	private fun recenterButtonBackgroundColor(isDarkMode: Boolean): Int {
		val color = if (isDarkMode) R.color.mid_night else R.color.white
		return ContextCompat.getColor(context, color)
	}

	override fun bindToBottomSheetView(
		root: ViewGroup,
		bottomSheetViewId: Int
	) {
		logD("bindToBottomSheetView init", "SWAT-UI")
		val bottomSheetView = findBottomSheetView(root, bottomSheetViewId)
		// A missing sheet view leaves the button detached from root and unbound.
		if(!isBindToBottomSheet && bottomSheetView != null) {
			root.addView(this)
			setButtonVisible(visibleAtLoad)
			logD("bindToBottomSheetView success", "SWAT-UI")
			invalidatePosition(bottomSheetView)
			initBottomSheetCallback(bottomSheetView, null)
		}
	}

	override fun bindToBottomSheetView(
		root: ViewGroup,
		bottomSheetViewId: Int,
		followAnchor: View
	) {
		logD("bindToBottomSheetView init with anchor", "SWAT-UI")
		val bottomSheetView = findBottomSheetView(root, bottomSheetViewId)
		if(!isBindToBottomSheet && bottomSheetView != null) {
			root.addView(this)
			setButtonVisible(visibleAtLoad)
			logD("bindToBottomSheetView success with anchor", "SWAT-UI")
			// The first position comes from the anchor, not from the sheet.
			invalidatePosition(followAnchor)
			initBottomSheetCallback(bottomSheetView, followAnchor)
		}
	}

	/**
	 * When anchor is null, the button follows the sheet's own y position instead.
	 */
	private fun initBottomSheetCallback(bottomSheetView: ViewGroup, anchor: View?) {
		val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheetView)
		val callback = object : BottomSheetCallback() {
			override fun onStateChanged(bottomSheet: View, newState: Int) { }
			// Only y is recomputed on each slide, so the horizontal position set at bind time
			// stays fixed.
			override fun onSlide(bottomSheet: View, slideOffset: Float) {
				val targetY = if(anchor != null) calculateY(anchor) else calculateY(bottomSheetView)
				logD("current peek height: ${bottomSheetBehaviour.peekHeight}", "SWAT-UI")
				y = targetY
			}
		}
		bottomSheetCallback = callback
		callback.let { bottomSheetBehaviour.addBottomSheetCallback(it) }
		isBindToBottomSheet = true
	}

	override fun bindToRoot(root: ViewGroup) {
		root.addView(this)
		setButtonVisible(visibleAtLoad)
		val margin = 32.convertDpToPx()
		val buttonOffset = 50.convertDpToPx()
		val targetX = margin.toFloat()
		// Places the button 50 dp plus a 32 dp margin above the root's bottom edge. For example, a
		// root 2000 px high, with offsets converting to 100 and 64 px, gives y 1836.
		val targetY = root.height - (buttonOffset + margin)
		logD("targetX: $targetX, targetY: $targetY", "SWAT-UI")
		x = targetX
		y = targetY.toFloat()
		deployedX = this.x
		deployedY = this.y
	}

	override fun setClickListener(listener: SingleClickListener) {
		this.listener = listener
	}

	override fun invalidatePosition(anchor: View) {
		x = calculateX(anchor)
		y = calculateY(anchor)
		logD("invalidatePosition success: x:$x, y:$y", "SWAT-UI")
	}

	override fun setButtonVisible(visible: Boolean) {
		// initialized on inflate
		if(!::button.isInitialized) { return }
		if(visible) {
			disableButton(false)
			button.visibility = View.VISIBLE
		} else {
			disableButton(true)
			// INVISIBLE keeps the button's layout space, unlike GONE.
			button.visibility = View.INVISIBLE
		}
	}

	override fun isButtonVisible(): Boolean {
		return ::button.isInitialized && button.visibility == View.VISIBLE
	}

	/**
	 * Returns a position 74 dp above the anchor's top. For example, an anchor at y 1000 with
	 * offsets converting to 100 and 48 px gives 852.
	 */
	override fun calculateY(anchor: View): Float {
		val margin = 24.convertDpToPx()
		val buttonOffset = 50.convertDpToPx()
		val targetY = anchor.y - (buttonOffset + margin)
		logD("calculateY => anchor y: $targetY", "SWAT-UI")
		return targetY
	}

	override fun calculateX(anchor: View): Float {
		val margin = 16.convertDpToPx()
		val targetX = anchor.x + margin
		logD("calculateX => anchor x: $targetX", "SWAT-UI")
		return targetX
	}

	companion object {
		/**
		 * This overload takes visibleAtLoad before isDarkMode, while the root overload takes them
		 * in the reverse order.
		 */
		fun attach(
			viewGroup: ViewGroup, bottomSheetViewId: Int,
			visibleAtLoad: Boolean, isDarkMode: Boolean
		): SwatMapResumeButton {
			val view = SwatMapResumeButton(viewGroup.context, isDarkMode, visibleAtLoad)
			view.bindToBottomSheetView(viewGroup, bottomSheetViewId)
			return view
		}
		
		fun attach(
			root: ViewGroup, isDarkMode: Boolean,
			visibleAtLoad: Boolean
		): SwatMapResumeButton {
			val view = SwatMapResumeButton(root.context, isDarkMode, visibleAtLoad)
			view.bindToRoot(root)
			return view
		}
	}
}
