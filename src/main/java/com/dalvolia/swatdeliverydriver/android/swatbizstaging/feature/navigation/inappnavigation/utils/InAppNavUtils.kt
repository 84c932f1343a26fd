/*
 * Helpers for in-app navigation that decide whether the driver's trip display has changed, turn a
 * pax list into a waypoint summary, request a Mapbox driving route and mark bookings as paid.
 * Summaries built by convertToWaypointSummaryInfo keep the full pax list in raw, which
 * getWaypointCriteria later compares to pick a WaypointCriteria. getRouteMapbox builds a
 * NavigationRoute from the pax locations and hands the result to the caller through the Retrofit
 * callback made by getRouteCallBack. adjustBookings changes pax entries in place before
 * re-wrapping each group. The only shared state is the log tag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils

import android.content.Context
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getAllBoardedPassengerCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointCriteria
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isSameAddress
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isSameAddressButDifferentSchedule
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isSameWaypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.copy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.isEmptyGroups
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isEndPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isFixedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.UUID

object InAppNavUtils {
    private const val TAG = "SWAT-ROUTE"

    /**
     * Coordinates are compared for exact equality with no tolerance. A null prev never matches,
     * because null is never equal to a latitude.
     */
    fun isSameRoutePoint(prev: Point?, next: LatLng): Boolean {
        return prev?.latitude() == next.latitude && prev?.longitude() == next.longitude
    }

    /**
     * Just Value comparison to take decision
     */
    fun isSameTrips(
        old: List<BookingsGroupedDisplay>,
        new: List<BookingsGroupedDisplay>
    ): Boolean {
        // When both lists count as empty groups, only the pause-booking flag of their first groups
        // decides the result. first() throws on an empty list, so each list must still hold at
        // least one group here.
        val isBothEmpty = old.isEmptyGroups() && new.isEmptyGroups()
        if (isBothEmpty) {
            val isPauseBookingValueEqualForBoth =
                old.first().isPauseBooking == new.first().isPauseBooking
            logD("isSameTrips (0): isPauseBookingValueEqualForBoth = $isPauseBookingValueEqualForBoth", TAG)
            return isPauseBookingValueEqualForBoth
        }

        // old and new must be same size
        if (old.count() != new.count()) {
            logD("isSameTrips (1): false", TAG)
            return false
        }

        // Only the first group's pax is inspected from here on, so changes in later groups do not
        // make the trips differ.
        val oldPax = old.first().pax
        val newPax = new.first().pax

        // size of pax must be the same
        // this will make sure: its still either part of a trip or completed trip
        if (oldPax.count() != newPax.count()) {
            logD("isSameTrips (2): false", TAG)
            return false
        }

        // Only the first pax entry is compared field by field; later entries count only through
        // the pax-count check above.
        val oldFirstWp = oldPax.first()
        val newFirstWp = newPax.first()
        // Passenger totals are summed across standard, others and wheelchair, so a changed mix
        // with the same total still matches (2+0+1 and 1+1+1 both give 3). Photos are compared by
        // count only, and null photos on both sides count as equal.
        val oldPassSum = oldFirstWp.standardSum + oldFirstWp.othersSum + oldFirstWp.wheelchairSum
        val newPassSum = newFirstWp.standardSum + newFirstWp.othersSum + newFirstWp.wheelchairSum

        logD("isSameTrips (A) | oldPassSum: $oldPassSum | newPassSum: $newPassSum, " +
            "oldTickets: ${oldFirstWp.tickets.count()} <> newTickets: ${newFirstWp.tickets.count()} ", TAG)

        // check if its same
        val isTheFirstPassengerSame =
            oldFirstWp.nodeId == newFirstWp.nodeId
                && oldFirstWp.type == newFirstWp.type
                && oldFirstWp.partialRouteIndex == newFirstWp.partialRouteIndex
                && oldFirstWp.scheduledTs == newFirstWp.scheduledTs

                && oldFirstWp.simpleLocationName == newFirstWp.simpleLocationName
                && oldFirstWp.isChecked == newFirstWp.isChecked
                && oldFirstWp.isPaid == newFirstWp.isPaid
                && oldFirstWp.isLocked == newFirstWp.isLocked

                && oldFirstWp.lat == newFirstWp.lat
                && oldFirstWp.lon == newFirstWp.lon

                && oldFirstWp.totalCostCents == newFirstWp.totalCostCents
                && oldFirstWp.totalCostFormatted == newFirstWp.totalCostFormatted
                && oldFirstWp.isCash == newFirstWp.isCash
                && oldFirstWp.remarks == newFirstWp.remarks
                && oldFirstWp.isTicketAvailable == newFirstWp.isTicketAvailable
                && oldPassSum == newPassSum

                && oldFirstWp.photos?.count() == newFirstWp.photos?.count()

                && oldFirstWp.totalPassenger == newFirstWp.totalPassenger

                && old.first().isPauseBooking == new.first().isPauseBooking

        logD("isSameTrips (3): $isTheFirstPassengerSame | oldPax: ${oldPax.count()} | newPax: ${newPax.count()}", TAG)
        return isTheFirstPassengerSame
    }

    fun getWaypointCriteria(
        old: WaypointSummaryDataInfo?,
        info: WaypointSummaryDataInfo?
    ): WaypointCriteria {
        // With nothing on either side there is no waypoint to match.
        if (old == null && info == null) return WaypointCriteria.ExactlyDifferent

        // The node type comes from the first raw entry. It is null when the summary or its raw
        // list is empty, and two nulls compare as the same type.
        val oldNodeType = old?.raw?.firstOrNull()?.type
        val newNodeType = info?.raw?.firstOrNull()?.type

        // compare old and new trip details
        val isSameNodeType: Boolean = oldNodeType == newNodeType
        // Each address and waypoint check is false while old is null, so a first summary with no
        // predecessor always ends as ExactlyDifferent.
        val isSameAddress: Boolean = old != null && old.isSameAddress(info)

        // Scheduled time difference on the same address passengers
        val isSameAddressButDifferentTimeSchedule =
            old != null && old.isSameAddressButDifferentSchedule(info)

        // Total passengers difference on the same point,
        // scheduled time, nodeType on the same address
        val isSameWaypoint: Boolean = old != null && old.isSameWaypoint(info)

        // List equality compares the raw pax entries element by element, in order.
        val isExactlySame = old?.raw == info?.raw

        // The checks run in order of strength. A matching waypoint splits on whether the raw lists
        // are equal. A matching address with the same first node type comes next, so a different
        // schedule on the same address is only reported when the node types differ.
        return if (isSameWaypoint)
            if (isExactlySame)
                WaypointCriteria.SameWaypoint
            else
                WaypointCriteria.SameWaypointButDifferentPax
        else if (isSameAddress && isSameNodeType)
            WaypointCriteria.SameWaypointAddressOnly
        else if (isSameAddressButDifferentTimeSchedule)
            WaypointCriteria.SameWaypointAddressButDifferentSchedule
        else WaypointCriteria.ExactlyDifferent
    }

    // for view to display the ticket on what route whether Pick up or drop off.
    fun convertToWaypointSummaryInfo(
        pax: List<PaxListDisplay>,
        vehicleDisplay: VehicleDisplay,
        driverName: String,
        completedPickups: Int = 0,
        failedToBoard: Int = 0
    ): WaypointSummaryDataInfo {
        // The first entry supplies the location, node id and schedule of the whole summary; pax
        // must not be empty.
        val group = pax.first()
        // Onboard counts come from pickups and offboard counts from drop-offs. For example,
        // pickups with standardSum 2 and 3 give pickupStandard = 5.
        val pickup = pax.filter { it.isPickup }
        val dropOff = pax.filter { it.isDropOff }
        // A NodePoint is attached only when the first entry is a fixed location; otherwise
        // nodePoint stays null.
        val fixedStartEndDesign= if(group.isFixedLocation()) NodePoint(
            isEndPoint = group.isEndPoint(),
            address = group.address,
            nodeId = group.nodeId,
            bookingUid = group.bookingUid
        ) else null
        // raw keeps the whole pax list unchanged so that getWaypointCriteria can later test two
        // summaries for exact equality.
        return WaypointSummaryDataInfo(
            firstNodeId = group.nodeId,
            pickupStandard = pickup.sumOf { it.standardSum },
            dropOffStandard = dropOff.sumOf { it.standardSum },
            wheelchairPickup = pickup.sumOf { it.wheelchairSum },
            wheelchairDropOff = dropOff.sumOf { it.wheelchairSum },
            othersPickupSum = pickup.sumOf { it.othersSum },
            othersDropOffSum = dropOff.sumOf { it.othersSum },
            locationName = group.simpleLocationName.orEmpty(),
            addressName = group.address.orEmpty(),
            driverName = driverName,
            scheduledTs = group.scheduledTs,
            vehicleStartTs = vehicleDisplay.startTime.orEmpty(),
            vehicleEndTs = vehicleDisplay.endTime.orEmpty(),
            boardedPassenger = pickup.getAllBoardedPassengerCount(),
            lat = group.lat,
            lon = group.lon,
            failedToBoard = failedToBoard,
            completedPickups = completedPickups,
            nodePoint = fixedStartEndDesign,
            raw = pax
        )
    }

    /**
     * Combine currentLocation & the available destinations from driver's trip
     */
    fun buildDestinationPoints(startPoint: LatLng, destinations: List<LatLng>): List<LatLng> {
        // The start point always comes first, then the destinations in their given order; start A
        // with [B, C] gives [A, B, C].
        return listOf(startPoint) + destinations
    }

    /**
     * Decide when we should start run
     */
    fun isEngineSettingsReady(settings: RoutingEngineSettingsDisplay?)
        = settings?.url.isNullOrBlank().not() && settings?.key.isNullOrBlank().not() && settings?.roadNetwork != null

    /**
     * Rebuilds the given route with a fresh RouteOptions that has a new random request id and
     * voice and banner instructions turned on. The result is a one-element list holding that
     * rebuilt route.
     */
    fun getRouteWithOptions(directionsRoute: DirectionsRoute): List<DirectionsRoute> {
        // create a follow up route builder
        val routeBuilder = RouteOptions.builder()
            .baseUrl("")
            .user("")
            .profile("")
            .geometries("")
            .accessToken("YOUR_MAPBOX_ACCESS_TOKEN")
            .requestUuid(UUID.randomUUID().toString())
            .coordinates(listOf<Point>())
            .voiceInstructions(true)
            .bannerInstructions(true)
            .build()

        return listOf(directionsRoute.toBuilder().routeOptions(routeBuilder).build())
    }

    fun getRouteMapbox(context: Context, startPoint: Point,
                       pax: List<PaxListDisplay>,
                       onRouteLoaded: ((List<DirectionsRoute>) -> Unit)?,
                       onError: () -> Unit) {
        // The first pax is passed as the destination. Point.fromLngLat takes longitude before
        // latitude. pax must not be empty.
        val destinationPoint = Point.fromLngLat(pax.first().lon, pax.first().lat)

        // First we build a server-side route to follow along
        val routeBuilder = NavigationRoute.builder(context)
            .origin(startPoint)
            .destination(destinationPoint)
            .user("mapbox")
            .language(SwatLocalizeHelper.smartLocale)
            .accessToken("YOUR_MAPBOX_ACCESS_TOKEN")
            .alternatives(true)
            .profile(DirectionsCriteria.PROFILE_DRIVING)
            .voiceUnits(DirectionsCriteria.METRIC)

        // the remaining pax locations become intermediate waypoints
        pax.takeLast(pax.count() - 1).forEach {
            // takeLast(count - 1) skips only the first pax. With three pax, pax[0] is the
            // destination and pax[1] then pax[2] are added as waypoints in list order.
            val wp =  Point.fromLngLat(it.lon, it.lat)
            routeBuilder.addWaypoint(wp)
        }

        val callBack = getRouteCallBack(
            onRouteLoaded = onRouteLoaded,
            onError
        )

        // then build and get the route on call back thread
        routeBuilder.build().getRoute(callBack)
    }

    /**
     * Turns the Retrofit response into one of two outcomes. When onRouteLoaded is null, loaded
     * routes are ignored, but errors still reach onError.
     */
    private fun getRouteCallBack(
        onRouteLoaded: ((List<DirectionsRoute>) -> Unit)?,
        onError: () -> Unit
    ) = object : Callback<DirectionsResponse> {
        override fun onResponse(
            call: Call<DirectionsResponse>,
            response: Response<DirectionsResponse>
        ) {
            // You can get the generic HTTP info about the response
            val directionsResponse =  response.body()?.routes()
            // A missing body and an empty routes list both take the error branch; the !! below
            // relies on this check.
            if (directionsResponse.isNullOrEmpty().not()) {
                onRouteLoaded?.invoke(directionsResponse!!)
            } else {
                onError.invoke()
                Timber.tag("MAPBOX-ERROR").e(response.errorBody()?.string() ?: "map error with unknown reason")
            }
        }

        // Reached when the request cannot complete, as opposed to a response without routes.
        override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
            Timber.tag("MAPBOX-ERROR").e("Error: %s", t.message)
            onError.invoke()
        }
    }

    fun adjustBookings(
        vehicleDisplay: VehicleDisplay,
        groups: List<BookingsGroupedDisplay>,
        nodeIdToBeMarked: Int?,
        markAsPaid: Boolean
    ): List<BookingsGroupedDisplay> {
        // Only the first pax with the given node id in each group is changed, and the change is
        // made on the existing object, so the caller's groups see it too. markAsPaid false also
        // clears isChecked. A null node id leaves every pax as it is.
        val newGroups = mutableListOf<BookingsGroupedDisplay>()
        groups.forEach {
            val paxDisps = it.pax

            if (nodeIdToBeMarked != null) {
                // this implementation will help to do changes in 2 places:
                paxDisps.firstOrNull { item -> item.nodeId == nodeIdToBeMarked }?.apply {
                    isPaid = markAsPaid
                    // if marked paid successfully: set isChecked to be true
                    isChecked = markAsPaid
                }
            }

            newGroups.add(it.copy(newPax = paxDisps, isPauseBooking = vehicleDisplay.isPauseBooking()))
        }
        // An empty input still yields one empty group for the vehicle, so callers never get an
        // empty list.
        if (groups.isEmpty())
            newGroups.add(BookingsGroupedDisplay.emptyPaxGrouped(vehicleDisplay.id, vehicleDisplay))
        return newGroups
    }
}
