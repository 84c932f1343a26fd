/*
 * Shows a cancelable, title-less loading dialog with a progress layout, and show(Boolean) switches
 * between showing and dismissing it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * Base dialog of loading progress.
 */
class SwatProgressBarDialog(context: Context): Dialog(context, R.style.LoadingDialogTheme) {

	override fun onCreate(savedInstanceState: Bundle?) {
		// The no-title feature must be requested before content is set, or the window rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.swat_progress_bar_layout)
		setCancelable(true)
	}

	fun show(visible: Boolean) {
		if (visible) show() else dismiss()
	}

}
