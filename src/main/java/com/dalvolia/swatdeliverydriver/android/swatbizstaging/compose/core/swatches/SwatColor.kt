/*
 * Supplies the app's palette to Compose as read-only colors. Each one is resolved from an Android
 * color resource every time it is read inside a composable, so the value follows the resource and
 * any resource qualifiers.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.swatches

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

object SwatColor {
    val white: Color
        @Composable
        get() = colorResource(id = R.color.white)

    val black: Color
        @Composable
        get() = colorResource(id = R.color.black)

    /**
     * orange reads the 700 shade resource, and orangeDisabled reads its own separate resource
     * rather than a tinted orange.
     */
    val orange: Color
        @Composable
        get() = colorResource(id = R.color.orange_700)

    val orangeDisabled: Color
        @Composable
        get() = colorResource(id = R.color.orange_disabled)

    val lightGray: Color
        @Composable
        get() = colorResource(id = R.color.light_gray)

    val gray: Color
        @Composable
        get() = colorResource(id = R.color.gray)

    val red: Color
        @Composable
        get() = colorResource(id = R.color.red)
}
