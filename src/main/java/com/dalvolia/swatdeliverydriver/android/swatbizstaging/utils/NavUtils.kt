package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigation shortcuts: each navigates [navController] through the action or destination
 * [resId] with the given arguments.
 */
object NavUtils {

    fun redirectTo(navController: NavController, @IdRes resId: Int, args: Bundle) {
        navController.navigate(resId, args)
    }

    fun redirectWithOptionsTo(
        navController: NavController,
        @IdRes resId: Int,
        args: Bundle,
        navOptions: NavOptions
    ) {
        navController.navigate(resId, args, navOptions)
    }
}
