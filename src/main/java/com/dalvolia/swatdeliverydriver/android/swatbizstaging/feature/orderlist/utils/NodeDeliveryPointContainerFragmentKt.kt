/*
 * Builds and returns a popup menu for this fragment, styled as a fixed 242-wide rounded card with
 * no arrow. The single option calls onTransferOrders and then closes the popup, and any dismissal
 * calls onDismissed. Showing the popup is left to the caller.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.utils

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.PopupOrderListLogisticBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener

fun NodeDeliveryPointContainerFragment.createOptionsMenuLogistic(
    onTransferOrders: () -> Unit = {},
    onDismissed: () -> Unit = {}
): Balloon {
    val view = PopupOrderListLogisticBinding.inflate(layoutInflater)
    val balloon = Balloon.Builder(requireContext()).apply {
        setLayout(view.root)
        setIsVisibleArrow(false)
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        setCornerRadius(16f)
        // Ties the popup to the fragment's view lifecycle rather than the fragment itself.
        setLifecycleOwner(viewLifecycleOwner)
        setElevation(4)
        setMarginBottom(16)
        setMarginRight(16)
        setMinWidth(242)
        setMaxWidth(242)
    }.build()

    // Debounced click: ignores repeated taps within 500 ms
    val listener = SingleClickListener(500L)
    view.tvTrfOrders.setOnClickListener(listener)
    // The action is attached after the listener is set on the view; this works because both refer
    // to the same listener object.
    listener.consume {
        onTransferOrders()
        // Dismissing here also fires the dismiss listener below, so onDismissed runs after every
        // transfer tap as well.
        balloon.dismiss()
    }

    balloon.setOnBalloonDismissListener {
        onDismissed()
    }

    return balloon
}
