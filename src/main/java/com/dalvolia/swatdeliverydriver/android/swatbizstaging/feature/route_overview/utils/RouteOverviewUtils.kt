/*
 * Builds the route overview's options popup as a Balloon whose content is an inflated logistics
 * layout. The balloon is built first, then the local setup extension applies the visibility and
 * enabled flags and wires each item's click handler. Those handlers dismiss that same balloon
 * instance, so it must exist before setup runs. The caller gets the configured balloon back and
 * decides where to show it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.utils

import androidx.core.view.isVisible
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding.PopupRouteOverviewLogisticsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener

fun RouteOverviewFragment.createOptionsMenu(
    hideTransferOrdersButton: Boolean = false,
    disableTransferOrdersButton: Boolean = false,
    hideReceiveOrdersButton: Boolean = false,
    onTransferOrders: () -> Unit = {},
    onReceiveOrders: () -> Unit = {},
    onSettings: () -> Unit = {},
    onDismissed: () -> Unit = {},
): Balloon {
    val binding = PopupRouteOverviewLogisticsBinding.inflate(layoutInflater)

    val balloon = Balloon.Builder(requireContext()).apply {
        setLayout(binding.root)
        setIsVisibleArrow(false)
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        setCornerRadius(16f)
        // Tying the balloon to the view lifecycle rather than the fragment's lets it follow the
        // view, which can be destroyed while the fragment lives on.
        setLifecycleOwner(viewLifecycleOwner)
        setElevation(4)
        setMarginBottom(16)
        setMarginRight(16)
        // Equal minimum and maximum fix the popup width at 242.
        setMinWidth(242)
        setMaxWidth(242)
    }.build()

    fun Balloon.setup(
    ) = with(binding) {
        tvTrfOrders.isVisible = !hideTransferOrdersButton
        // Hiding and disabling are independent, so a disabled transfer item stays visible but
        // greyed.
        tvTrfOrders.isEnabled = !disableTransferOrdersButton
        tvReceiveOrders.isVisible = !hideReceiveOrdersButton

        // Each menu item runs its action and then closes the popup
        val trfOrdersListener = SingleClickListener(500L)
        tvTrfOrders.setOnClickListener(trfOrdersListener)
        trfOrdersListener.consume {
            onTransferOrders()
            balloon.dismiss()
        }

        val receiveOrdersListener = SingleClickListener(500L)
        tvReceiveOrders.setOnClickListener(receiveOrdersListener)
        receiveOrdersListener.consume {
            onReceiveOrders()
            balloon.dismiss()
        }

        val settingsListener = SingleClickListener(500L)
        tvSettings.setOnClickListener(settingsListener)
        settingsListener.consume {
            onSettings()
            balloon.dismiss()
        }

        // The dismiss listener sits on the same balloon the item handlers dismiss, so onDismissed
        // also runs after every item action.
        setOnBalloonDismissListener { onDismissed() }
    }

    balloon.setup()

    return balloon
}
