/*
 * Builds the tablet variant of the options menu with the same Balloon settings as the
 * delivery-point popup, but inflates the tablet navigation layout. Each of the three rows
 * dismisses the popup and then runs its callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R

inline fun Fragment.popupDrivingDeliveryMenuForTablet(
    noinline onClickViewRoute : () -> Unit = {},
    noinline onClickViewAppInfo : () -> Unit = {},
    noinline onClickLogOut : () -> Unit = {}
) : Balloon {
    val context = requireContext()
    val balloonBuilder = Balloon.Builder(context).apply {
        // This layout must contain tv_view_route, tv_view_app_info and tv_log_out. If one is
        // missing, findViewById returns null and attaching its listener fails at runtime.
        setLayout(R.layout.popup_navigation_delivery_for_tablet)
        setIsVisibleArrow(false)
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        setCornerRadius(16f)
        // viewLifecycleOwner requires the fragment's view to exist, so build this after
        // onCreateView.
        setLifecycleOwner(viewLifecycleOwner)
        setElevation(4)
        setMarginBottom(25)
        setMarginRight(15)
    }
    val floatingBalloon = with(balloonBuilder) {
        build()
    }
    // Listeners go on the content view of the built balloon, so the returned instance is the one
    // that reacts to taps.
    floatingBalloon.getContentView().apply {
        findViewById<AppCompatTextView>(R.id.tv_view_route)
            .setOnClickListener {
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
