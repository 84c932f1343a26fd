/*
 * Drives the passenger navigation screen by reloading the vehicle and its grouped stops through
 * the use case, comparing them with the stops already on screen, and posting each outcome as an
 * Event on LiveData that the screen observes. Route requests go out only when the final
 * destination point changes; otherwise a SameRoute result is posted. Submitting end locations
 * records the trips in PaxHistoryManager and then reloads with the end-location flag, which starts
 * a trip review once no stop groups remain. currentNextPoint, currentVehicleDisplay and
 * initialFetch persist across calls until dispose resets them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.TripResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.WrapperWaypointInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.route.RouteDetector2
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils.InAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxHistoryManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.routeEngineSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toListCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.copy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.isEmptyGroups
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

/**
 * Hilt supplies the three dependencies. useCase is internal, so other code in the same module can
 * call it directly.
 */
@HiltViewModel
class InAppNavigationPassengerViewModel @Inject constructor(
    internal val useCase: InAppNavigationPassengerUseCase,
    private val tripsCashCollector: TripsCashCollector,
    private val settingsMapThemeUseCase: SettingsMapThemeUseCase,
) : BaseViewModel() {

    /**
     * Holds the destination of the last route request. When it is null, the next getRoute call
     * counts as a first request and always fetches a route.
     */
    var currentNextPoint: Point? = null
    /**
     * Set by each successful vehicle reload in getData and cleared by dispose.
     */
    private var currentVehicleDisplay: VehicleDisplay? = null

    private val _flagEnableDriverToPauseBooking = MutableLiveData<Boolean>()
    val flagEnableDriverToPauseBooking = _flagEnableDriverToPauseBooking.asLiveData()

    /**
     * Carries InitialTrip, NewTrip or Redundant, depending on how the reloaded stops compare with
     * the old ones.
     */
    private val _tripLiveData = MutableLiveData<Event<TripResult>>()
    val tripLiveData = _tripLiveData.asLiveData()

    private val _geofenceData = MutableLiveData<Event<Geofence>>()
    val geofenceData: LiveData<Event<Geofence>> = _geofenceData.asLiveData()

    private val _tripReviewLiveData = MutableLiveData<Event<Boolean>>()
    val tripReviewLiveData = _tripReviewLiveData.asLiveData()

    private val _submitFixedLocationError = MutableLiveData<Event<Unit>>()
    val submitFixedLocationError = _submitFixedLocationError.asLiveData()

    /**
     * Internal, so helpers elsewhere in the module can post waypoint summaries to it.
     */
    internal val _waypointSummaryInfoLiveData = MutableLiveData<Event<WrapperWaypointInfo>>()
    val waypointSummaryInfoLiveData = _waypointSummaryInfoLiveData.asLiveData()

    private val _directionsRouteLiveData = MutableLiveData<Event<InAppNavRoutesResult>>()
    val directionsRouteLiveData = _directionsRouteLiveData.asLiveData()

    private val _pauseEventLiveData = MutableLiveData<Event<Boolean>>()
    val pauseEventLiveData = _pauseEventLiveData.asLiveData()

    private val _errorLiveData = MutableLiveData<Event<String>>()
    val errorLiveData = _errorLiveData.asLiveData()

    /**
     * Stays true until getData posts its first InitialTrip. dispose sets it back to true, so the
     * next vehicle session starts with an initial trip again.
     */
    private var initialFetch: Boolean = true

    //SUPPORTIVE
    fun initTripSession(vehicleId: Int) {
        // Both history stores are keyed by the vehicle, so trips recorded later by
        // submitEndLocation belong to this vehicle's session.
        PaxHistoryManager.initSession(vehicleId)
        tripsCashCollector.initSession(vehicleId)
    }

    //SETTINGS
    fun getShouldRunSimulation(callback: (LatLng?, Boolean) -> Unit) {
        val result = settingsMapThemeUseCase.navSimulationPoint()
        // Simulation is on only when a simulation point is configured, so the callback receives
        // either the point and true, or null and false.
        val mockRoute = (result != null)
        callback(result, mockRoute)
    }

    fun getMaxETADifference(callback: (Long) -> Unit) {
        viewModelScope.launchCatchException {
            val result = useCase.maxETADifference()
            // This nested launch is not awaited, so the callback below can run before
            // getMaxETADifferenceCoroutine has finished.
            launchCatchException(Dispatchers.Main) {
                getMaxETADifferenceCoroutine()
            }
            callback(result)
        }
    }

    /**
     * Kept only in memory. It survives configuration changes with the ViewModel but is lost when
     * the ViewModel is cleared.
     */
    private var cameraPosition: CameraPosition? = null
    fun setAndSaveCameraPosition(cameraPosition: CameraPosition?) {
        this.cameraPosition = cameraPosition
    }

    fun getSavedCameraPosition(): CameraPosition? = cameraPosition

    //BASIC INFO
    fun getEnableDriverPauseBooking() {
        viewModelScope.launchCatchException {
            val result = useCase.enableDriverPauseBooking()
            // postValue lets the result arrive from whichever thread the use case finishes on.
            _flagEnableDriverToPauseBooking.postValue(result)
        }
    }

    fun getDriverName(defaultName: String) = useCase.getDriverName(defaultName)

    fun sendLog(body: List<AnalyticMessage>) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            useCase.sendLog(body)
        }
    }

    //-------------------- MAIN MENU UPDATES --------------------
    fun getWaypointsSummaryInfo(
        inAppDisplay: BookingsGroupedDisplay,
        isTablet: Boolean,
        detection: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>
    ) {
        // On tablets the summary is built from the detection event alone, and inAppDisplay is not
        // used.
        if (isTablet) {
            setTabletWaypointsSummaryInfo(detection)
            return
        }

        logD("getWaypointsSummaryInfo", "SWAT-CALL")
        viewModelScope.launchCatchException {
            getWaypointsSummaryInfoCoroutine(inAppDisplay, detection)
        }
    }

    private fun setTabletWaypointsSummaryInfo(detection: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>) {
        logD("setTabletWaypointsSummaryInfo", "SWAT-CALL")
        viewModelScope.launchCatchException(Dispatchers.IO) {
            setTabletWaypointsSummaryInfoCoroutine(detection)
        }
    }

    fun getGeofence() {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            // A failed Result becomes null here and nothing is posted, so observers are not told
            // about the failure.
            val result = useCase.getGeofence().getOrNull()
            if (result != null) _geofenceData.postValue(Event(result))
        }
    }

    fun validateVehicleTripSession(vehicleId: Int) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            reviewTrips(vehicleId)
        }
    }

    /**
     * Shared by validateVehicleTripSession and the end-location branch of getData. The use case's
     * boolean is posted unchanged.
     */
    private suspend fun reviewTrips(vehicleId: Int) {
        val result = useCase.fetchAndCollectTripSession(vehicleId)
        _tripReviewLiveData.postValue(Event(result))
    }

    //-------------------- MAIN MAPBOX ROUTING --------------------
    fun getRoute(
        context: Context,
        vehicleId: Int,
        startPoint: LatLng,
        pax: List<PaxListDisplay>,
        engineSettings: RoutingEngineSettingsDisplay
    ) {
        // The pax order is kept, so the last pax becomes the last waypoint and points.last() below
        // is the final destination.
        val waypointCoordinates = pax.map { LatLng(it.lat, it.lon) }
        val points = InAppNavUtils.buildDestinationPoints(startPoint, waypointCoordinates)

        val latLngNextPoint = points.last()
        // Three outcomes are possible: null for the first request, true when the destination
        // moved, false when it did not. Only false stops the fetch. For example, a first call to A
        // gives null and fetches, a repeat call to A gives false and posts SameRoute, and a later
        // call to B gives true and fetches.
        val isRouteChanged = when {
            currentNextPoint == null -> {
                // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
                currentNextPoint = Point.fromLngLat(
                    latLngNextPoint.longitude,
                    latLngNextPoint.latitude
                )
                null
            }
            !InAppNavUtils.isSameRoutePoint(currentNextPoint, latLngNextPoint) -> {
                currentNextPoint = Point.fromLngLat(
                    latLngNextPoint.longitude,
                    latLngNextPoint.latitude
                )
                //Destination changed
                true
            }
            else -> {
                false
            }
        }

        // Compared with false explicitly because isRouteChanged is a nullable Boolean. Here null
        // must still proceed to a fetch.
        if (isRouteChanged == false) {
            logD("getRoute isRouteChanged: $isRouteChanged", "SWAT-CALL-ROUTE")
            postDirectionRoutes(InAppNavRoutesResult.SameRoute)
            return
        } // else continue

        // currentNextPoint has already been updated at this point, before the request is sent on
        // the IO dispatcher.
        viewModelScope.launchCatchException(Dispatchers.IO) {
            this@InAppNavigationPassengerViewModel.getRouteCoroutine(
                points,
                engineSettings,
                vehicleId,
                context,
                startPoint,
                pax
            )
        }
    }

    /**
     * Asks the use case for an OSRM route first. A null result falls back to the Mapbox engine,
     * whose results arrive through callbacks rather than through this function.
     */
    internal suspend fun getRouteOsrm(
        context: Context,
        startPoint: LatLng,
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        pax: List<PaxListDisplay>
    ) {
        val points = waypoints.toListCoordinate()
        // The display-level engine settings are mapped into the form the OSRM request expects.
        val settings = engineSettings.routeEngineSettings()
        val result = useCase.routeOsrm(points, settings)
        if (result != null) {
            //transform to it's regular routes
            val osrmResponseGroup = result.routes()
            // Only the first route in the OSRM response is used.
            val firstRoute = osrmResponseGroup.first()
            val fastestRoute = InAppNavUtils.getRouteWithOptions(firstRoute)
            logD("Route OSRM Success", "SWAT-CALL-ROUTE")
            val mapboxResult = InAppNavRoutesResult.Success(fastestRoute)
            postDirectionRoutes(mapboxResult)
        } else {
            logD("Route OSRM FAILED ==> USE DEFAULT MAPBOX", "SWAT-CALL-ROUTE")
            //Fallback to MAPBOX Engine
            val startPointMapbox = Point.fromLngLat(startPoint.longitude, startPoint.latitude)
            // The fallback routes from the start point through the pax list rather than the
            // prepared waypoints. Its success and failure are handled by the two callback objects
            // built around this view model.
            InAppNavUtils.getRouteMapbox(
                context,
                startPointMapbox,
                pax,
                GetRouteOsrmSuccess(this), // run callback function
                GetRouteOsrmFailure(this)
            )
        }
    }

    fun postDirectionRoutes(result: InAppNavRoutesResult) {
        // Uses postValue, so it can be called from IO coroutines and from the routing callbacks.
        _directionsRouteLiveData.postValue(Event(result))
    }

    //-------------------- END OF MAIN ROUTING --------------------

    fun pauseOrResumeBooking(
        simulationId: Int,
        vehicleDisplay: VehicleDisplay,
        pause: Boolean
    ) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            useCase.pauseOrResumeBooking(
                simulationId,
                vehicleDisplay.id,
                vehicleDisplay.agentId.orEmpty(),
                pause
            )
            // The pause event and analytics log are sent only after the use case call returns
            // without throwing. sendLog then starts its own IO coroutine.
            _pauseEventLiveData.postValue(Event(pause))
            sendLog(AnalyticsProvider.onPauseBookingState(pause))
        }
    }

    override fun onError(throwable: Throwable) {
        // Falls back from the localized message to the raw message and then to fixed text, so
        // observers always receive a non-null string.
        _errorLiveData.postValue(Event(throwable.localizedMessage ?: throwable.message ?: "Unknown Error"))
    }

    fun fetchData(
        oldStops: List<BookingsGroupedDisplay>,
        from: String,
        nodeIdToBeMarked: Int? = null,
        markAsPaid: Boolean = false
    ) {
        // The from value is passed on as the flag, so the value FLAG_END_LOCATION triggers the
        // end-location handling in getData.
        reloadNodes(oldStops, from, nodeIdToBeMarked, markAsPaid)
    }

    fun reloadVehicle(
        currentTrips: List<BookingsGroupedDisplay>,
        vehicleId: Int
    ) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            val newVehicleUpdate = useCase.reloadVehicle(vehicleId)
            // A null vehicle is treated as not paused.
            val isPaused = newVehicleUpdate?.isPauseBooking() ?: false

            // Only the pause state is refreshed. Each group keeps its existing pax, which are
            // passed back in as newPax.
            val adjustedStops = currentTrips.map {
                it.copy(
                    newPax = it.pax,
                    isPauseBooking = isPaused
                )
            }
            // Passes true in the position where getData passes its skipNodeDetection result, so
            // this update skips node detection.
            val tripResult = TripResult.NewTrip(adjustedStops, true, false)

            _tripLiveData.postValue(Event(tripResult))
        }
    }

    fun reloadNodes(
        oldStops: List<BookingsGroupedDisplay>,
        flag: String,
        nodeIdToBeMarked: Int? = null,
        markAsPaid: Boolean = false
    ) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            getData(oldStops, flag, nodeIdToBeMarked, markAsPaid)
        }
    }

    /**
     * With old pax present, returns true as soon as any one of their trips is in local history;
     * the loop stops at the first match, so existCount is at most 1. With no old pax it returns
     * initialFetch. getData calls it only after initialFetch has become false, so from there it
     * returns false. Any exception, including a null bookingUid hitting !!, makes it return true.
     */
    private fun skipNodeDetection(allOldPax: List<PaxListDisplay>): Boolean {
        try {
            //DISABLE NODE_COMPLETION DETECTION IF EXIST TRIPS ID IN LOCAL HISTORY
            if (allOldPax.isNotEmpty()) {
                var existCount = 0
                for (pax in allOldPax) {
                    if (PaxHistoryManager.didContainsTrip(pax.bookingUid!!, pax.type)) {
                        existCount++
                        break
                    }
                }
                return (existCount > 0)
            } else {
                //PER VEHICLE NAV SESSION
                return initialFetch
            }
        } catch (e: Exception) {
            return true
        }
    }

    private suspend fun getFinalStops(
        vehicleDisplay: VehicleDisplay,
        nodeIdToBeMarked: Int? = null,
        markAsPaid: Boolean = false,
    ): List<BookingsGroupedDisplay> {
        val vehicleId = vehicleDisplay.id

        // The pax are reloaded in grouped form for this vehicle. adjustBookings then applies the
        // optional node marking and paid flag to produce the final stops.
        val paxList = useCase.reloadPaxInGrouped(vehicleId, vehicleDisplay)

        return InAppNavUtils.adjustBookings(
            vehicleDisplay,
            paxList,
            nodeIdToBeMarked,
            markAsPaid
        )
    }

    private suspend fun getData(
        oldStops: List<BookingsGroupedDisplay>,
        flag: String,
        nodeIdToBeMarked: Int? = null,
        markAsPaid: Boolean = false
    ) {
        logD("getData from: $flag", "SWAT-CALL-FETCH")
        // oldStops must not be empty, because first() throws otherwise. The vehicle id comes from
        // the first group.
        val oldTripsDisplay = oldStops.first()
        val vehicleId = oldTripsDisplay.vehicleId
        // If the vehicle cannot be reloaded, getData ends here without posting anything.
        val vehicleDisplay = useCase.reloadVehicle(vehicleId) ?: return
        currentVehicleDisplay = vehicleDisplay

        val newStops: List<BookingsGroupedDisplay> =
            getFinalStops(
                vehicleDisplay,
                nodeIdToBeMarked,
                markAsPaid
            )
        val allOldPax = oldStops.flatMap { it.pax }
        // Computed up front, although only the non-initial branch below uses it.
        val unchangedTrips = InAppNavUtils.isSameTrips(oldStops, newStops)//Compare to paxLists
        // After an end-location submit that leaves no stop groups, a trip review is started
        // instead of a trip update, and tripLiveData gets nothing.
        if (flag == FLAG_END_LOCATION && newStops.isEmptyGroups()) {
            reviewTrips(vehicleDisplay.id)
        } else {
            // The first fetch is always posted as InitialTrip, whether or not the stops changed.
            // The flag is then cleared, so every later fetch is compared with the old stops.
            if (initialFetch) {
                _tripLiveData.postValue(Event(TripResult.InitialTrip(newStops, false)))
                initialFetch = false
            } else {//Not initial
                if (!unchangedTrips) {
                    logD("tripLiveData NEW TRIPS, proceed!", "SWAT-CALL-FETCH")
                    // The skip decision looks at the old pax, not the new ones.
                    val skipNodeDetection = skipNodeDetection(allOldPax)
                    val tripResult = TripResult.NewTrip(newStops, skipNodeDetection, false)
                    _tripLiveData.postValue(Event(tripResult))
                } else { //No stop changes, skip!
                    logD("tripLiveData is same trips and redundant!", "SWAT-CALL-FETCH")
                    // Redundant is still posted, so observers can tell that the fetch completed
                    // with no changes.
                    _tripLiveData.postValue(Event(TripResult.Redundant))
                }
            }
        }
    }

    //---------------------------------------------------------
    // POST DATA TO SERVER NOTIFY TRIP COMPLETE
    //---------------------------------------------------------
    fun submitEndLocation(oldStops: List<BookingsGroupedDisplay>, data: List<PaxListDisplay>) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            // Only a true result counts as success. A false result posts the error event below
            // instead.
            val isSubmitted = useCase.submitNodePoint(data)
            if (isSubmitted) {
                data.forEach {
                    // Pax with a null bookingUid are not recorded, so they can never make
                    // skipNodeDetection return true.
                    it.bookingUid?.let { uid -> PaxHistoryManager.recordSubmittedTrip(uid, it.type) }
                }

                // Reloads with the end-location flag. If this leaves no groups, getData starts the
                // trip review.
                getData(oldStops, FLAG_END_LOCATION)
            } else {
                _submitFixedLocationError.postValue(Event(Unit))
            }
        }
    }

    /**
     * Restores the starting state for a new vehicle session. Coroutines already launched are not
     * cancelled and may still post results afterwards.
     */
    fun dispose() {
        currentNextPoint = null
        currentVehicleDisplay = null
        initialFetch = true
    }

    companion object {
        /**
         * Compared by string equality in getData, which is where the end-location handling is
         * chosen.
         */
        private const val FLAG_END_LOCATION = "end-location"
    }
}
