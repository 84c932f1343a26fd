/*
 * Holds a trip's grouped stops with two flags that each subtype fixes differently: InitialTrip
 * always skips node detection, NewTrip lets the caller choose, and Redundant has no stops with
 * both flags true.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay

/**
 * stops is nullable in every subtype, so readers must handle null, not only for Redundant.
 */
sealed class TripResult(
    val stops: List<BookingsGroupedDisplay>?,
    val skipNodeDetection: Boolean,
    val isSameTrips: Boolean
) {
    class InitialTrip(
        stops: List<BookingsGroupedDisplay>?,
        isSameTrips: Boolean
    ) : TripResult(stops, skipNodeDetection = true, isSameTrips)

    class NewTrip(
        stops: List<BookingsGroupedDisplay>?,
        skipNodeDetection: Boolean,
        isSameTrips: Boolean
    ) : TripResult(stops, skipNodeDetection, isSameTrips)

    /**
     * Trip result without stops.
     */
    object Redundant : TripResult(null, true, true)
}
