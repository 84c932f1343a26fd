/*
 * Loads the active project's location and route data for a delivery map screen. Every job runs on
 * viewModelScope with an IO dispatcher plus one shared handler, which logs any uncaught exception,
 * clears loading and posts the exception to exceptionLiveData. fetchDirectionsRoute reports
 * through loadingLiveData and dataRoutes. getProjectLocation and getRouteOsrm instead hand their
 * results straight to callbacks on the main thread.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapBoxRoutesRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapboxNoRouteException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ConnectDeliveryMapboxFragmentViewModel @Inject constructor(
    private val useCase: RouteOverviewUseCase,
    private val projectRepository: ProjectRepository) : ViewModel() {
    /**
     * Fed both by the shared handler and by route errors in fetchDirectionsRoute.
     */
    private val _exceptionLiveData = MutableLiveData<Event<Throwable>>()
    val exceptionLiveData: LiveData<Event<Throwable>> = _exceptionLiveData.asLiveData()

    private val _loadingLiveData = MutableLiveData<Boolean>(false)
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData.asLiveData()

    /**
     * Runs for exceptions that escape coroutines launched with coroutineContext. It clears loading
     * so the screen is not left stuck in a loading state.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->
        logError(exception, TAG)
        _loadingLiveData.postValue(false)
        _exceptionLiveData.postValue(Event(exception))
    }

    /**
     * Work runs off the main thread, so LiveData is updated with postValue rather than setValue.
     */
    private val coroutineContext = Dispatchers.IO + coroutineExceptionHandler

    /**
     * Reads the active project on IO and passes its lat/lon to result on Main. With no active
     * project, result is never called.
     */
    fun getProjectLocation(result: (LatLng) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            val project = projectRepository.getCurrentActiveProject()
            if (project != null) {
                val latitude = project.lat
                val longitude = project.lon
                withContext(Dispatchers.Main) {
                    result(LatLng(latitude, longitude))
                }
            }
        }
    }

    private val _dataRoutes = MutableLiveData<Event<List<DirectionsRoute>>>()
    val dataRoutes: LiveData<Event<List<DirectionsRoute>>> = _dataRoutes.asLiveData()

    /**
     * Sets loading to true, then builds a repository over a mutable copy of the given routes. An
     * Error result posts a MapboxNoRouteException; any other result goes through renderRoutes.
     */
    fun fetchDirectionsRoute(navigationRoute: List<NavigationRoute>) {
        viewModelScope.launch(coroutineContext) {
            _loadingLiveData.postValue(true)
            MapBoxRoutesRepositoryImpl(navigationRoute.toMutableList()).getDirectionRoutes {
                when (it) {
                    is MapRoutesResult.Error -> {
                        _loadingLiveData.postValue(false)
                        _exceptionLiveData.postValue(Event(MapboxNoRouteException()))
                    }
                    else -> {
                        renderRoutes(it.directionsRoute)
                        // renderRoutes also clears loading, but only for a non-null list. This
                        // post keeps loading false when the list is null.
                        _loadingLiveData.postValue(false)
                    }
                }
            }
        }

    }

    /**
     * A null list posts nothing, so dataRoutes keeps its previous value.
     */
    fun renderRoutes(directionsRoute: List<DirectionsRoute>?) {
        directionsRoute?.let {
            _dataRoutes.postValue(Event(it))
            _loadingLiveData.postValue(false)
        }
    }

    /**
     * Asks the use case for a route through the waypoints with the given engine settings. Exactly
     * one callback then runs on Main: onSuccess with the response's routes, or onError with an
     * empty message when the response is null. If the use case throws, the shared handler takes
     * the exception and neither callback runs. loadingLiveData is not touched here.
     */
    fun getRouteOsrm(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onSuccess: (List<DirectionsRoute>) -> Unit,
        onError: (String) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            val response = useCase.getRouteOsrm(waypoints, engineSettings)
            launch(Dispatchers.Main) {
                if (response != null) {
                    val routes = response.routes()
                    onSuccess(routes)
                }
                else onError("")
            }
        }
    }

    companion object {
        /**
         * Tag passed to logError by the shared handler.
         */
        private const val TAG = "ConnectDeliveryMapboxFragmentViewModel"
    }
}
