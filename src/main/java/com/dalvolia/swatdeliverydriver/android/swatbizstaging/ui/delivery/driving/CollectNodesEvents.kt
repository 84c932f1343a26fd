/*
 * Suspends while collecting node events, reloading the vehicle nodes for the current active group
 * on every event, whatever it holds.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

suspend fun DrivingDeliveryFragment.collectNodesEvents() {
  middleware.nodesEvents().collect { event ->
    viewModel.reloadVehicleNodes(groupId = currentActiveGroupId)
  }
}
