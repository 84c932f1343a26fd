package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard that [view]'s window shows.
 */
object KeyboardUtils {

    fun hideKeyboard(view: View) {
        hideKeyboard(view.context, view)
    }

    /**
     * Does nothing when either is null (a fragment without a view).
     */
    fun hideKeyboard(context: Context?, view: View?) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken ?: return, 0)
    }
}
