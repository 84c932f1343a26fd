/*
 * Drives the screen that puts a driver's vehicle online for the passenger flow. It loads the
 * vehicle, its waypoints and pricing on background coroutines and publishes results through
 * LiveData, most of it wrapped in Event. A typical order is fetchData, then preValidateGoOnline,
 * which emits the device location, then performGoOnline, which starts tracking services and posts
 * the navigation event. Route, geofence and booking helpers feed the map and the passenger list.
 * Vehicle id, simulation id and agent id are shared state that the fetches fill in and the error
 * log reads.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.CrashlyticsLogger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.groupId
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.paxDisplayCollection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapBoxRoutesRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.services.FloatingViewService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.DriverStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.VehicleFetchState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntSafely
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.Pair

/**
 * Every dependency is injected by Hilt, and the vehicle id comes from the navigation arguments in
 * SavedStateHandle.
 */
@HiltViewModel
class ConnectPassengerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val pricingRepository: PricingRepository,
    private val preferences: Preferences,
    private val useCase: NavigationMapBoxUseCase,
    private val paxUseCase: PaxListUseCase,
    private val routeOverviewUseCase: RouteOverviewUseCase,
    private val inAppNavUseCase: InAppNavigationPassengerUseCase,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    /**
     * A missing key gives 0, while a present but non-numeric string makes toInt throw during
     * construction.
     */
    val vehicleId: Int =
        savedStateHandle.get<String>(KEY_VEHICLE_ID)?.toInt() ?: 0

    /**
     * Stays 0 until fetchVehicleState succeeds, and later feeds the driving navigation event,
     * analytics and crash logs.
     */
    var simulationId: Int = 0
        private set

    /**
     * Null until the first successful vehicle fetch, so crash logs report "not set yet" before
     * then.
     */
    private var vehicleAgentId: String? = null

    /**
     * fetchData returns at once whenever allowRequest() refuses, so rapid repeat calls do not
     * restart loading.
     */
    private val fetchDebounce = Throttler(5000L)

    private val crashlyticsLogger by lazy { CrashlyticsLogger.instance }

    private val _waypoints = MutableLiveData<List<Node>>()
    val waypoints = _waypoints.asLiveData()

    private val _error = MutableLiveData<Event<Throwable>>()
    val errorLiveData = _error.asLiveData()

    /**
     * Null waypoint lists become empty, and a node without coordinates is placed at 0.0, 0.0.
     */
    val listMarker = _waypoints.map {
        it.orEmpty().map { node ->
            LatLng(node.lat ?: 0.0, node.lon ?: 0.0)
        }
    }

    private val _vehicleLiveData = MutableLiveData<VehicleDisplay>()
    val vehicleLiveData = _vehicleLiveData.asLiveData()

    private val _driverName = MutableLiveData<Event<String>>()
    val driverName = _driverName.asLiveData()

    /**
     * switchMap rebuilds the waypoint mapping on each vehicle emission. Vehicle start and end
     * times win only when both are non-blank, so start "08:00" with a blank end falls back to the
     * first waypoint's scheduledTs for both values. A null vehicle, as posted by clearCache, also
     * takes the fallback.
     */
    val schedule = _vehicleLiveData.switchMap { vehicleDisplay ->
        _waypoints.map {
            val startTime = vehicleDisplay?.startTime.orEmpty()
            val endTime = vehicleDisplay?.endTime.orEmpty()
            if (startTime.isNotBlank() && endTime.isNotBlank()) {
                return@map Pair(startTime, endTime)
            }
            val schedule = it?.firstOrNull()?.scheduledTs.orEmpty()
            Pair(schedule, it?.firstOrNull()?.scheduledTs.orEmpty())
        }
    }

    /**
     * Phones use this indicator, and tablets use _isShowSwatLoading, chosen in showLoading.
     */
    private val _isShowLoading = MutableLiveData<Event<Boolean>>()
    val isShowLoading: LiveData<Event<Boolean>> = _isShowLoading

    private val _isShowSwatLoading = MutableLiveData<Event<Boolean>>()
    val isShowSwatLoading: LiveData<Event<Boolean>> = _isShowSwatLoading
    private val _driverStatus = MutableLiveData<Event<DriverStatus>>()
    val driverStatus = _driverStatus.asLiveData()

    private val _navigateToDriving = MutableLiveData<Event<Pair<String, VehicleDisplay>>>()
    val navigateToDriving = _navigateToDriving.asLiveData()

    private val _locationUpdateLiveData = MutableLiveData<Event<Location>>()
    val locationUpdateLiveData = _locationUpdateLiveData.asLiveData()

    private val _geofenceData = MutableLiveData<Event<Geofence?>>()
    val geofenceData = _geofenceData.asLiveData()

    private val _directionRoutes = MutableLiveData<Event<MapRoutesResult>>()
    val directionRoutes = _directionRoutes.asLiveData()

    /**
     * Vehicle id and pricing are handled before the vehicle fetch. Waypoints and driver info load
     * only on VehicleFetchState.Success, and a missing vehicle instead emits END_SESSION through
     * driverStatus.
     */
    fun fetchData() {
        if (!fetchDebounce.allowRequest()) return
        showLoading()
        launchCatchException(context = Dispatchers.IO) {
            userRepository.setVehicleId(vehicleId.toString())
            fetchPricingInfo()

            val result = fetchVehicleState()
            if (result is VehicleFetchState.Success) emitVehicleData(result.data)
            else if (result is VehicleFetchState.DriverSessionStatus) emitDriverStatus(result.event)

            // fetchNodesForVehicle receives true, so the status this path emits is always OFFLINE,
            // whatever the vehicle's inUse value.
            when (result) {
                is VehicleFetchState.Success -> fetchNodesForVehicle(result.data, true)
                else -> { /* Do nothing */
                }
            }

            hideLoading()
        }
    }

    /**
     * Posts true only when the current value is not already true, so an indicator already showing
     * is not posted again.
     */
    private fun showLoading() {
        if (userRepository.getIsTablet()) {
            if (_isShowSwatLoading.value?.peekContent() != true) {
                _isShowSwatLoading.postValue(Event(true))
            }
        } else {
            if (_isShowLoading.value?.peekContent() != true) {
                _isShowLoading.postValue(Event(true))
            }
        }

    }

    /**
     * Clears both indicators whatever showLoading chose, so callers need not know the device type.
     */
    fun hideLoading() {
        _isShowSwatLoading.postValue(Event(false))
        _isShowLoading.postValue(Event(false))
    }

    /**
     * The loading indicator is left showing here. performGoOnline clears it through hideLoading
     * when it finishes.
     */
    fun preValidateGoOnline() {
        showSwatLoading()
        launchCatchException(context = Dispatchers.IO) {
            val result = fetchVehicleState()
            if (result is VehicleFetchState.Success) emitVehicleData(result.data)
            else if (result is VehicleFetchState.DriverSessionStatus) emitDriverStatus(result.event)

            if (result is VehicleFetchState.Success) {
                // A null result emits nothing, so observers get no location event when none is
                // available.
                val locationUpdate = SwatSocketUtils.INSTANCE.requestImmediateLocation().getOrNull()
                locationUpdate?.let {
                    _locationUpdateLiveData.postValue(Event(it))
                }
            }
        }
    }

    /**
     * Two analytics entries bracket the goOnline request. The first takes the agent id from the
     * passed vehicle, the second from the id stored by the last fetch.
     */
    fun performGoOnline(location: Location, vehicle: VehicleDisplay, context: Context) {
        launchCatchException(context = Dispatchers.IO) {
            sendLog(AnalyticsProvider.onGoOnline(simulationId, vehicle.agentId ?: "", true))
           val isOnline= useCase.goOnline(
                vehicleId, GpsLocation(location.latitude, location.longitude)
            )
            sendLog(AnalyticsProvider.onGoOnlineStatus(simulationId,vehicleAgentId ?: "", true,isOnline))

            // Only after the server accepts going online are GPS tracing, the socket service, the
            // floating view and polling started, and navigation follows them after a one-second
            // delay. When it is rejected, the method only hides loading.
            if(isOnline){
                SwatSocketUtils.INSTANCE.beginGpsTracing(viewModelScope)
                SwatSocketUtils.INSTANCE.startSocketService(context,vehicleId)
                FloatingViewService.startService(context)

                SwatPollingUtils.INSTANCE.startPolling(vehicleId)

                delay(1000)
                prepareAndNavigateToDriving(vehicle)
            }

            hideLoading()

        }
    }

    /**
     * Must run before anything that reads simulationId or vehicleAgentId, because it sets both
     * fields and mirrors them into userRepository.
     */
    private suspend fun fetchVehicleState(): VehicleFetchState {
        // A null vehicle means no active session, and the state is reported as END_SESSION without
        // touching the stored ids.
        val vehicle = useCase.reloadVehicle(vehicleId.toString()) ?: return VehicleFetchState.DriverSessionStatus(Event(
            DriverStatus.END_SESSION))

        // simulation id is the last path segment of the simulation reference
        simulationId = vehicle.simulation.substringAfterLast("/").toIntSafely()
        // For a reference such as "sim/42" the line above yields 42. A reference without "/" is
        // parsed whole, and a non-numeric tail gives 0.
        userRepository.simulationId = simulationId.toString()

        // Kept in a field for crash logs and also stored in the repository as an empty string when
        // null.
        vehicleAgentId = vehicle.agentId
        userRepository.setVehicleAgentId(vehicle.agentId.orEmpty())
        return VehicleFetchState.Success(vehicle)
    }

    private fun emitVehicleData(vehicleData: VehicleDisplay?) {
        _vehicleLiveData.postValue(vehicleData)
    }

    private fun emitDriverStatus(driverStatus: Event<DriverStatus>) {
        _driverStatus.postValue(driverStatus)
    }

    /**
     * Waypoints are posted before the driver name and status.
     */
    private suspend fun fetchNodesForVehicle(vehicle: VehicleDisplay, keepDriverStatusOffline: Boolean) {
        fetchAndProcessWaypoints(vehicleId.toString())
        updateDriverInfo(vehicle, keepDriverStatusOffline)
    }

    private suspend fun fetchAndProcessWaypoints(vehicleId: String) {
        // The groups are joined in order into one list, so [A, B] and [C] give [A, B, C]. No
        // groups posts an empty list.
        val nodeGrouped = useCase.reloadNodesGrouped(vehicleId, false)

        val waypoints =
            nodeGrouped.map { item -> item.nodes }.fold(mutableListOf<Node>()) { accu, next ->
                accu.addAll(next)
                accu
            }
        _waypoints.postValue(waypoints)
    }

    /**
     * Posts the display name and the derived status, and also returns the status.
     */
    private fun updateDriverInfo(vehicle: VehicleDisplay, keepDriverStatusOffline: Boolean): DriverStatus {
        emitDriverName(vehicle)

        val status = validateDriverStatus(vehicle.inUse, keepDriverStatusOffline)
        _driverStatus.postValue(Event(status))

        return status
    }

    private fun prepareAndNavigateToDriving(
        vehicleData: VehicleDisplay,
    ) {
        _navigateToDriving.postValue(Event(Pair(simulationId.toString(), vehicleData)))
    }

    private fun emitDriverName(vehicle: VehicleDisplay?) {
        val name = useCase.getDriverName(vehicle?.name.orEmpty())
        _driverName.postValue(Event(name))
    }

    /**
     * The offline flag overrides the vehicle state. Otherwise "disabled" maps to ON_BREAK, and
     * every other value, null included, maps to DRIVING.
     */
    private fun validateDriverStatus(state: String?, keepDriverStatusOffline: Boolean): DriverStatus =
        if (keepDriverStatusOffline) DriverStatus.OFFLINE
        else when (state) {
            "disabled" -> DriverStatus.ON_BREAK
            else -> DriverStatus.DRIVING
        }

    /**
     * An empty pricing id skips the request. A non-numeric one makes toInt throw inside the
     * launching coroutine. The returned configs are not used here.
     */
    private suspend fun fetchPricingInfo() {
        val pricingId = preferences.pricingId
        if (pricingId.isNotEmpty()) {
            pricingRepository.getPricingTicketConfigsRemote(pricingId.toInt())
        }
    }


    /**
     * Each call builds a new repository over a copy of the routes list, and every callback result
     * is posted as its own event.
     */
    fun fetchDirectionsRoute(navigationRoute: List<NavigationRoute>) {
        launchCatchException(
            context = Dispatchers.IO
        ) {
            MapBoxRoutesRepositoryImpl(navigationRoute.toMutableList()).getDirectionRoutes {
                _directionRoutes.postValue(Event(it))
            }
        }
    }

    /**
     * A null route list posts nothing, so observers see no change.
     */
    private fun renderRoutes(directionsRoute: List<DirectionsRoute>?) {
        if (directionsRoute != null) {
            val result = MapRoutesResult.Success(directionsRoute)
            _directionRoutes.postValue(Event(result))
        }
    }

    /**
     * The route is fetched on IO, then a child coroutine on Main either renders it or calls
     * onError with an empty message when the result is null.
     */
    fun getRouteProxy(
        vehicleId: String, waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = routeOverviewUseCase.getRouteProxy(vehicleId, waypoints, engineSettings)
            this@launch.launch(Dispatchers.Main) {
                if (result != null) {
                    renderRoutes(result.routes())
                } else {
                    onError("")
                }
            }
        }
    }

    /**
     * Same flow as getRouteProxy, except the vehicle id is not sent.
     */
    fun getRouteOsrm(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = routeOverviewUseCase.getRouteOsrm(waypoints, engineSettings)
            this@launch.launch(Dispatchers.Main) {
                if (result != null) {
                    renderRoutes(result.routes())
                } else {
                    onError("")
                }
            }
        }
    }

    /**
     * A failed Result posts an Event holding null, so observers must treat null as no geofence,
     * not as an error.
     */
    fun getGeofence() {
        launchCatchException(context = Dispatchers.IO) {
            val geofenceResult = useCase.getGeofence()
            val geofence = geofenceResult.getOrNull()
            _geofenceData.postValue(Event(geofence))
        }
    }

    /**
     * Unlike showLoading, this always uses the tablet indicator, whatever the device type.
     */
    private fun showSwatLoading() {
        if (_isShowSwatLoading.value?.peekContent() != true) {
            _isShowSwatLoading.postValue(Event(true))
        }
    }


    /**
     * Builds one BookingsGroupedDisplay per node group, converting its nodes to passenger displays
     * with the ticket configs, the vehicle's agent id and the coordinates grouped by booking uid.
     */
    fun ensureHasBookings(vehicle: VehicleDisplay, result: (BookingsWrapper) -> Unit) {
        launchCatchException(context = Dispatchers.IO) {
            val nodeGroups = useCase.reloadNodesGrouped(vehicleId.toString(), false)
            val bookingsGroup = mutableListOf<BookingsGroupedDisplay>()

            val configs = paxUseCase.getTicketConfigs().orEmpty()

            nodeGroups.forEach { nodeGrouped ->
                val groupId = nodeGrouped.groupId()
                val nodes = nodeGrouped.nodes
                // This local shadows the vehicleAgentId field and comes from the passed vehicle,
                // not from the last fetch.
                val vehicleAgentId = vehicle.agentId.orEmpty()
                val nodeCoordinates =
                    inAppNavUseCase.nodeCoordinatesGroupByBookingUid(nodeGrouped.nodes)
                val bookings = nodes.paxDisplayCollection(configs, vehicleAgentId, nodeCoordinates)
                bookingsGroup += BookingsGroupedDisplay(
                    groupId, vehicleId, vehicle, bookings
                )
            }

            // With no node groups, a single empty placeholder group is added, so the callback
            // never receives an empty wrapper.
            if (nodeGroups.isEmpty()) {
                bookingsGroup += BookingsGroupedDisplay.emptyPaxGrouped(vehicleId, vehicle)
            }

            // The callback runs on Main as a child of the current coroutine, so it can touch views
            // directly.
            launchCatchException(this, Dispatchers.Main) {
                result(BookingsWrapper(bookingsGroup))
            }
        }
    }

    /**
     * A suspend function, so callers must already be inside a coroutine, as performGoOnline is.
     */
    suspend fun sendLog(messages: List<AnalyticMessage>) {
        analyticsRepository.sendLog(messages)
    }

    /**
     * Uses value rather than postValue, so it must run on the main thread. The nulls reach
     * schedule and listMarker, which handle them.
     */
    fun clearCache() {
        _vehicleLiveData.value = null
        _waypoints.value = null
    }


    override fun onError(throwable: Throwable) {
        // The launching block may stop before its own hideLoading.
        hideLoading()
        // The throwable is posted as an event for the UI before it is logged.
        _error.postValue(Event(throwable))
        sendErrorLogToCrashlytics(throwable)
    }
    /**
     * Builds a JSON payload with the error text, vehicle id, agent id, simulation id and the fixed
     * flow name "passenger". Before the first successful fetch it records agent id "not set yet"
     * and simulation id 0.
     */
    private fun sendErrorLogToCrashlytics(throwable: Throwable){
        val customData = JSONObject().apply {
            put("error", throwable.localizedMessage ?: throwable.message)
            put("vehicle-id", vehicleId)
            put("vehicle-agent-id", vehicleAgentId ?: "not set yet")
            put("simulation-id", simulationId)
            put("flow","passenger")
        }
        crashlyticsLogger.logError(throwable,customData.toString())
    }

    companion object {
        /**
         * Must match the argument key used when navigating to this screen, or vehicleId falls back
         * to 0.
         */
        private const val KEY_VEHICLE_ID = "vehicle_id"
    }
}
