/*
 * Builds a separate ConstraintLayout.LayoutParams from an existing one through its copy
 * constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import androidx.constraintlayout.widget.ConstraintLayout

fun ConstraintLayout.LayoutParams.copy(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(this)
