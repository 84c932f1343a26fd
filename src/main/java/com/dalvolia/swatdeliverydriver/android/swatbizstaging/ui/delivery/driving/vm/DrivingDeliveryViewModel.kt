/*
 * Runs the in-app delivery navigation screen. It loads the vehicle's assigned stop groups and the
 * vehicle record on the IO dispatcher. It then picks a start point from the simulation setting,
 * the last GPS fix or a default, and posts an InAppDeliveryDataHolder that tells the view to start
 * routing. Shared mutable state links the calls: fetchVehicle fills vehicle and
 * routingEngineSettings, which startNavigate and getDriverName read, and startNavigate and
 * isAllowReroute both replace startLatLng. Break, end-of-job, route and loading results reach the
 * view only through LiveData, mostly wrapped in Event so each is handled once.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.GroupStopCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.InAppDeliveryDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.groupId
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.isBreakTimeNode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.isEndLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.isGroupCompleted
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.isStartLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toInAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplayAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.RoutePointUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers

/**
 * Hilt injects the view model. The only values it takes from navigation arguments are the two ids
 * read from the SavedStateHandle.
 */
@HiltViewModel
class DrivingDeliveryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val vehicleRepository: VehicleRepository,
    private val nodeRepository: NodeRepository,
    private val preferences: Preferences,
    internal val routeRepository: RouteRepository,
    private val driverRepository: DriverRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val nodeDeliveryUseCase: NodeDeliveryUseCase,
    private val settingsMapThemeUseCase: SettingsMapThemeUseCase
) : BaseViewModel() {

    /**
     * A missing saved-state entry becomes 0. That 0 is passed unchanged to every repository,
     * use-case and navigation call that uses these ids.
     */
    val simulationId = savedStateHandle.get<Int>(KEY_SIMULATION_ID) ?: 0
    val vehicleId = savedStateHandle.get<Int>(KEY_VEHICLE_ID) ?: 0

    /*
     * Live data
     * */
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = _error
    /**
     * This is not wrapped in Event, so it holds the current stop list as state.
     * updateRemainingTime reads and rewrites its value, and reset empties it.
     */
    private val _placeDisplays = MutableLiveData<List<InAppDeliveryPlaceDisplay>?>()
    val placeDisplays: LiveData<List<InAppDeliveryPlaceDisplay>?> = _placeDisplays.asLiveData()
    /**
     * Posted by fetchAllNodesGrouped with the numbered completed stops plus the stop after the
     * break group.
     */
    private val _breakModeLiveData = MutableLiveData<Event<List<GroupStopCoordinate>>>()
    val breakModeLiveData: LiveData<Event<List<GroupStopCoordinate>>> =
        _breakModeLiveData.asLiveData()
    /**
     * Receives the outcome of onSubmitEndBreak and endOfJobChecking whenever that outcome is not a
     * return to route selection.
     */
    private val _breakResultLiveData = MutableLiveData<Event<NodeOrderStateResult>>()
    val breakResultLiveData: LiveData<Event<NodeOrderStateResult>> =
        _breakResultLiveData.asLiveData()
    /**
     * The current stop. startNavigate posts it before each navigation, and updateRemainingTime
     * reposts it when its remaining-time difference changes.
     */
    private val _placeDisplayLiveData =
        MutableLiveData<Event<InAppDeliveryPlaceDisplay>>()
    val placeDisplay: LiveData<Event<InAppDeliveryPlaceDisplay>> =
        _placeDisplayLiveData.asLiveData()

    /**
     * isJobsDone posts both true and false here. The break and end-of-job flows only ever post
     * true.
     */
    private val _onJobsDoneLiveData = MutableLiveData<Event<Boolean>>()
    val onJobsDoneLiveData: LiveData<Event<Boolean>> =
        _onJobsDoneLiveData.asLiveData()
    private val _serverStatusLiveData = MutableLiveData<Event<Boolean>>()
    val serverStatusLiveData: LiveData<Event<Boolean>> = _serverStatusLiveData.asLiveData()

    private val _isShowSwatLoading = MutableLiveData<Event<Boolean>>()
    val isShowSwatLoading: LiveData<Event<Boolean>> = _isShowSwatLoading.asLiveData()

    /**
     * Carries the data holder built by startNavigate. Each value is one request for the view to
     * start navigating to a stop.
     */
    private val _navigateLiveData: MutableLiveData<Event<InAppDeliveryDataHolder>> =
        MutableLiveData()
    val navigateLiveData: LiveData<Event<InAppDeliveryDataHolder>> =
        _navigateLiveData.asLiveData()

    private var cameraPosition: CameraPosition? = null

    /**
     * The destination of the last route request sent through the proxy. getRouteProxy compares
     * against it to skip repeated requests, and reset clears it so the next request always goes
     * through.
     */
    var currentNextPoint: Point? = null

    /**
     * Null until fetchVehicle succeeds and again after onCleared. reloadVehicleNodes does nothing
     * while it is null, and getDriverName uses its name as the fallback.
     */
    private var vehicle: VehicleDisplay? = null

    /**
     * This is set only when the fetched vehicle has routing engine settings. Until then it is
     * empty, and the route comes from the route proxy or Mapbox.
     */
    private var routingEngineSettings = RoutingEngineSettingsDisplay()

    private val _showAppInfoLiveData: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    val showAppInfoLiveData: LiveData<Event<Unit>> =
        _showAppInfoLiveData.asLiveData()

    private val _showViewOnlyDeliveryPoint: MutableLiveData<Event<NodeDeliveryDisplayAccess>> =
        MutableLiveData()
    val showViewOnlyDeliveryPoint: LiveData<Event<NodeDeliveryDisplayAccess>> =
        _showViewOnlyDeliveryPoint.asLiveData()

    private val _showRouteOverview: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    val showRouteOverview: LiveData<Event<Unit>> =
        _showRouteOverview.asLiveData()

    /**
     * Holds vehicleId, simulationId and the target group id, in that order.
     */
    private val _navigateToDeliveryPoint: MutableLiveData<Event<Triple<Int, Int, String>>> =
        MutableLiveData()
    val navigateToDeliveryPoint: LiveData<Event<Triple<Int, Int, String>>> =
        _navigateToDeliveryPoint.asLiveData()

    /**
     * Prefers the localized message, then the plain message, then an empty string. It always hides
     * the loading indicator so a failed call does not leave it showing.
     */
    override fun onError(throwable: Throwable) {
        _error.postValue(Event(throwable.localizedMessage ?: (throwable.message ?: "")))
        isShowSwatLoading(false)
    }

    /**
     * Starts at the companion defaults. startNavigate replaces it with the simulation point or the
     * last GPS fix, and isAllowReroute may replace it through its callback.
     */
    private var startLatLng: LatLng = LatLng(DEFAULT_LOCATION_LAT, DEFAULT_LOCATION_LNG)

    /*
     *  Public functions
     * */
    fun initialFetch(preferredGroupId: String?) {
        // Does all loading on the IO dispatcher. Results reach the view only through posted
        // LiveData values.
        launchCatchException(context = viewModelScope, dispatcher = Dispatchers.IO) {
            getData(preferredGroupId)
        }
    }

    /**
     * Runs synchronously. The flag is true exactly when a simulation point is configured, and that
     * point is passed along with it.
     */
    fun getShouldRunSimulation(callback: (simulationPoint: LatLng?, shouldSimulate: Boolean) -> Unit) {
        val simlatlng = settingsMapThemeUseCase.navSimulationPoint()
        callback.invoke(simlatlng, simlatlng != null)
    }

    fun setAndSaveCameraPosition(cameraPosition: CameraPosition?) {
        this.cameraPosition = cameraPosition
    }

    /**
     * Stops are fetched before the vehicle, but both finish before startNavigate. That order lets
     * the holder carry the vehicle's routing settings and lets the driver name fall back to the
     * vehicle name.
     */
    private suspend fun getData(preferredGroupId: String?) {
        val displays = fetchNodesForVehicle(preferredGroupId)
        vehicle = fetchVehicle()

        // With no assigned stop groups it returns before isJobsDone. No onJobsDone event is posted
        // and nothing navigates.
        val first = displays.firstOrNull(); if (displays.isEmpty() || first == null) return

        // Navigates only while the local grouped nodes are non-empty. Otherwise isJobsDone has
        // already posted true and nothing else happens.
        val isJobsDone = isJobsDone(); if (!isJobsDone) return startNavigate(getDriverName(), first)
    }

    /**
     * Refetches the vehicle so changed routing engine settings take effect, then navigates again
     * to the given stop without refetching stops.
     */
    fun reloadVehicle(currentPlaceDisplay: InAppDeliveryPlaceDisplay) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            vehicle = fetchVehicle()
            startNavigate(getDriverName(), currentPlaceDisplay)
        }
    }

    fun reloadVehicleNodes(groupId: String?) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            // Returns without navigating until the vehicle has been fetched.
            if (vehicle == null) return@launchCatchException
            // A null or empty groupId applies no filter, so this navigates to the first of all
            // assigned groups.
            val displays = fetchNodesForVehicle(groupId).firstOrNull() ?: return@launchCatchException

            startNavigate(getDriverName(), displays)
        }
    }

    /**
     * Ends a break in three steps: auto-mark the break group, move to the next stop, then check
     * which stops remain. Either outcome is posted to the view.
     */
    fun onSubmitEndBreak(groupId: String) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            val autoMarkPointResponse = nodeDeliveryUseCase.autoMarkPoint(groupId)
            // Any other result ends the flow here without clearing the break session or posting
            // anything.
            if (autoMarkPointResponse !is NodeOrderStateResult.AutoMarkPointAsSuccess) return@launchCatchException

            val nextStop = nodeDeliveryUseCase.proceedNextStop(
                currentGroupId = groupId,
                currentVehicleId = vehicleId,
                simulationId = simulationId
            )

            // Returning to route selection means every job is done. The break session is cleared
            // on this path as well.
            if (nextStop is NodeOrderStateResult.GoBackToSelectDeliveryRoute) {
                _onJobsDoneLiveData.postValue(Event(true))
                preferences.clearBreakSession()
                return@launchCatchException
            }

            // Only the GoBackToSelectDeliveryRoute case of proceedNextStop is acted on. What gets
            // posted from here on comes from this remaining-stops check.
            val stopAvailable = nodeDeliveryUseCase.checkNodeLeftAvailable(vehicleId)

            when (stopAvailable) {
                is NodeOrderStateResult.ErrorRequiredToNextStop -> {
                    _breakResultLiveData.postValue(Event(stopAvailable))
                }
                is NodeOrderStateResult.GoBackToSelectDeliveryRoute -> {
                    _onJobsDoneLiveData.postValue(Event(true))
                }
                else -> _breakResultLiveData.postValue(Event(stopAvailable))
            }
            // Runs after either branch of the when, so the break session is cleared whenever a
            // result was posted.
            preferences.clearBreakSession()
        }
    }

    /**
     * Posts true to onJobsDone when the use case says to return to route selection. Any other
     * result, including errors the use case returns, goes to breakResultLiveData.
     */
    fun endOfJobChecking() {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            nodeDeliveryUseCase.preferEndJobIfPossible(vehicleId).also {
                if (it is NodeOrderStateResult.GoBackToSelectDeliveryRoute) {
                    _onJobsDoneLiveData.postValue(Event(true))
                } else {
                    _breakResultLiveData.postValue(Event(it))
                }
            }
        }
    }

    /*
     * Private functions
     * */
    private suspend fun checkGroupedNodes() =
        nodeRepository.getNodesGroupedByVehicleIdLocal(vehicleId).getOrNull().orEmpty()

    /**
     * Uses the local grouped nodes only, so no network call is made. A failed read counts as no
     * nodes and therefore as jobs done.
     */
    private suspend fun isJobsDone(): Boolean {
        val checked = checkGroupedNodes().isEmpty()
        _onJobsDoneLiveData.postValue(Event(checked))
        return checked
    }

    /**
     * The tracing is started in viewModelScope, so it is tied to this view model's lifetime.
     */
    fun startTrackingGPS() {
        SwatSocketUtils.INSTANCE.beginGpsTracing(viewModelScope)
    }

    fun setServerStatus(connected: Boolean) {
        _serverStatusLiveData.postValue(Event(connected))
    }

    /**
     * Numbers the stops for the break map. Completed non-break groups come first, in server order,
     * numbered from 1. The group right after breakGroupId follows as an incomplete stop with the
     * next number. For example, three completed groups get 1 to 3 and the upcoming stop gets 4.
     */
    fun fetchAllNodesGrouped(breakGroupId: String) {
        launchCatchException(viewModelScope) {
            var fetchNodesGroupedRemote =
                nodeRepository.getNodesGroupedRemote(vehicleId).getOrNull().orEmpty()
            var count = 1

            val listIteration = mutableListOf<GroupStopCoordinate>()

            val lastCheckPoint = fetchNodesGroupedRemote.filter { it.isGroupCompleted() && !it.isBreakTimeNode() }

            // Each completed stop records the completion time of its group's first node.
            for (item in lastCheckPoint) {
                GroupStopCoordinate(
                    isBreakNode = false,
                    latLng = LatLng(item.lat, item.lon),
                    isCompleted = true,
                    number = count++,
                    scheduledTs = item.firstNodeScheduledTs,
                    lastCompletedServiceAt = item.nodes.first().completedServiceAt
                ).also {
                    listIteration.add(it)
                }
            }

            // The stop after the break group is shown as the upcoming, not yet active, stop
            fetchNodesGroupedRemote.find {
                it.groupId() == breakGroupId
            }?.let {
                // indexOf matches the first equal group. Adding 1 gives the next index, and
                // getOrNull yields null when the break group is last, so no upcoming stop is
                // added.
                fetchNodesGroupedRemote.indexOf(it) + 1
            }?.let {
                fetchNodesGroupedRemote.getOrNull(it)
            }?.also {
                GroupStopCoordinate(
                    isBreakNode = false,
                    latLng = LatLng(it.lat, it.lon),
                    isCompleted = false,
                    number = count++,
                    scheduledTs = it.firstNodeScheduledTs,
                    lastCompletedServiceAt = null
                ).also {
                    listIteration.add(it)
                }
            }

            // Posted even when empty, for example when the remote fetch fails and the list falls
            // back to empty.
            _breakModeLiveData.postValue(Event(listIteration))
        }
    }

    /**
     * Reads assigned groups from the remote source only. A failed fetch yields an empty list.
     * Stored start and end node ids are overwritten for each matching group, so the last match in
     * list order wins.
     */
    private suspend fun fetchAssignedNodeGroupForVehicles(
        currentVehicleId: Int, preferredGroupId: String?
    ): List<InAppDeliveryPlaceDisplay> {
        var fetchNodesGroupedRemote = nodeRepository.getAssignedNodesGroupedOnlyRemote(currentVehicleId).getOrNull().orEmpty()

        // A null or empty preferred id keeps every group. Otherwise only groups whose groupId
        // equals it remain, in their original order.
        if (!preferredGroupId.isNullOrEmpty()) {
            fetchNodesGroupedRemote = fetchNodesGroupedRemote.filter {
                preferredGroupId == it.groupId()
            }
        }

        val mapResult = mutableListOf<InAppDeliveryPlaceDisplay>()
        for (nodeGroup in fetchNodesGroupedRemote) {
            val display = nodeGroup.toInAppDeliveryPlaceDisplay()
            val startLocation = nodeGroup.isStartLocation()
            val endLocation = nodeGroup.isEndLocation()

            if (startLocation) {
                preferences.startLocationPointNodeId = nodeGroup.firstNodeId.toString()
            }

            if (endLocation) {
                preferences.endLocationPointNodeId = nodeGroup.firstNodeId.toString()
            }
            mapResult.add(display)
        }
        return mapResult
    }

    /**
     * The start point comes from the simulation point first, then the last GPS fix. With neither,
     * the previous startLatLng is kept, which is the default coordinates on the first run.
     */
    private fun startNavigate(driverName: String, placeDisplay: InAppDeliveryPlaceDisplay) {

        val simu = settingsMapThemeUseCase.navSimulationPoint()

        if (simu != null) {
            startLatLng = simu
        } else {
            SwatSocketUtils.INSTANCE.gpsLastLocation?.run {
                startLatLng = LatLng(latitude, longitude)
            }
        }

        // Point.fromLngLat takes longitude first, unlike LatLng.
        val currentLocation = Point.fromLngLat(startLatLng.longitude, startLatLng.latitude)

        InAppDeliveryDataHolder(
            driverName = driverName,
            startPoint = currentLocation,
            routeSettings = routingEngineSettings,
            placesToStop = placeDisplay
        ).also {
            // The current stop is posted before the navigation request. Both are posted values, so
            // they can be sent from the IO dispatcher.
            _placeDisplayLiveData.postValue(Event(placeDisplay))
            _navigateLiveData.postValue(Event(it))
        }
    }

    /**
     * Posts only a non-empty result, so an empty or failed fetch leaves the previously shown stop
     * list in place.
     */
    private suspend fun fetchNodesForVehicle(preferredGroupId: String?): List<InAppDeliveryPlaceDisplay> {
        val placeDisplays = fetchAssignedNodeGroupForVehicles(vehicleId, preferredGroupId)

        if (placeDisplays.isNotEmpty()) {
            _placeDisplays.postValue(placeDisplays)
        }

        return placeDisplays
    }

    /**
     * Returns null when the fetch fails. routingEngineSettings is replaced only when the vehicle
     * has settings, so a vehicle without them keeps the earlier value.
     */
    private suspend fun fetchVehicle(): VehicleDisplay? {
        return vehicleRepository.getVehicle(vehicleId).getOrNull()?.toDisplay()?.also {
            it.routingEngineSettings?.run {
                routingEngineSettings = RoutingEngineSettingsDisplay(
                    key = key,
                    profile = profile,
                    roadNetwork = roadNetwork,
                    url = url,
                    disableCurbForDestinationNavigation = disableCurbForDestinationNavigation
                )
            }
        }
    }

    /**
     * Checks the off-route point against startLatLng. The helper may move startLatLng to a new
     * point through the callback.
     */
    fun isAllowReroute(offRoutePoint: Point): Boolean {
        return RoutePointUtils.isAllowReroute(offRoutePoint, startLatLng) {
            startLatLng = it
        }
    }

    fun isShowSwatLoading(isShow: Boolean) {
        _isShowSwatLoading.postValue(Event(isShow))
    }

    /**
     * Computes how many seconds ahead of schedule the driver will arrive: seconds until the
     * scheduled time minus the route's remaining seconds. For example, 600 s to the scheduled time
     * and 420 s of route left gives 180. A negative value means late.
     */
    fun updateRemainingTime(
        placeDisplay: InAppDeliveryPlaceDisplay,
        remainingSeconds: Double
    ) {
        val scheduledTime = DateTimeHelper.parseApiTime(placeDisplay.scheduledTs)
        val currentTime = Calendar.getInstance().time
        val diff = scheduledTime.time - currentTime.time
        val diffMinute =
            TimeUnit.MILLISECONDS.toSeconds(diff) - remainingSeconds.roundToLong()

        // toMutableList copies the list but not its elements, so the apply below changes the same
        // object held by the current LiveData value.
        val list = _placeDisplays.value?.toMutableList()

        // Only the first stop is updated, and it is reposted only when the value changed, which
        // avoids an event on every progress tick. The value assignment must run on the main
        // thread.
        if (!list.isNullOrEmpty()) {
            if (list.first().diffRemainingSeconds != diffMinute) {
                list[0].apply {
                    diffRemainingSeconds = diffMinute
                }
                _placeDisplayLiveData.postValue(Event(list.first()))
                _placeDisplays.value = list
            }
        }
    }

    /**
     * This and the next three methods set values directly, so they must be called on the main
     * thread. Each emits a one-shot navigation event.
     */
    fun showViewOnlyDeliveryPoint(viewMode: ViewMode) {
        _showViewOnlyDeliveryPoint.value =
            Event(NodeDeliveryDisplayAccess(vehicleId, simulationId, viewMode))
    }

    fun showRouteOverview() {
        _showRouteOverview.value = Event(Unit)
    }

    fun showAppInfo() {
        _showAppInfoLiveData.value = Event(Unit)
    }

    fun navigateToDeliveryPoint(groupId: String) {
        _navigateToDeliveryPoint.value = Event(Triple(vehicleId, simulationId, groupId))
    }

    /**
     * Drops the cached vehicle, so a later reloadVehicleNodes cannot navigate until a fetch sets
     * it again.
     */
    override fun onCleared() {
        vehicle = null
        super.onCleared()
    }

    /**
     * Must run on the main thread. Clearing currentNextPoint lets the next getRoute call request a
     * route even to the same destination.
     */
    fun reset() {
        _placeDisplays.value = emptyList()
        currentNextPoint = null
    }

    /**
     * Only the proxy step applies the same-destination check. When the fallback runs, its failures
     * are reported through onError.
     */
    fun getRoute(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onSuccess: (List<DirectionsRoute>) -> Unit,
        onSameRoute: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Falls back to OSRM routing when the route proxy fails
        this.getRouteProxy(vehicleId.toString(), waypoints, engineSettings, onSuccess, onSameRoute) {
            getRouteOsrm(waypoints, engineSettings, onSuccess, onError)
        }
    }

    private fun getRouteProxy(
        vehicleId: String,
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onSuccess: (List<DirectionsRoute>) -> Unit,
        onSameRoute: () -> Unit,
        onError: (String) -> Unit
    ) {
        // waypoints must be non-empty. Only its last entry is compared with the previous request.
        val lastWayPoint = waypoints.last()

        var isAllow = false

        // A new route is requested when latitude or longitude differs from the last requested
        // destination. If neither changes, onSameRoute is called instead.
        if (currentNextPoint != null) {
            if (currentNextPoint!!.latitude() != lastWayPoint.latitude ||
                currentNextPoint!!.longitude() != lastWayPoint.longitude) {
                currentNextPoint = Point.fromLngLat(lastWayPoint.longitude, lastWayPoint.latitude)
                isAllow = true
            }
        } else {
            currentNextPoint = Point.fromLngLat(lastWayPoint.longitude, lastWayPoint.latitude)
            isAllow = true
        }

        // With an unchanged destination, onSameRoute runs synchronously on the caller's thread and
        // no request is made. For example, a previous destination of (1.0, 2.0) and a new last
        // waypoint of (1.0, 2.0) skip the request.
        if (!isAllow) return onSameRoute.invoke()

        // The request runs on the IO dispatcher through the getRouteProxy variant that takes this
        // view model first. When called from getRoute, its onError is the OSRM fallback.
        launchCatchException(
            context = viewModelScope,
            dispatcher = Dispatchers.IO,
            block = { getRouteProxy(this@DrivingDeliveryViewModel, waypoints, engineSettings, vehicleId, onSuccess, onError) }
        )
    }

    /**
     * Has no destination check, so every call starts a request on the IO dispatcher.
     */
    private fun getRouteOsrm(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onSuccess: (List<DirectionsRoute>) -> Unit,
        onError: (String) -> Unit
    ) {
        launchCatchException(
            context = viewModelScope,
            dispatcher = Dispatchers.IO,
            block = { getRouteOsrm(this@DrivingDeliveryViewModel, waypoints, engineSettings, onSuccess, onError) }
        )
    }

    /**
     * Sends the messages through analyticsRepository in viewModelScope. Failures go through the
     * same exception handling as the other launches.
     */
    fun sendLog(messages: List<AnalyticMessage>) {
        launchCatchException(context = viewModelScope) {
            analyticsRepository.sendLog(messages)
        }
    }

    /**
     * The fallback passed to the repository is the vehicle name, or "unknown driver" when the
     * vehicle is null or its name is empty.
     */
    private fun getDriverName(): String =
        driverRepository.getDriverName(defaultNameIfEmpty = vehicle?.name.orEmpty().ifEmpty { "unknown driver" })

    /**
     * The keys must match the argument names used when opening this screen. The default
     * coordinates are used only until a simulation point or GPS fix is known.
     */
    companion object {
        private const val KEY_VEHICLE_ID = "vehicle_id"
        private const val KEY_SIMULATION_ID = "simulation_id"
        private const val DEFAULT_LOCATION_LAT = 1.29027
        private const val DEFAULT_LOCATION_LNG = 103.851959
    }
}
