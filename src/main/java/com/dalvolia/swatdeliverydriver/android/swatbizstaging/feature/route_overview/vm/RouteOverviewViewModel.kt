/*
 * Serves the route overview screen for one vehicle: it loads grouped stop nodes, turns them into
 * map markers, adds proof data to stop previews, picks a navigation target, reorders the next
 * stops and fetches directions routes. Each public action starts a coroutine in viewModelScope on
 * Dispatchers.IO with one shared exception handler. Results go out either as Event-wrapped
 * LiveData, posted from the background thread, or through callbacks that are switched to the Main
 * dispatcher first. The longer operations share one loading flag: they set it to true at the start
 * and clear it at the end, and the handler clears it if they throw.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteCoordinateDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteDirectionResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewContent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapBoxRoutesRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RouteOverviewViewModel @Inject constructor(
    private val useCase: RouteOverviewUseCase,
    private val projectRepository: ProjectRepository,
) :
    ViewModel() {

    /**
     * On any uncaught failure, this logs the error, clears the loading flag and posts the
     * throwable as an Event, so the screen is not left showing a spinner. It can read LiveData
     * fields declared below because the lambda only runs after construction has finished.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        logError(exception, TAG)
        _loadingLiveData.postValue(false)
        _exceptionLiveData.postValue(Event(exception))
    }

    /**
     * Every launch in this class uses this context, so work runs off the main thread and LiveData
     * is updated with postValue.
     */
    private val coroutineContext = Dispatchers.IO + coroutineExceptionHandler

    /**
     * Each mutable holder here is paired with a read-only LiveData from asLiveData for observers;
     * only this class and code in the same module write to it.
     */
    internal val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData = _loadingLiveData.asLiveData()

    internal val _exceptionLiveData = MutableLiveData<Event<Throwable>>()
    val exceptionLiveData = _exceptionLiveData.asLiveData()

    private val _routeOverviewsLiveDataDisplay = MutableLiveData<Event<RouteOverviewContent>>()
    val routeOverviewsLiveData = _routeOverviewsLiveDataDisplay.asLiveData()

    private val _routeCoordinateLiveData = MutableLiveData<Event<List<RouteCoordinateDisplay>>>()
    val routeCoordinateLiveData = _routeCoordinateLiveData.asLiveData()

    private val _navigateDirectionResultLiveData = MutableLiveData<Event<RouteDirectionResult>>()
    val navigateDirectionResultLiveData = _navigateDirectionResultLiveData.asLiveData()

    /**
     * Nullable, but renderRoutes only ever posts a non-null list.
     */
    private val _dataRoutes = MutableLiveData<List<DirectionsRoute>?>()
    val dataRoutes = _dataRoutes.asLiveData()

    private val _confirmNavigateToDrivingLiveData = MutableLiveData<Event<Boolean>>()
    val confirmNavigateToDrivingLiveData = _confirmNavigateToDrivingLiveData.asLiveData()


    /**
     * The callback receives the handover flag first and the change-next-stop flag second, on the
     * main thread. If either lookup throws, the callback is never invoked and only the exception
     * LiveData fires.
     */
    fun getRouteOverviewConfigs(result: (Boolean, Boolean) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            val isOrderHandOverEnabled = isOrderHandOverEnabled()
            val isChangeNextStopEnabled =  isChangeNextStopEnabled()

            withContext(Dispatchers.Main) {
                result(isOrderHandOverEnabled, isChangeNextStopEnabled)
            }
        }
    }

    private suspend fun isChangeNextStopEnabled(): Boolean {
        // A missing logistic settings object or a null setting counts as disabled.
        return projectRepository.getLogisticSettings()?.allowDriverChangeNextStop ?: false
    }

    fun getProjectLocation(result: (LatLng) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            // With no active project the coroutine ends quietly, and the callback is never called.
            val project = projectRepository.getCurrentActiveProject() ?: return@launch
            val lon = project.lon
            val lat = project.lat
            withContext(Dispatchers.Main) {
                result(LatLng(lat, lon))
            }
        }
    }

    /**
     * The vehicle's routing engine settings are fetched once and copied into every marker. The
     * marker list is built from the same grouped nodes that are posted as overview content, so
     * list rows and map markers stay in step.
     */
    fun fetchGroupedNodes(vehicleId: Int) {
        viewModelScope.launch(coroutineContext) {
            _loadingLiveData.postValue(true)
            val engineSettings = useCase.getVehicleRoutingEngineSetting(vehicleId)
            val groupedNodes = useCase.getRouteDisplaysFromNodes(vehicleId)
            val routes = groupedNodes.map {
                RouteCoordinateDisplay(
                    isSuccess = it.isGroupCompleted,
                    latLong = LatLng(it.lat, it.lon),
                    index = it.index,
                    routingEngineSettings = engineSettings,
                    isBreakNode = it.isBreakTimeNode,
                    number = it.number
                )
            }
            // A fixed 800 ms pause before anything is published; the loading flag stays true for
            // its whole length.
            delay(800)
            _routeOverviewsLiveDataDisplay.postValue(Event(RouteOverviewContent(groupedNodes)))
            _routeCoordinateLiveData.postValue(Event(routes))
            _loadingLiveData.postValue(false)
        }
    }

    /**
     * Each node in the selected group gets one suspend lookup, run one after another, so the time
     * taken grows with the group size. Node order is kept in the preview list.
     */
    fun navigateToPreview(selectedItem: ItemRouteOverviewDisplay, dismissAfter: Boolean) {
        viewModelScope.launch(coroutineContext) {
            _loadingLiveData.postValue(true)

            val previews = mutableListOf<NodeDeliveryDisplay>()

            // map is used only for its side effects here; the list it returns is discarded and
            // previews collects the output.
            selectedItem.raw.map { node ->
                val data = useCase.getNodeActionOrder(node.nodeId)
                // When an action order exists, the node is copied with its photo URLs, comment as
                // failure reason, signature image and signee; otherwise the node is kept
                // unchanged.
                if (data != null) {
                    previews.add(
                        node.copy(
                            proofOfPhotoUrls = data.imageUrls,
                            failedReason = data.data?.comment,
                            proofSignatureUrl = data.data?.signature?.imageUrl,
                            signatureSignee = data.data?.signature?.signee
                        )
                    )
                } else {
                    previews.add(node)
                }
            }

            _navigateDirectionResultLiveData.postValue(
                Event(RouteDirectionResult.DirectionOrderPreview(
                    data = selectedItem.copy(raw = previews),
                    selectedItem.isGroupCompleted,
                    dismissAfter = dismissAfter
                ))
            )
            _loadingLiveData.postValue(false)
        }
    }

    /**
     * restrictToNavigate returning true yields NoWhere, and false yields driving navigation for
     * the same item. The loading flag is not touched.
     */
    fun navigateToAnyStops(selectedItem: ItemRouteOverviewDisplay) {
        viewModelScope.launch(coroutineContext) {
            val anyStops = useCase.restrictToNavigate(selectedItem)
            _navigateDirectionResultLiveData.postValue(
                Event(
                    if (!anyStops)
                        RouteDirectionResult.DirectionDrivingNavigation(selectedItem)
                    else
                        RouteDirectionResult.NoWhere(selectedItem)
                )
            )
        }
    }

    fun sendLog(body: List<AnalyticMessage>) {
        viewModelScope.launch(coroutineContext) {
            useCase.sendAnalytics(body)
        }
    }

    fun fetchDirectionsRoute(navigationRoute: List<NavigationRoute>) {
        viewModelScope.launch(coroutineContext) {
            _loadingLiveData.postValue(true)
            // Each call builds a new repository from a mutable copy of the given routes. The
            // loading flag is cleared only inside the callback, so it stays true if the callback
            // never fires.
            MapBoxRoutesRepositoryImpl(navigationRoute.toMutableList()).apply {
                getDirectionRoutes { response ->
                    renderRoutes(response.directionsRoute)
                    _loadingLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * A null list posts nothing and leaves the loading flag as it is; the caller in
     * fetchDirectionsRoute clears it after this returns.
     */
    fun renderRoutes(directionsRoute: List<DirectionsRoute>?) {
        directionsRoute?.let {
            _dataRoutes.postValue(it)
            _loadingLiveData.postValue(false)
        }
    }

    /**
     * Sends the vehicle id and the node UIDs in the item's display order, then posts the use
     * case's boolean result for the screen to confirm.
     */
    fun navigateToDriving(item: ItemRouteOverviewDisplay) {
        viewModelScope.launch(coroutineContext) {
            val vehicleId = item.vehicleId
            val orderUids = item.raw.map { it.nodeUID }
            val result = useCase.reorderNextOrderSequence(vehicleId, orderUids)
            _confirmNavigateToDrivingLiveData.postValue(Event(result))
        }
    }

    fun getRouteOsrm(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onSuccess: (List<DirectionsRoute>) -> Unit,
        onError: (String) -> Unit
    ) {
        // A null response goes to onError with an empty message. The child launch switches to Main
        // and inherits the shared exception handler.
        viewModelScope.launch(coroutineContext) {
            val response = useCase.getRouteOsrm(waypoints, engineSettings)
            launch(Dispatchers.Main) {
                if (response != null) onSuccess(response.routes())
                else onError("")
            }
        }
    }

    /**
     * As with the next-stop setting, a missing setting means handover is off.
     */
    private suspend fun isOrderHandOverEnabled(): Boolean {
        return projectRepository.getLogisticSettings()?.orderHandover ?: false
    }

    companion object {
        private const val TAG = "RouteOverviewViewModel"
    }

}
