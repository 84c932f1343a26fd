/*
 * Function object that readies the driving screen for a route through the given fragment. If the
 * route yields a last destination, the map symbols are cleared and a destination marker is added.
 * Logging, hiding the loading indicator and dismissing the order list then run at once.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import androidx.lifecycle.lifecycleScope
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.lastDestination
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartNavigationAction(
    private val directionsRoute: DirectionsRoute,
    private val fragment: DrivingDeliveryFragment
    ) : () -> Unit {
    override fun invoke() {
        lastDestination(directionsRoute)?.also { goal->
            fragment.clearSymbols("startNavigation")
            fragment.addDestinationSymbol(goal)
        }
        // Switch to the driving camera after a short delay
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The view's lifecycleScope cancels this coroutine if the view is destroyed within the
            // second, so the camera switch is then skipped.
            delay(1000)
            fragment.setDrivingModeCamera()
        }
        fragment.viewModel.sendLog(AnalyticsProvider.onReceivesRoutes())
        fragment.viewModel.isShowSwatLoading(false)
        fragment.dismissOrderList()
    }
}
