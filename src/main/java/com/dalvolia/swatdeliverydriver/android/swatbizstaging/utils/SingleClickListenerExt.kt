/*
 * Creates a SingleClickListener with the given interval, sets it as this view's click listener,
 * registers onClick through consume and returns the listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.view.View

fun View.singleClickListener(
    debounceInterval: Long = 1000L,
    onClick: (View) -> Unit
): SingleClickListener = SingleClickListener(debounceInterval)
    .apply { this@singleClickListener.setOnClickListener(this) }
    .apply { consume { onClick(it) } }
