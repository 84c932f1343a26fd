/*
 * Hosts the Compose login screen in a Hilt-enabled activity. It first sets the status bar theme,
 * then gives LoginScreen the view model, the support fragment manager and a tablet flag taken from
 * the composition's context. The screen leaves login only through its two callbacks, which route
 * to the main screen or back to splash.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.screen.LoginScreen
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isTablet
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.AppRouter
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.ModuleScreen
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.newTaskAndNoAnimationFlags
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeLoginActivity : Hilt_ComposeLoginActivity() {
    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes such as rotation.
     */
    private val viewModel: LoginComposeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the status bar style is applied before the Compose content is
        // set.
        setStatusBarTheme(true)
        setContent {
            val context = LocalContext.current
            // Read from LocalContext inside the composition, so the check runs again whenever this
            // block recomposes.
            val isTablet = context.isTablet()
            // Both callbacks open their screen with new-task flags and no animation.
            // onLoginSuccess forwards its argument as the "navigate_to" extra.
            LoginScreen(
                isTablet = isTablet,
                viewModel = viewModel,
                fragmentManager = supportFragmentManager,
                onLoginSuccess = {
                    AppRouter.INSTANCE.getRouter(ModuleScreen.Main).buildNavigation(this)
                        .newTaskAndNoAnimationFlags()
                        .withExtras(bundleOf("navigate_to" to it))
                        .navigate()
                },
                forceLogout = {
                    AppRouter.INSTANCE.getRouter(ModuleScreen.Splash).buildNavigation(this)
                        .newTaskAndNoAnimationFlags()
                        .navigate()
                },
            )
        }
    }
}
