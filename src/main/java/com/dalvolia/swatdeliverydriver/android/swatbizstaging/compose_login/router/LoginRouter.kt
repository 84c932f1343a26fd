package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.router

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.ModuleScreen
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.ModuleRouter
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.NavigationBuilder

/**
 * Maps the LoginCompose module to ComposeLoginActivity. Navigation reads its target from
 * activityClazz(), so changing that class also changes where buildNavigation leads.
 * ComposeLoginActivity is also the launcher (its splash comes first), so App registers a second
 * instance for [ModuleScreen.Splash].
 */
class LoginRouter(
    override val module: ModuleScreen = ModuleScreen.LoginCompose
) : ModuleRouter {

    override fun buildNavigation(source: Context): NavigationBuilder {
        return NavigationBuilder.from(source).to(activityClazz())
    }

    override fun activityClazz(): Class<*> = ComposeLoginActivity::class.java
}
