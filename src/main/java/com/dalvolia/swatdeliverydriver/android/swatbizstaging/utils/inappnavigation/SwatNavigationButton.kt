/*
 * Provides a base for in-app navigation buttons: a ConstraintLayout that inflates its given layout
 * and then asks the subclass to bind views and apply a theme, all in the constructor. Subclasses
 * decide how to attach to a root or bottom sheet, how to compute their position from an anchor,
 * and how to show or hide themselves. disableClick is a shared flag that subclasses read to ignore
 * clicks.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener

abstract class SwatNavigationButton(
	context: Context,
	attributeSet: AttributeSet?,
	@LayoutRes private val layoutResId: Int)
	: ConstraintLayout(context, attributeSet) {

	/**
	 * Changed only through disableButton. Subclasses check it before forwarding a click.
	 */
	protected var disableClick: Boolean = false

	init { setup(context) }

	abstract fun bindToRoot(root: ViewGroup)

	abstract fun bindToBottomSheetView(root: ViewGroup, bottomSheetViewId: Int)

	abstract fun bindToBottomSheetView(root: ViewGroup, bottomSheetViewId: Int, followAnchor: View)

	abstract fun isButtonVisible(): Boolean

	abstract fun setButtonVisible(visible: Boolean)

	abstract fun invalidatePosition(anchor: View)

	/**
	 * Returns null when no view with viewId exists under parent.
	 */
	protected fun findBottomSheetView(parent: ViewGroup, viewId: Int): ViewGroup? {
		return parent.findViewById(viewId)
	}

	abstract fun setClickListener(listener: SingleClickListener)

	protected abstract fun calculateX(anchor: View): Float

	protected abstract fun calculateY(anchor: View): Float

	protected abstract fun bind()

	protected abstract fun applyTheme()

	/**
	 * bind must run after inflation so that views can be found, and before applyTheme, which
	 * styles those views.
	 */
	fun setup(context: Context) {
		inflate(context, layoutResId, this)
		bind()
		applyTheme()
	}

	protected fun disableButton(disable: Boolean) {
		disableClick = disable
	}
}
