package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.services.FloatingViewService

/**
 * Stops the floating bubble service (on logout and when the main screen is destroyed).
 */
fun stopFloatingService(context: Context) {
    FloatingViewService.stopService(context)
}
