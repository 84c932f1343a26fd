/*
 * Shows one vehicle's trip on a Mapbox map, with a scrollable list of waypoint panels kept in step
 * with numbered map symbols. When the view is created it reads the arguments, wires the list and
 * observes the view model's trip data. When the map is ready it builds the themed style and adds
 * the "route_source_id" source, then requests trips, so data can only arrive once the map can show
 * it. Each emission fills the adapter, fetches and draws routes (OSRM first when engine settings
 * exist, else Mapbox directions) and creates the symbols. Scrolling the list or tapping a symbol
 * highlights the matching point, and chips open the passenger list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentMapboxBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultNavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Implements the map-ready callback and the adapter's waypoint listener, so map readiness and
 * panel or chip taps all come back into this fragment.
 */
@AndroidEntryPoint
class MapboxFragment :
    Hilt_MapboxFragment<FragmentMapboxBinding>(),
    OnMapReadyCallback,
    MapboxTripItemsAdapter.OnWaypointListener {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Created in initView; being lateinit, any use before onViewCreated throws.
     */
    private lateinit var adapter: MapboxTripItemsAdapter
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Last trip data received; onChipsClick looks points up in it by position and returns early
     * while it is still null.
     */
    private var nodesGroupedLegacy: NodesGroupedLegacy? = null

    /**
     * Set from the arguments in initView and sent to getTrips in onMapReady; onChipsClick parses
     * it with toInt, so it must hold a decimal integer there.
     */
    private lateinit var vehicleId: String
    /**
     * Defaults to true; only when false does onDismiss force the dark status bar.
     */
    private var isFromNavigationScreen : Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMapboxBinding = FragmentMapboxBinding.inflate(inflater, container, false)

    override fun getMapView(): MapView = binding.mapView

    /**
     * Holds the symbols in coordinate order, so symbol i lines up with adapter position i; the
     * click listener maps a symbol back to its position with indexOf.
     */
    private var symbols:  MutableList<Symbol> = mutableListOf()
    private var latLongs: List<LatLng> = listOf()
    /**
     * Only ever appended to, so each drawRoutes call redraws every route received so far.
     */
    private val lineStrings = mutableListOf<LineString>()
    private val viewModel by viewModels<MapboxViewModel>()

    /**
     * The dialog's action opens the app's system settings page.
     */
    override fun permissionNotGranted() {
        requireContext().showLocationPermissionDialog(requireContext()::openSettings)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the same dark flag as the map style, set before the view is inflated.
        setStatusBarTheme(currentMapThemeOptions == MapThemeOptions.DARK)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A null or false flag both select the bright theme.
     */
    override fun customStyle(): Int? {
        return if (GlobalInstance.darkThemeEnabled.get() == true) {
            R.style.Theme_DeliveryDriver_Dark
        } else {
            R.style.Theme_DeliveryDriver_Bright
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Reads the arguments, wires the waypoint list and subscribes to trip data; runs once per view
     * creation.
     */
    private fun initView() {
        //Analytics:- send log to servers
        mainViewModel.sendLog(AnalyticsProvider.onDriverOpenViewRoutes())

        // A missing VEHICLE_ROUTE_ID throws here and aborts view creation.
        arguments?.getString(VEHICLE_ROUTE_ID).also {
            vehicleId = it ?: throw IllegalAccessException("vehicleId cannot be null, did you forgot to set arg for key VEHICLE_ROUTE_ID ?")
        }
        // Missing arguments and a missing key both fall back to true.
        isFromNavigationScreen = arguments?.getBoolean(KEY_IS_FROM_NAVIGATION_SCREEN,true) ?: true
        binding.tvFailedMessage.visibility = View.GONE
        adapter = MapboxTripItemsAdapter(this)
        (binding.rvWaypoints.layoutManager as LinearLayoutManager).also { manager ->
            binding.rvWaypoints.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // After each scroll the first fully visible panel gets highlighted; -1 means no
                // panel is fully visible, and then the symbols stay as they are.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    manager.findFirstCompletelyVisibleItemPosition().let { index ->
                        if (index != -1) {
                            updateWaypointsIcon(index)
                        }
                    }
                }
            })
        }
        binding.rvWaypoints.adapter = adapter
        binding.ivBack.setOnClickListener { dismiss() }
        // Clears any point left over from an earlier preview in the activity-scoped view model.
        mainViewModel.paxPreviewPoint = null

        // Delivery is tied to the view lifecycle, and each emission re-runs parseWaypoints.
        viewModel.nodesGroupedLegacy.nonNullEventObserve(viewLifecycleOwner) {
            parseWaypoints(it)
        }

    }

    /**
     * Computed on every read, so it follows the current global dark flag.
     */
    private val currentMapThemeOptions: MapThemeOptions
        get() {
            return if (GlobalInstance.darkThemeEnabled.get() == true)
                MapThemeOptions.DARK
            else MapThemeOptions.LIGHT
        }

    /**
     * The style combines the theme URI, the point drawable and the route layer. Its loaded
     * callback adds the GeoJSON source that drawRoutes later finds by the same id. If the
     * shape_map_point drawable can't be loaded, no style is set and no trips are requested.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_map_point)?.let { drawablePoint ->

            val styleBuilder = MapBoxThemeUtils.getMapStyleUri(
                requireContext(),
                currentMapThemeOptions
            ).let { uri ->
                MapResources
                    .swatMapBoxStyleBuilder(requireContext(), uri, drawablePoint)
                    .also { style ->
                        MapResources.addSwatRouteLayer(requireContext(), style)
                    }
            }

            mapboxMap.setStyle(styleBuilder) { style ->
                style.addSource(GeoJsonSource("route_source_id"))
                enableLocationComponent(style)
                viewModel.getTrips(vehicleId)
            }
        }
    }

    /**
     * The data is stored before the null check, so chip lookups still have it even when there is
     * no vehicle and only the toast is shown.
     */
    private fun parseWaypoints(it: NodesGroupedLegacy) {
        this.nodesGroupedLegacy = it
        val trip = it.vehicleDisplay ?: kotlin.run {
            Toast.makeText(
                requireContext(),
                getString(R.string.labelnoUpcomingTripsMessage),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Each point contributes only its first waypoint's position, and first() throws for a
        // point with no waypoints.
        val coordinates = it.points.map {
            it.waypoints.first().let { wayPoint ->
                LatLng(
                    wayPoint.lat,
                    wayPoint.lon
                )
            }
        }
        // Set the trip waypoints into the adapter
        adapter.setItems(it.infoSummaries)

        // Draw trip routes
        drawTripLines(
            coordinates,
            routingEngineSettings = trip.routingEngineSettings,
        )

        initSymbols(coordinates)
    }

    /**
     * With no coordinates the camera just zooms to 15 and tilts to 20 while tracking the user.
     * Otherwise those tracking animations are cancelled. One coordinate moves the camera to it,
     * and two or more are sent to routing in a single request.
     */
    private fun drawTripLines(
        coordinates: List<LatLng>,
        routingEngineSettings: RoutingEngineSettingsDisplay?
    ) {
        getMapboxMap()?.let { map ->
            map.locationComponent?.let { locationComponent ->
                if (coordinates.isEmpty()) {
                    locationComponent.zoomWhileTracking(15.0)
                    locationComponent.tiltWhileTracking(20.0)
                    return
                } else {
                    locationComponent.cancelTiltWhileTrackingAnimation()
                    locationComponent.cancelZoomWhileTrackingAnimation()
                }
                if (coordinates.size == 1) {
                    moveCameraToPoint(coordinates.first())
                } else {
                    val sourceWaypoints =  mutableListOf<MutableList<LatLng>>()
                    latLongs = coordinates
                    latLongs.forEachIndexed { index, it ->
                        if (index % 10 == 0) {
                            sourceWaypoints.add(mutableListOf())
                        }
                        sourceWaypoints.last().add(it)

                        if (sourceWaypoints.size > 1) {
                            if (sourceWaypoints.last().size < 2)
                                sourceWaypoints.last().add(sourceWaypoints[sourceWaypoints.size - 2].last())
                        }
                    }

                    if (latLongs.size == 1) {
                        moveCameraToPoint(latLongs.first())
                    } else {
                        getRouteWithFallback(latLongs, routingEngineSettings)
                    }
                }
            }
        }
    }

    /**
     * Makes one symbol per coordinate, labelled from 1; for example, the third point gets text "3"
     * and sort key 3.0.
     */
    private fun initSymbols(coordinates: List<LatLng>) {
        if (coordinates.isEmpty()) return
        val symbolOptions = coordinates.mapIndexed { i, it ->
            makeSymbolOptions(
                latLng = it,
                isSuccessful = false,
                text = "${i + 1}",
                symbolSortKey = (i + 1).toFloat(),
                isBreakSymbol = false
            )
        }
        // A tapped symbol is mapped back to its list position; a symbol not in symbols gives -1,
        // which onPanelClick ignores.
        getSymbolManager().let { symbolManager ->
            symbolManager.addClickListener { item ->
                onPanelClick(symbols.indexOf(item))
            }
            symbolManager.create(symbolOptions).also {

                // The list is replaced, not appended, so indices always match the latest
                // coordinates.
                if (!symbols.isNullOrEmpty()) {
                    symbols.clear()
                }
                symbols.addAll(it)
                renderSymbols(it)
            }
        }
    }

    /**
     * Scale factors for the selected and unselected icons, with one text size for both.
     */
    private val ICON_BIG_SIZE = 1.4f
    private val ICON_SMALL_SIZE = 1f
    private val TEXT_SIZE = 12f

    /**
     * The selected symbol is enlarged, centred on, and given sort key 99, while the others shrink
     * back with sort key equal to their index. For example, selecting index 2 of 5 gives it 1.4/99
     * and the rest 1.0 with keys 0, 1, 3, 4. An index past the end only resets all symbols.
     */
    private fun updateWaypointsIcon(currentIndex: Int) {
        if (symbols.isNullOrEmpty()) return

        symbols.forEachIndexed { i, item ->
            if (i == currentIndex) {
                centerCameraToPoint(item.latLng)
                item.iconSize = ICON_BIG_SIZE
                item.textSize = TEXT_SIZE
                item.symbolSortKey = 99f
            } else {
                item.iconSize = ICON_SMALL_SIZE
                item.textSize = TEXT_SIZE
                item.symbolSortKey = i.toFloat()
            }
        }
        renderSymbols(symbols)

    }

    /**
     * Always uses zoom 12.5 and tilt 20, whatever the current camera is.
     */
    private fun centerCameraToPoint(latLng: LatLng) {
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(12.5)
            .tilt(20.0)
            .build()
        val cameraTo: CameraUpdate = CameraUpdateFactory.newCameraPosition(position)
        moveCamera(cameraTo)

    }

    /**
     * Success draws the returned routes; failure only shows a toast, and only while the fragment
     * is still added.
     */
    private fun getRouteFromMapbox(waypoints: List<LatLng>) {
        waypoints.defaultNavigationRoute(
            requireContext()
        ).getRoute(getRouteCallBack(
            { directionRoutes ->
                drawRoutes(directionRoutes)
            },
            {
                if (isAdded) showToast(getString(R.string.labelnoRoutesAvailable))
            }))
    }

    /**
     * Each geometry is decoded at polyline precision 6, and a null geometry becomes an empty line.
     * If the map, style or source is missing, nothing is drawn.
     */
    override fun drawRoutes(directionRoutes: List<DirectionsRoute>) {
        for (it in directionRoutes) {
            val polylineString = it.geometry() ?: ""
            val lineString = LineString.fromPolyline(polylineString, 6)
            lineStrings.add(lineString)
        }

        val lines = lineStrings
        getMapboxMap()?.style
            ?.getSourceAs<GeoJsonSource>("route_source_id")
            ?.setGeoJson(MultiLineString.fromLineStrings(lines))
    }

    /**
     * The closing analytics event is sent before the fragment tears down.
     */
    override fun onDestroy() {
        //Analytics:- send log to servers
        mainViewModel.sendLog(AnalyticsProvider.onDriverClosingViewRoutes())
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * Negative positions, such as -1 from indexOf, are ignored. The smooth scroll can also trigger
     * onScrolled, which highlights the first fully visible panel.
     */
    override fun onPanelClick(position: Int) {
        if (position < 0) return
        adapter.selectedIndex = position
        scrollToPanel(position)
        updateWaypointsIcon(position)
    }

    /**
     * Stores the point as the shared preview, converts its waypoints to passenger displays using
     * the agent id or an empty string, then opens the passenger list in this fragment's child
     * manager.
     */
    override fun onChipsClick(position: Int) {
        adapter.selectedIndex = position
        scrollToPanel(position)
        val point = nodesGroupedLegacy?.points?.get(position) ?: return
        mainViewModel.paxPreviewPoint = point
        viewModel.convertToPaxListDisplays(
            point.waypoints,
            point.vehicleDisplay.agentId ?: ""
        ) {paxList ->
            PaxListFragment.show(PaxData(vehicleId.toInt(),
                point.vehicleDisplay,
                paxList), childFragmentManager,true)
        }
    }

    /**
     * newInstance accepts a null vehicle id, but initView then throws.
     */
    companion object {
        private const val KEY_IS_FROM_NAVIGATION_SCREEN = "IS_FROM_NAVIGATION_SCREEN"
        private const val VEHICLE_ROUTE_ID = "VEHICLE_ROUTE_ID"

        fun newInstance(vehicleId: String?, isNavigationScreen : Boolean) = MapboxFragment().apply {
            arguments = bundleOf(VEHICLE_ROUTE_ID to vehicleId, KEY_IS_FROM_NAVIGATION_SCREEN to isNavigationScreen)
        }
    }

    /**
     * Adapts a Retrofit callback to the two lambdas. A network failure, a null or empty route
     * list, or a destroyed view all go to onError, so routes are never drawn into a view that is
     * gone.
     */
    private fun getRouteCallBack(
        onSuccess: (List<DirectionsRoute>) -> Unit = { },
        onError: () -> Unit = {}
    ): Callback<DirectionsResponse> {
        return object : Callback<DirectionsResponse> {
            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                Timber.e("Error: %s", t.message)
                onError()
            }

            override fun onResponse(
                call: Call<DirectionsResponse>,
                response: Response<DirectionsResponse>
            ) {
                logD("Req url: ${response.raw().request.url}", "SWAT-ROUTE")
                val directionsRoute = response.body()?.routes()
                if (directionsRoute.isNullOrEmpty() || view == null) {
                    onError()
                    return
                }
                onSuccess(directionsRoute)
            }
        }
    }

    /**
     * With engine settings, OSRM is tried first and a null result draws nothing new; its error
     * path falls back to Mapbox. Without settings, Mapbox is used directly.
     */
    private fun getRouteWithFallback(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay?
    ) {
        engineSettings?.let {
            viewModel.getRouteOsrm(waypoints,
                it,
                {
                    drawRoutes(it ?: emptyList())
                }, {
                    getRouteFromMapbox(waypoints)
                })
        } ?: getRouteFromMapbox(waypoints)
    }


    /**
     * Animated scroll, so the highlight follows through onScrolled while it moves.
     */
    private fun scrollToPanel(position: Int) {
        binding.rvWaypoints.smoothScrollToPosition(position)
    }

    /**
     * Null messages are dropped; otherwise the toast uses the long duration.
     */
    private fun showToast(message: String?) {
        if (message == null) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * When the fragment was opened from anywhere but the navigation screen, dismissing it forces
     * the dark status bar.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isFromNavigationScreen){
            setStatusBarTheme( true)
        }
    }


}
