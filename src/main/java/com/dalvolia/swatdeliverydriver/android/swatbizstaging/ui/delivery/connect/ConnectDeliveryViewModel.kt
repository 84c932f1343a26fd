/*
 * Runs the screen that connects a driver to a delivery vehicle: it reloads the vehicle named by
 * the saved vehicle id, loads that vehicle's grouped waypoints, and performs the go-online step.
 * Both initialFetch and preValidateGoOnline go through fetchVehicleState, which stores
 * simulationId and the agent id here and in userRepository. performGoOnline and the Crashlytics
 * logging later read those fields, so a successful fetch should come before going online. Derived
 * LiveData for markers, driver name and schedule recompute whenever the vehicle or waypoints are
 * posted.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.CrashlyticsLogger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.logger.AppFlow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.logger.Logger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.DriverStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.VehicleFetchState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntSafely
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

@HiltViewModel
class ConnectDeliveryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val nodeRepository: NodeRepository,
    private val driverRepository: DriverRepository,
    private val preferences: Preferences,
    private val analyticsRepository: AnalyticsRepository,
    private val projectRepository: ProjectRepository,
    private val vehicleRepository: VehicleRepository,
    private val useCase: NavigationMapBoxUseCase,
) : BaseViewModel() {

    companion object {
        private const val KEY_VEHICLE_ID = "vehicle_id"
    }

    private val crashlyticsLogger by lazy { CrashlyticsLogger.instance }
    /**
     * Agent id from the last successful vehicle reload; null until then, and sent as-is to the
     * crash log and the go-online status log.
     */
    private var vehicleAgentId: String? = null

    /**
     * Read once at construction; 0 when the argument is absent, and that 0 is still passed to
     * every reload and go-online call.
     */
    val vehicleId: Int = savedStateHandle[KEY_VEHICLE_ID] ?: 0
    /**
     * Written by both fetchVehicleState and getWaypointByPlacesGrouped, so the later write wins;
     * in initialFetch that is the waypoint-derived value.
     */
    private var simulationId: Int = 0

    /**
     * Lazy, so it holds whatever userRepository had on first access and does not see ids stored by
     * later fetches.
     */
    val simulationID: String by lazy { userRepository.simulationId }

    private val _waypoints = MutableLiveData<List<NodeGroup>>()
    val waypoints: LiveData<List<NodeGroup>> = _waypoints.asLiveData()

    /**
     * One marker per node group, in waypoint order.
     */
    val listMarker = _waypoints.map { waypointList ->
        waypointList.map { LatLng(it.lat, it.lon) }
    }

    private val _vehicleLiveData = MutableLiveData<VehicleDisplay>()
    val vehicleLiveData = _vehicleLiveData.asLiveData()

    private val _locationUpdateLiveData = MutableLiveData<Event<Location>>()
    val locationUpdateLiveData = _locationUpdateLiveData.asLiveData()

    /**
     * Each userData emission re-subscribes to vehicle changes; a null vehicle, as set by
     * clearCache, looks up the name with an empty string.
     */
    val driverName: LiveData<String> = userRepository.userData
        .asLiveData(context = viewModelScope.coroutineContext)
        .switchMap {
            _vehicleLiveData.map { vehicleDisplay ->
                driverRepository.getDriverName(vehicleDisplay?.name ?: "")
            }
        }

    /**
     * Emits only once both a vehicle and waypoints have values. The vehicle's times are used only
     * when both are non-blank; otherwise the first and last groups' firstNodeScheduledTs are used.
     * For groups at 09:00 and 11:00 with a vehicle end time of "", the result is (09:00, 11:00);
     * no groups gives ("", "").
     */
    val schedule: LiveData<Pair<String, String>> = _vehicleLiveData.switchMap { vehicle ->
        _waypoints.map { waypoints ->
            // Without a vehicle schedule, fall back to the first and last waypoint times
            fun fallback(): Pair<String, String> {
                val firstWaypoint = waypoints.firstOrNull()?.firstNodeScheduledTs ?: ""
                val lastWaypoint = waypoints.lastOrNull()?.firstNodeScheduledTs ?: ""
                return Pair(firstWaypoint, lastWaypoint)
            }

            val startTime = vehicle?.startTime ?: ""
            val endTime = vehicle?.endTime ?: ""
            if (startTime.isNotBlank() && endTime.isNotBlank()) {
                Pair(startTime, endTime)
            } else {
                fallback()
            }
        }
    }

    /**
     * Phone loading flag; the tablet flag below is used instead when userRepository reports a
     * tablet.
     */
    private val _isShowLoading = MutableLiveData<Event<Boolean>>()
    val isShowLoading : LiveData<Event<Boolean>> = _isShowLoading

    private val _isShowSwatLoading = MutableLiveData<Event<Boolean>>()
    val isShowSwatLoading : LiveData<Event<Boolean>> = _isShowSwatLoading

    /**
     * Carries (simulationId, vehicleId) at the time of posting.
     */
    private val _navigateToDrivingDelivery = MutableLiveData<Event<Pair<Int, Int>>>()
    val navigateToDrivingDelivery = _navigateToDrivingDelivery as LiveData<Event<Pair<Int, Int>>>

    private val _errorLiveData = MutableLiveData<Event<String>>()
    val errorLiveData = _errorLiveData.asLiveData()

    /**
     * The callback runs inside the coroutine and gets false when the settings or their
     * orderHandover value are null.
     */
    fun getHandoverConfig(result: (Boolean) -> Unit) {
        viewModelScope.launchCatchException {
            result(isOrderHandOverEnabled())
        }
    }

    private suspend fun isOrderHandOverEnabled(): Boolean {
        return projectRepository.getLogisticSettings()?.orderHandover ?: false
    }

    /**
     * Loading is shown before the launch, then a 600 ms delay precedes the reload. A non-success
     * state leaves the waypoints untouched. If fetching nodes throws, the hideLoading after the
     * when is skipped.
     */
    fun initialFetch() {
        showLoading()
        viewModelScope.launchCatchException(Dispatchers.IO) {
            delay(600)
            when (val vehicleState = fetchVehicleState()) {
                is VehicleFetchState.Success -> {
                    emitVehicleData(vehicleState.data)
                    fetchNodesForVehicle()
                }
                else -> { /* no-op */ }
            }
            hideLoading()
        }
    }

    private suspend fun fetchNodesForVehicle() {
        val grouped = getWaypointByPlacesGrouped(vehicleId)
        // postValue because this runs on the IO dispatcher.
        _waypoints.postValue(grouped)
    }

    private suspend fun getWaypointByPlacesGrouped(vehicleId: Int): List<NodeGroup> {
        val nodeResource = nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId = vehicleId)
        // The underlying cause is logged to Crashlytics first; error() then raises an
        // IllegalStateException with a generic message, which ends the calling coroutine.
        if (nodeResource.isFailure) {
            nodeResource.exceptionOrNull()?.let { sendErrorLogToCrashlytics(it) }
            throw kotlin.error("Oops, something went wrong when fetching the orders")
        }
        val nodeGroup = nodeResource.getOrNull() ?: listOf()
        // The simulation id is the last path segment of the node's simulation reference
        val simulation = nodeGroup.firstOrNull()?.nodes?.firstOrNull()?.simulation
        // Takes the text after the last slash of the first node's simulation reference; no nodes
        // or no reference gives 0.
        simulationId = simulation?.substringAfterLast("/")?.toIntSafely() ?: 0
        return nodeGroup
    }

    /**
     * The location event is posted only when the vehicle reload succeeds and the immediate
     * location request returns a value.
     */
    fun preValidateGoOnline() {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            when (val vehicleState = fetchVehicleState()) {
                is VehicleFetchState.Success -> {
                    emitVehicleData(vehicleState.data)
                    val location = SwatSocketUtils.INSTANCE.requestImmediateLocation()
                    location.getOrNull()?.let { _locationUpdateLiveData.postValue(Event(it)) }
                }
                else -> { /* no-op */ }
            }
        }
    }

    /**
     * A null reload is reported as an END_SESSION driver status; both callers currently ignore
     * every non-success state.
     */
    private suspend fun fetchVehicleState(): VehicleFetchState {
        val vehicleDisplay = useCase.reloadVehicle(vehicleId.toString())
        if(vehicleDisplay != null) {
            // Same last-segment parse as for nodes, also stored in userRepository as a string.
            simulationId = vehicleDisplay.simulation.substringAfterLast("/").toIntSafely()
            userRepository.simulationId = simulationId.toString()
            vehicleAgentId = vehicleDisplay.agentId
            userRepository.setVehicleAgentId(vehicleAgentId ?: "")
            return VehicleFetchState.Success(vehicleDisplay)
        }
        return VehicleFetchState.DriverSessionStatus(Event(DriverStatus.END_SESSION))
    }

    private fun emitVehicleData(vehicle: VehicleDisplay) {
        _vehicleLiveData.postValue(vehicle)
    }

    /**
     * Inside run, vehicleId refers to the break session's own field, hence the qualified receiver:
     * a stored break is cleared only when it belongs to another vehicle. The attempt is logged
     * with the vehicle's agent id and the result with the stored vehicleAgentId.
     */
    fun performGoOnline(location: Location, vehicle: VehicleDisplay) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            preferences.breakTimeSession?.run {
                if (vehicleId != this@ConnectDeliveryViewModel.vehicleId) {
                    preferences.clearBreakSession()
                }
            }

            sendLog(AnalyticsProvider.onGoOnline(simulationId, vehicle.agentId ?: "", false))
            useCase.goOnline(this@ConnectDeliveryViewModel.vehicleId, GpsLocation(location.latitude, location.longitude))
                .also { sendLog(AnalyticsProvider.onGoOnlineStatus(simulationId, vehicleAgentId ?: "", false, it)) }
                .let {
                    // Only a true result starts GPS tracing and posts navigation to driving.
                    if (it) {
                        // Tracing is tied to viewModelScope.
                        SwatSocketUtils.INSTANCE.beginGpsTracing(viewModelScope)
                        prepareAndNavigateToDriving()
                    }
                }
        }
    }

    private fun prepareAndNavigateToDriving() {
        _navigateToDrivingDelivery.postValue(Event(Pair(simulationId, vehicleId)))
    }

    override fun onError(throwable: Throwable) {
        hideLoading()
        // Falls back from message to localizedMessage to a fixed text, so the event never carries
        // null.
        _errorLiveData.postValue(Event(throwable.message ?: throwable.localizedMessage ?: "Unknown Error"))
        sendErrorLogToCrashlytics(throwable)
    }

    private fun sendErrorLogToCrashlytics(throwable: Throwable) {
        val data = Logger.Builder()
            .error(throwable.localizedMessage ?: throwable.message)
            .vehicleId(vehicleId)
            .vehicleAgentId(vehicleAgentId)
            .simulationId(simulationId)
            .flow(AppFlow.LOGISTIC)
            .build()
            .data()
        crashlyticsLogger.logError(throwable, data)
    }

    /**
     * The check reads value, which does not yet reflect a pending postValue, so two quick calls
     * can still post true twice.
     */
    private fun showLoading(){
        if (userRepository.getIsTablet()) {
            if  (_isShowSwatLoading.value?.peekContent() != true)
                _isShowSwatLoading.postValue(Event(true))
        } else {
            if  (_isShowLoading.value?.peekContent() != true)
                _isShowLoading.postValue(Event(true))
        }
    }

    /**
     * Both flags are cleared regardless of device type.
     */
    private fun hideLoading(){
        _isShowSwatLoading.postValue(Event( false))
        _isShowLoading.postValue(Event( false))
    }

    fun cleanStartAndEndLocationIds() {
        userRepository.cleanStartAndEndLocationIds()
    }

    fun clearCache(){
        // setValue must run on the main thread; the null then flows through the derived LiveData
        // above.
        _vehicleLiveData.value = null
    }

    /**
     * Thin suspend wrapper so analytics calls run in the caller's coroutine.
     */
    private suspend fun sendLog(messages: List<AnalyticMessage>) {
        analyticsRepository.sendLog(messages)
    }
}
