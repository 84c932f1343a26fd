/*
 * Ties a module key to its activity class and its navigation builder.
 */
package com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core

import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.ModuleScreen

interface ModuleRouter : NavigationHandler {
    val module: ModuleScreen
    fun activityClazz(): Class<*>
}
