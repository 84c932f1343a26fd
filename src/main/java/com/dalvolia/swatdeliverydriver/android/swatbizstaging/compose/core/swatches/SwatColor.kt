package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.swatches

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * Colors are resolved from resources on each read, so they follow the current configuration, and
 * they can only be read from composable code.
 */
object SwatColor {
    val White: Color
        @Composable
        get() = colorResource(id = R.color.white)

    val Black: Color
        @Composable
        get() = colorResource(id = R.color.black)

    val Orange: Color
        @Composable
        get() = colorResource(id = R.color.orange_700)

    val OrangeDisabled: Color
        @Composable
        get() = colorResource(id = R.color.orange_disabled)

    val LightGray: Color
        @Composable
        get() = colorResource(id = R.color.light_gray)

    val Gray: Color
        @Composable
        get() = colorResource(id = R.color.gray)

    val Red: Color
        @Composable
        get() = colorResource(id = R.color.red)
}
