/*
 * Formats the place's scheduledTs through DateTimeHelper.parseTime; the timestamp is read on each
 * call, not when the object is constructed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

class ScheduledTimeFormatter(private val place: InAppDeliveryPlaceDisplay) : () -> String {
    override fun invoke(): String {
        return DateTimeHelper.parseTime(place.scheduledTs)
    }
}
