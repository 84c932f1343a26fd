/*
 * Shows passengers' points, driving routes and the service-area geofence on a Mapbox map, using a
 * view model shared with the parent fragment. Once the map style loads, the fragment subscribes to
 * the view model: each marker list becomes numbered symbols, is split into linked chunks for route
 * requests, and triggers a geofence request. Route results are drawn or reported in a toast, and
 * geofence results are drawn before the camera is reframed. Map setup must finish before
 * observing, because symbols and routes need a styled map.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentGoOnlineMapboxBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.languageChange
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.calculateLatLngBounds
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultNavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawServiceArea
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toPoints
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatMapOverviewButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectPassengerMapboxFragment :
    Hilt_ConnectPassengerMapboxFragment<FragmentGoOnlineMapboxBinding>(),
    ConnectPassengerMapboxFragmentContract {

    private var swatMapOverviewButton: SwatMapOverviewButton? = null
    /**
     * Scoped to the parent fragment, so markers, routes and geofence come from the same instance
     * the parent uses.
     */
    private val shareViewModel: ConnectPassengerViewModel by viewModels({ requireParentFragment() })
    /**
     * Symbols for the current marker list; moveCameraToOverview treats a non-empty list as "there
     * are points to frame".
     */
    private val symbols: MutableList<Symbol> = arrayListOf()
    /**
     * Last marker list from the view model. It is kept so the camera helpers can reuse it after
     * the observer runs.
     */
    private var pointCoordinates: List<LatLng>? = null
    private var geofence: Geofence? = null

    /**
     * Read again on every access, so each style load follows the current dark-theme flag.
     */
    private val currentMapThemeOptions: MapThemeOptions
        get() = if (GlobalInstance.darkThemeEnabled.get()) MapThemeOptions.DARK else MapThemeOptions.LIGHT

    override fun getMapView(): MapView = binding.vMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTheme(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the container so layout params resolve, but not attached, since the
        // fragment manager attaches the returned root.
        binding = FragmentGoOnlineMapboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGoOnlineMapboxBinding {
        return FragmentGoOnlineMapboxBinding.inflate(inflater)
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        lifecycleScope.launch {
            val mapStyle = MapBoxThemeUtils.getMapStyleUri(requireContext(), currentMapThemeOptions)
            val styleBuilder = MapResources.swatMapBoxStyleBuilder(mapStyle, requireContext())
            // The callback runs only after the style is applied, so language, location and the
            // observers all see a loaded style.
            setMapStyle(styleBuilder) { style ->
                style.languageChange()
                enableLocationComponent(style)
                observeOnlyMapReady()
            }

            // The null check lets a repeated onMapReady keep the one existing button instead of
            // attaching another.
            if (swatMapOverviewButton == null) {
                swatMapOverviewButton = SwatMapOverviewButton.attach(binding.root)
                val clickListener = SingleClickListener()
                clickListener.consume {
                    moveCameraToOverview()
                }
                swatMapOverviewButton?.setClickListener(clickListener)
            }
        }
    }

    private fun getGeofence() {
        shareViewModel.getGeofence()
    }

    private fun observeOnlyMapReady() {
        // Each marker emission rebuilds the symbols, requests routes for the new points and asks
        // for the geofence again.
        shareViewModel.listMarker.nonNullObserve(viewLifecycleOwner) {
            this.pointCoordinates = it
            setupSymbols()
            drawTripOnMap()
            getGeofence()
        }
        shareViewModel.directionRoutes.nonNullEventObserve(viewLifecycleOwner) { mapRoutesResult ->
            val route = mapRoutesResult.directionsRoute
            val error = mapRoutesResult.error
            if (error == null) {
                drawRoutes(route)
            } else {
                // Falls back from message to localizedMessage, then to a fixed text, so the toast
                // never shows null.
                val errorMessage = error.message ?: error.localizedMessage
                ?: "Unknown error, route not available"
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
        // The camera moves only after the area is drawn. Because symbols take priority in
        // moveCameraToOverview, the geofence is framed only when there are no markers.
        shareViewModel.geofenceData.nonNullEventObserve(viewLifecycleOwner) {
            this.geofence = it
            renderServiceArea()
            moveCameraToOverview()
        }
    }

    /**
     * The new state is ignored; any driving-state change just reframes the overview.
     */
    override fun onDrivingStateChanged(newState: DrivingStateMode) {
        moveCameraToOverview()
    }

    private fun drawTripOnMap() {
        val pointCoordinates = this.pointCoordinates
        // A single point gets a symbol but no route, because at least two points are needed.
        if (pointCoordinates.isNullOrEmpty()) return
        if (pointCoordinates.size > 1) {

            // Split the points into chunks of LIMIT_POINT_TO_LOAD_ROUTE, linking each chunk to the previous one
            val routes: MutableList<MutableList<LatLng>> = mutableListOf()
            // Example with 21 points: chunk one holds indices 0–9, chunk two holds index 9 then
            // 10–19, and chunk three holds index 19 then 20. A chunk after the first therefore
            // never has fewer than two points.
            pointCoordinates.forEachIndexed { index, point ->
                if (index % LIMIT_POINT_TO_LOAD_ROUTE == 0) {
                    val innerList: MutableList<LatLng> = mutableListOf()
                    routes.add(innerList)
                }
                routes.last().add(point)

                // The link is added right after a chunk's first point, when its size is 1. Later
                // points make the size at least 2, so the previous point is inserted only once per
                // chunk.
                if (routes.size > 1 && routes.last().size < 2) {
                    routes.last().add(0, routes[routes.size - 2].last())
                }
            }
            // Routing settings are read once, from the vehicle's current value, when this call is
            // made.
            fetchDirectionsRouteWithFallback(routes, shareViewModel.vehicleLiveData.value?.routingEngineSettings)
        }
    }

    private fun fetchDirectionsRouteWithFallback(
        routes: List<List<LatLng>>,
        engineSettings: RoutingEngineSettingsDisplay?
    ) {
        // With settings present, each chunk goes to getRouteOsrm. Its callback sends the whole
        // chunk list, not just that chunk, to Mapbox. With null settings, every chunk goes
        // straight to Mapbox.
        engineSettings?.let { settings ->
            routes.forEach { route ->
                shareViewModel.getRouteOsrm(route, settings) {
                    fetchDirectionsRouteByMapbox(routes)
                }
            }
        } ?: kotlin.run { fetchDirectionsRouteByMapbox(routes) }
    }

    /**
     * Turns each chunk into a Mapbox route request and sends them all in one view-model call, in
     * chunk order.
     */
    private fun fetchDirectionsRouteByMapbox(routes: List<List<LatLng>>) {
        shareViewModel.fetchDirectionsRoute(
            routes.map { points ->
                points.defaultNavigationRoute(requireContext())
            }
        )
    }

    /**
     * The target is chosen in this order: the marker points, then the geofence bounds with 24 dp
     * of padding, then the device location. Nothing moves if the location comes back null.
     */
    fun moveCameraToOverview() {
        if (symbols.isNotEmpty()) {
            cameraToCoordinates()
        } else if (geofence != null) {
            moveCameraToBounds(geofence!!.coordinates.toPoints().calculateLatLngBounds(), 24.convertDpToPx())
        } else
            getLocationAsync {
                it?.let {
                    this.moveCameraToPoint(LatLng(it))
                }
            }

    }

    private fun cameraToCoordinates() {
        val pointCoordinates = this.pointCoordinates
        if (pointCoordinates.isNullOrEmpty()) return
        // The padding is a quarter of the map width divided again by 4.5. For a 1080 px wide map
        // this gives 240 px on each side.
        if (pointCoordinates.size == 1)
            moveCameraToPoint(pointCoordinates.first())
        else
            moveCameraToBounds(pointCoordinates, (binding.vMap.width / 4.5).toInt())
    }

    private fun renderServiceArea() {
        geofence?.let { swatIsAreaGeofence ->
            getMapboxMap()?.let { map ->
                drawServiceArea(map, requireContext(), swatIsAreaGeofence.coordinates)
            }
        }
    }

    /**
     * Symbol labels count from one, so the point at index 0 is labelled "1". A null marker list
     * returns before the existing symbols are touched.
     */
    private fun setupSymbols() {
        val optionSymbols = pointCoordinates?.mapIndexed { index, latLng ->
            makeSymbolOptions(
                latLng, false, (index + 1).toString(), index.toFloat(),
                isBreakSymbol = false
            )
        } ?: return
        // The new symbols are created before the list is cleared. An empty marker list therefore
        // leaves no symbols, and the overview falls back to the geofence.
        val markerSymbols = getSymbolManager().create(optionSymbols)
        if (symbols.isNotEmpty()) symbols.clear()
        symbols.addAll(markerSymbols)
        renderSymbols(symbols)
    }


    companion object {
        /**
         * The first chunk holds at most this many points; each later chunk holds up to one more,
         * because it also repeats the previous chunk's last point.
         */
        private const val LIMIT_POINT_TO_LOAD_ROUTE = 10
    }
}
