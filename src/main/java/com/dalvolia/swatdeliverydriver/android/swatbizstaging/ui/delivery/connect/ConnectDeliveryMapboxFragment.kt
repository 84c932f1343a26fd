/*
 * Shows a delivery's stops on a Mapbox map as numbered symbols and draws the driving route through
 * them. When the map is ready, onMapReady builds a themed style with a route layer and an empty
 * GeoJSON source, then centres on the project location. Each non-empty marker list from the parent
 * fragment's shared view model becomes symbols plus chunked route requests, sent to the vehicle's
 * routing engine when settings exist and to Mapbox directions otherwise. Routes return through the
 * local view model's dataRoutes event and are merged into the source, while its errors appear as
 * toasts or snackbars.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants.PRECISION_6
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentGoOnlineMapboxBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapboxNoRouteException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultNavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import retrofit2.HttpException

@AndroidEntryPoint
class ConnectDeliveryMapboxFragment : Hilt_ConnectDeliveryMapboxFragment<FragmentGoOnlineMapboxBinding>() {


    /**
     * Scoped to the parent fragment, so this is the instance the parent fills; a fragment-local
     * instance would never receive the marker list.
     */
    private val shareViewModel: ConnectDeliveryViewModel by viewModels(ownerProducer = ::requireParentFragment)
    private val viewModel by viewModels<ConnectDeliveryMapboxFragmentViewModel>()

    /**
     * Last multi-point marker list handed to setupRouteLines; the camera is fitted to it.
     */
    private var latLongs = listOf<LatLng>()
    /**
     * Symbols from the latest initSymbols call; a new list replaces them rather than appending.
     */
    private var symbols = mutableListOf<Symbol>()

    /**
     * Decoded route geometries of the current fetch: drawRoutes appends to it and setupRouteLines
     * clears it before starting a fetch.
     */
    private val lineStrings: MutableList<LineString> = mutableListOf()

    override fun getMapView() = binding.vMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox has to be initialised before the map view is inflated, which is why this runs in
        // onCreate rather than onViewCreated.
        Mapbox.getInstance(
            requireContext(),
            "MAPBOX_ACCESS_TOKEN_PLACEHOLDER"
        )

        setStatusBarTheme(true)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentGoOnlineMapboxBinding.inflate(inflater)

    /**
     * Passes openSettings as the dialog's action when the base class reports missing location
     * permission.
     */
    override fun permissionNotGranted() {
        requireContext().showLocationPermissionDialog(requireContext()::openSettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop once the view and its binding are
        // destroyed.
        observe()
    }

    private fun observe() {
        shareViewModel.listMarker.nonNullObserve(viewLifecycleOwner) { list ->

            if (list.isEmpty()) return@nonNullObserve
            initSymbols(list)
            setupRouteLines(list)
        }
        viewModel.exceptionLiveData.nonNullEventObserve(viewLifecycleOwner) { error ->
            when (error) {
                is MapboxNoRouteException -> toastNoRoutesAvailable()
                is HttpException -> {
                    // The server's JSON body is read for its "error" field, e.g. {"error":"No
                    // vehicle"} gives "No vehicle"; with no body, the fallback text is not valid
                    // JSON, JSONObject throws and error.message is shown instead.
                    val message = try {
                        JSONObject(error.response()?.errorBody()?.string() ?: "Unknown Error").getString("error")
                    } catch (e: Exception) {
                        error.message
                    }
                    Snackbar.make(
                        binding.root,
                        message ?: "Unknown Error",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                else -> Snackbar.make(
                    binding.root,
                    error.localizedMessage ?: "Unknown Error",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        // Each event holds the routes of one request, and drawRoutes merges them with lines
        // already decoded.
        viewModel.dataRoutes.nonNullEventObserve(viewLifecycleOwner) {
            drawRoutes(it)
        }
    }

    /**
     * Geometries are decoded as polylines with six-digit precision; a route with null geometry is
     * decoded from an empty string.
     */
    override fun drawRoutes(directionRoutes: List<DirectionsRoute>) {
        directionRoutes.forEach { route ->
            val geom = route.geometry() ?: ""
            val generatedLines = LineString.fromPolyline(
                geom,
                PRECISION_6
            )
            // lineStrings is cleared only when a new route fetch starts, so each call adds to the
            // lines of that fetch, and the whole set is sent to the source again.
            lineStrings.add(generatedLines)
        }

        // If the style or source is not ready nothing is drawn, but the lines stay in lineStrings
        // and are sent with the next call.
        getMapboxMap()?.style?.getSourceAs<GeoJsonSource>("route_source_id")
            ?.setGeoJson(
                MultiLineString.fromLineStrings(
                    lineStrings
                )
            )

    }

    private fun toastNoRoutesAvailable() {
        Toast.makeText(requireContext(), getString(R.string.labelnoRoutesAvailable), Toast.LENGTH_SHORT).show()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {

        // The style is built only once the project location arrives, so the camera move in the
        // style callback has a coordinate.
        viewModel.getProjectLocation { coord ->


            val mapStyleUri = MapBoxThemeUtils.getMapStyleUri(
                requireContext(),
                currentMapTheme
            )
            val styleBuilder = MapResources.swatMapBoxStyleBuilder(
                mapStyleUri, requireContext()
            )
            // The route layer is added to the builder before the style is applied, while the
            // source is added only after the style has loaded.
            MapResources.addSwatRouteLayer(requireContext(), styleBuilder)
            setMapStyle(styleBuilder) { style ->

                style.addSource(GeoJsonSource("route_source_id"))

                // The location component needs a loaded style, so it is enabled inside this
                // callback.
                enableLocationComponent(style)

                moveCameraToPoint(coord)
            }

        }
    }

    /**
     * Evaluated on each access, so the style follows the global dark-theme flag at the time the
     * map loads.
     */
    private val currentMapTheme: MapThemeOptions
        get() = if (GlobalInstance.darkThemeEnabled.get()) {
            MapThemeOptions.DARK
        } else {
            MapThemeOptions.LIGHT
        }

    private fun setupRouteLines(listLatLng: List<LatLng>) {
        // Does nothing while the map or its location component is unavailable.
        getMapboxMap()?.run {


            locationComponent?.run run2@{

                if (listLatLng.isEmpty()) {
                    zoomWhileTracking(15.0)
                    tiltWhileTracking(20.0)
                    return@run2
                }
                // Tracking zoom and tilt animations are stopped so they do not pull the camera
                // away from the moves below.
                cancelTiltWhileTrackingAnimation()
                cancelZoomWhileTrackingAnimation()

                // A single stop only moves the camera: no route is requested and lineStrings keeps
                // its old lines.
                if (listLatLng.size == 1)  {
                    moveCameraToPoint(listLatLng.first())
                } else {
                    // Chunks of up to 10 points; each later chunk also gets the previous chunk's last point
                    val chunk = mutableListOf<MutableList<LatLng>>()
                    latLongs = listLatLng
                    // Cleared before the requests start, so the responses of this fetch build up a
                    // fresh set.
                    lineStrings.clear()
                    // With 25 points, the chunks hold points 0–9 (size 10), point 9 then 10–19
                    // (size 11), and point 19 then 20–24 (size 6).
                    listLatLng.forEachIndexed { index, latLng ->
                        if (index % 10 == 0) chunk.add(mutableListOf())
                        if (chunk.size > 1 && chunk.last().isEmpty())
                            chunk.last().add(chunk[chunk.size - 2].last())

                        chunk.last().add(latLng)
                    }
                    if (latLongs.size == 1)  {
                        moveCameraToPoint(latLongs.first())
                    } else {
                        // A null vehicle value or null routing settings sends every chunk to
                        // Mapbox directions.
                        fetchDirectionsRouteWithFallback(chunk, shareViewModel.vehicleLiveData.value?.routingEngineSettings)
                    }

                    // Runs right after the requests are started, not after they finish, so the
                    // camera fits all stops whatever the routing result.
                    moveCameraToBounds(latLongs)

                }
            }
        }
    }

    /**
     * Labels are 1-based: the third stop gets text "3" and the value 3.0.
     */
    private fun initSymbols(data: List<LatLng>) {
        if (data.isEmpty()) return
        val symbolOps = data.mapIndexed { index, location ->
            val text = (index + 1).toString()
            logD("text: $text", "SWAT-ROUTE")
            makeSymbolOptions(location, false, text, (index + 1).toFloat(), isBreakSymbol = false)
        }
        // All symbols are created in one batch before the stored list is replaced.
        val createdSymbols = getSymbolManager().create(symbolOps)
        if (symbols.isNotEmpty())
            symbols.clear()

        symbols.addAll(createdSymbols)
        renderSymbols(createdSymbols)
    }

    /**
     * Each chunk is requested separately, so its routes arrive as a separate dataRoutes event;
     * when any chunk's request fails, all chunks are requested again through Mapbox.
     */
    private fun fetchDirectionsRouteWithFallback(routes: List<List<LatLng>>, engineSettings: RoutingEngineSettingsDisplay?) {
        if (engineSettings != null) {
            routes.forEach {
                viewModel.getRouteOsrm(
                        waypoints = it,
                        engineSettings = engineSettings,
                        onSuccess = {
                            viewModel.renderRoutes(it)
                        },
                        onError = {
                            fetchDirectionsRouteByMapbox(routes)
                        }
                )
            }
        } else
            fetchDirectionsRouteByMapbox(routes)
    }

    /**
     * Each chunk becomes one Mapbox navigation request, and the whole list goes to the view model
     * in a single call.
     */
    private fun fetchDirectionsRouteByMapbox(routes: List<List<LatLng>>) {
        val routesMapbox = mutableListOf<NavigationRoute>()
        routes.forEach {
            routesMapbox.add(it.defaultNavigationRoute(requireContext()))
        }

        viewModel.fetchDirectionsRoute(routesMapbox)
    }
}
