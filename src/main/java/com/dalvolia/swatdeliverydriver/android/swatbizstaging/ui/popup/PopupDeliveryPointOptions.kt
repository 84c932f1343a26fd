/*
 * Builds an options popup for a Fragment with the Balloon library. The builder sets the layout,
 * look and margins. The built balloon's content view then gets click listeners for route, app info
 * and log out. The balloon is returned unshown, for the caller to display.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R

/**
 * Inline with noinline lambdas because each callback is captured by a click listener and must stay
 * a real function object; defaults do nothing.
 */
inline fun Fragment.popupDeliveryPointOptions(
    noinline onClickViewRoute : () -> Unit = {},
    noinline onClickViewAppInfo : () -> Unit = {},
    noinline onClickLogOut : () -> Unit = {}
) : Balloon {
    // requireContext throws if the fragment is not attached, so call this only while attached.
    val context = requireContext()
    val balloonBuilder = Balloon.Builder(context).apply {
        setLayout(R.layout.popup_delivery_route_options)
        setIsVisibleArrow(false)
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        setCornerRadius(16f)
        // Binds the popup to the fragment's view lifecycle; viewLifecycleOwner throws when no view
        // exists yet.
        setLifecycleOwner(viewLifecycleOwner)
        setElevation(4)
        setMarginBottom(25)
        setMarginRight(15)
    }
    val floatingBalloon = with(balloonBuilder) {
        build()
    }
    floatingBalloon.getContentView().apply {
        findViewById<AppCompatTextView>(R.id.tv_view_route)
            .setOnClickListener {
                // Dismissing first closes the popup even if the callback navigates away or throws.
                floatingBalloon.dismiss()
                onClickViewRoute()
            }

        findViewById<AppCompatTextView>(R.id.tv_view_app_info)
            .setOnClickListener {
                floatingBalloon.dismiss()
                onClickViewAppInfo()
            }

        findViewById<AppCompatTextView>(R.id.tv_log_out)
            .setOnClickListener {
                floatingBalloon.dismiss()
                onClickLogOut()
            }
    }
    return floatingBalloon
}
