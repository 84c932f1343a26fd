/*
 * Singleton keys naming each app module, used to look up routers.
 */
package com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router

sealed class ModuleScreen {
    object Splash : ModuleScreen()
    object LoginCompose : ModuleScreen()
    object Main : ModuleScreen()

}
