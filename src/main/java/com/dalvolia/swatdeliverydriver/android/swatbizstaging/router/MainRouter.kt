/*
 * Connects the Main module screen to MainActivity so the shared module router can find it.
 * buildNavigation starts a navigation builder from the caller's context and targets the same class
 * that activityClazz returns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.router

import android.content.Context
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.ModuleScreen
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.ModuleRouter
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.NavigationBuilder

class MainRouter : ModuleRouter {
    override val module: ModuleScreen = ModuleScreen.Main

    override fun buildNavigation(source: Context): NavigationBuilder =
        NavigationBuilder.from(source).to(activityClazz())

    override fun activityClazz(): Class<*> = MainActivity::class.java
}
