package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.RequireUpdateStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.ResponseResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.DataFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.DataOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Order
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login.QueryResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.userRepository as legacyUserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {

    private val _logout = MutableLiveData<Event<Unit>>()
    val logout: LiveData<Event<Unit>> = _logout

    val userLiveData: LiveData<UserData?> =
        userRepository.userData.asLiveData(viewModelScope.coroutineContext)

    private val _requireUpdate = MutableLiveData<Event<RequireUpdateStatus?>>()
    val requireUpdate: LiveData<Event<RequireUpdateStatus?>> = _requireUpdate

    var paxPreviewPoint: VehicleDestinationPoint? = null

    init {
        viewModelScope.launchCatchException(
            Dispatchers.IO
        ) {
            // postValue is required here because this block runs on Dispatchers.IO, where setting
            // value directly would throw.
            _requireUpdate.postValue(Event(companyRepository.versionStatus()))
        }
    }

    fun preInit(userId: ((Int?) -> Unit)) {
        viewModelScope.launchCatchException {
            // Reads only the current value of the user data once, so the callback gets null when
            // no user data has been loaded yet.
            userId(userRepository.userData.value?.data?.id)
        }
    }

    override fun onCleared() {
        // Releases the repository listener when this view model is cleared.
        userRepository.removeListener()
        super.onCleared()
    }

    fun performLogout() {
        viewModelScope.launchCatchException {
            // The cache is cleared before the logout event is emitted, so observers reacting to it
            // never see cached settings.
            settingsRepository.clearCache()
            _logout.value = Event(Unit)
        }
    }

    fun clearCached() {
        viewModelScope.launchCatchException {
            settingsRepository.clearCache()
        }
    }

    fun sendLog(body: List<AnalyticMessage>) {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsRepository.sendLog(body)
        }
    }

    fun setIsTablet(isTablet: Boolean) {
        userRepository.setIsTablet(isTablet)
    }

    /**
     * Each call returns a new LiveData and starts a new fetch. It holds no value until the IO
     * fetch posts its result.
     */
    fun getVehicleCars(): MutableLiveData<List<VehicleRoute>>  {
        val data = MutableLiveData<List<VehicleRoute>>()

        viewModelScope.launchCatchException(Dispatchers.IO) {
            data.postValue(userRepository.getCarsVehicleWithWaypoints())
        }
        return data
    }

    // Legacy passenger navigation (ui/navigation/NavigationMapboxFragment and the
    // ui/paxlist/PaxlistFragment it opens), served by the legacy repository (P.userRepository).

    /**
     * The vehicle's route after updateTripInfo (data null when it has no nodes left); null when
     * its nodes could not be loaded.
     */
    val routeLiveData = MutableLiveData<ResponseResult<VehicleRoute>?>()

    /**
     * The route's first stop after updateTripInfo; null when the route has no stops left.
     */
    val firstDestinationLiveData = MutableLiveData<VehicleDestinationPoint?>()

    /**
     * The answer to sendSuccessOrders / sendFailedPickUpOrders: success, or an error text.
     */
    val sendDataResultLiveData = MutableLiveData<QueryResult?>()

    /**
     * True asks the legacy screens to show the vehicle's route map.
     */
    val viewRouteLiveData = MutableLiveData<Boolean>()

    /**
     * Loads the [vehicle]'s nodes in [status] and publishes its route and first stop.
     */
    fun updateTripInfo(vehicle: String, status: String) {
        launchCatchException(viewModelScope, Dispatchers.IO, { routeLiveData.postValue(null) }) {
            if (legacyUserRepository.getNodesListByVehicle(vehicle, status) == null) {
                routeLiveData.postValue(null)
                return@launchCatchException
            }
            val route = legacyUserRepository.getTripListByVehicle(vehicle)
            routeLiveData.postValue(ResponseResult(route))
            firstDestinationLiveData.postValue(route?.waypointsByPlace?.firstOrNull())
        }
    }

    /**
     * Reports each of [orders] as completed, one request per waypoint.
     */
    fun sendSuccessOrders(orders: List<Waypoint>) {
        launchCatchException(viewModelScope, Dispatchers.IO, ::onSendFailed) {
            val answers = orders.map {
                legacyUserRepository.sendSuccessOrder(it.toCompletedOrder())
            }
            sendDataResultLiveData.postValue(answers.toQueryResult())
        }
    }

    /**
     * Reports the bookings of [orders] (pick-ups) as failed to board, in one request.
     */
    fun sendFailedPickUpOrders(orders: List<Waypoint>) {
        launchCatchException(viewModelScope, Dispatchers.IO, ::onSendFailed) {
            val answer = legacyUserRepository.sendFailedOrder(orders.toFailedOrder())
            sendDataResultLiveData.postValue(listOf(answer).toQueryResult())
        }
    }

    private fun onSendFailed(error: Throwable) {
        sendDataResultLiveData.postValue(QueryResult(null, R.string.alerterror))
    }

    companion object {
        /**
         * State of the legacy simulation socket, shared by the legacy screens: while OFFLINE their
         * order lists are locked and back leaves the screen instead of opening the drawer.
         */
        var statusSocket: StatusSocket = StatusSocket.OFFLINE
    }
}

/**
 * Success when every answer came, otherwise the generic error.
 */
private fun List<Any?>.toQueryResult() =
    if (all { it != null }) QueryResult(this) else QueryResult(null, R.string.alerterror)

/**
 * The node status report that marks this waypoint completed.
 */
private fun Waypoint.toCompletedOrder() = Order(
    currentSimTs = DateTimeHelper.getTimeNow(),
    data = DataOrder(
        nodeId = id,
        nodeUid = uid,
        status = NodeStatus.COMPLETED,
        vehicleId = vehicleId.toIntOrNull(),
        nodeType = nodeType,
        bookingId = bookingId,
        bookingUid = bookingUid
    ),
    simulationId = simulationIdInt!!
)

/**
 * The fail-to-board report for the bookings of these waypoints, under the first one's simulation.
 */
private fun List<Waypoint>.toFailedOrder() = OrderFailed(
    currentSimTs = DateTimeHelper.getTimeNow(),
    data = DataFailed(
        bookingIds = mapNotNull { it.bookingId },
        bookingUids = map { it.bookingUid }
    ),
    simulationId = first().simulationIdInt!!
)
