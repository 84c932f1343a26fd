package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet

import androidx.recyclerview.widget.DiffUtil
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.isSamePlaceWith

/**
 * A stop group keeps its row while its group id stays; the row is redrawn when its stops, counts
 * or position change, or when the remaining time changes (it is kept outside equals).
 */
object WaypointsDrivingDiffUtil : DiffUtil.ItemCallback<InAppDeliveryPlaceDisplay>() {
    override fun areItemsTheSame(oldItem: InAppDeliveryPlaceDisplay, newItem: InAppDeliveryPlaceDisplay): Boolean =
        oldItem.groupId == newItem.groupId

    override fun areContentsTheSame(oldItem: InAppDeliveryPlaceDisplay, newItem: InAppDeliveryPlaceDisplay): Boolean =
        oldItem.isSamePlaceWith(newItem) &&
            oldItem.scheduledTs == newItem.scheduledTs &&
            oldItem.diffRemainingSeconds == newItem.diffRemainingSeconds
}
