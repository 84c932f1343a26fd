/*
 * Lets a router hand out a NavigationBuilder for a source context.
 */
package com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core

import android.content.Context
import android.content.Intent

interface NavigationHandler {
    fun buildNavigation(source: Context): NavigationBuilder
}

/**
 * Starts the destination as the root of a fresh task, with no transition animation.
 */
fun NavigationBuilder.newTaskAndNoAnimationFlags(): NavigationBuilder = withFlags(
    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
    Intent.FLAG_ACTIVITY_NO_ANIMATION
)
