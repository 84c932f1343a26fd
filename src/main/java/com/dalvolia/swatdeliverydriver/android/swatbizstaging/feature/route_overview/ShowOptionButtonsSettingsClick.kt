/*
 * Click action for the settings entry of the options popup. It marks the fragment as going to
 * settings, navigates to the settings destination with fade-in and fade-out animations through
 * safeThread, and dismisses the popup.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.NavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread

internal class ShowOptionButtonsSettingsClick(
    private val balloon: Balloon,
    private val fragment: RouteOverviewFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.safeThread {
            // With this flag set, onViewCreated restores the button state on return, and onDismiss
            // does not force a dark status bar.
            fragment.run { this.didGoToSettings = true }
            NavUtils.redirectWithOptionsTo(
                fragment.findNavController(),
                R.id.redirect_to_settings,
                bundleOf(),
                NavOptions.Builder().apply {
                    setEnterAnim(android.R.anim.fade_in)
                    setExitAnim(android.R.anim.fade_out)
                }.build()
            )
        }
        balloon.dismiss()
    }
}
