/*
 * Models one place on the in-app navigation route: its coordinates, labels, the ordered stops
 * grouped there, pickup/drop-off/redelivery flags and counts, break data and an optional node
 * point. The extension functions compare two places to tell whether a place changed and classify a
 * place as a fixed start or end location.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isPoint

data class InAppDeliveryPlaceDisplay(
                                     val groupId: String,
                                     val latitude: Double,
                                     val longitude: Double,
                                     val scheduledTs: String,
                                     val displayName: String,
                                     val locationName: String,

                                     val isHasPicksUp: Boolean = false,

                                     val isHasDropOff: Boolean = false,

                                     val isHasRedelivery: Boolean = false,

                                     val isAllSuccessful: Boolean = false,

                                     val pickupCount: Int = 0,

                                     val dropOffCount: Int = 0,

                                     val redeliveryCount: Int = 0,

                                     val isBreakTimeNode: Boolean,

                                     val breakDurationInSeconds: Long,

                                     val stops: List<NodeDeliveryDisplay>,
                                     val nodePoint: NodePoint?) {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy. Two places differing only here compare equal, and a copy resets it to 0.
     */
    var diffRemainingSeconds: Long = 0L
}
/**
 * Stops must match pairwise in order by nodeId and nodeUID, so [A, B] against [B, A] gives false.
 * The place-level checks sit inside the loop, so two places with no stops are treated as the same.
 * groupId, scheduledTs, names, isAllSuccessful and break fields are never compared.
 */
fun InAppDeliveryPlaceDisplay.isSamePlaceWith(newPlace: InAppDeliveryPlaceDisplay): Boolean {
    return if (this.stops.size == newPlace.stops.size) {
        for (i in 0 until this.stops.size) {
            val curr = this.stops[i]
            val next = newPlace.stops[i]

            if (curr.nodeId != next.nodeId)
                return false

            if (curr.nodeUID != next.nodeUID)
                return false

            if (this.isHasRedelivery != newPlace.isHasRedelivery)
                return false

            if (this.isHasPicksUp != newPlace.isHasPicksUp)
                return false

            if (this.isHasDropOff != newPlace.isHasDropOff)
                return false

            if (this.redeliveryCount != newPlace.redeliveryCount)
                return false

            if (this.dropOffCount != newPlace.dropOffCount)
                return false

            if (this.pickupCount != newPlace.pickupCount)
                return false

            if (this.nodePoint != newPlace.nodePoint)
                return false

            if (this.latitude != newPlace.latitude)
                return false

            if (this.longitude != newPlace.longitude)
                return false
        }

        true
    } else false
}

/**
 * An empty stop list gives false, so a place without stops is neither a start nor an end location.
 */
fun InAppDeliveryPlaceDisplay.isFixedLocation(): Boolean {
    return this.stops.isNotEmpty()
            && this.stops.all { item -> item.isPoint() }
}

/**
 * A null nodePoint gives false here and in isStartLocation. A non-null one makes exactly one of
 * the two true, split by isEndPoint.
 */
fun InAppDeliveryPlaceDisplay.isEndLocation(): Boolean {
    return isFixedLocation() && this.nodePoint != null
            && this.nodePoint.isEndPoint
}

fun InAppDeliveryPlaceDisplay.isStartLocation(): Boolean {
    return isFixedLocation() && this.nodePoint != null
            && !this.nodePoint.isEndPoint
}
