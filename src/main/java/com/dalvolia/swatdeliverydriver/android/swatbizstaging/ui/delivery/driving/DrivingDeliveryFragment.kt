/*
 * Startup runs in a fixed order. onViewCreated asks for location permission, and a grant leads
 * through beforeSetup and the first fix to setup. NavigationView then calls onNavigationReady, and
 * only after the map style has loaded is the first stop fetched. Each view model event goes to a
 * render, break or order list method here. Route results start guidance, and progress callbacks
 * keep currentLocationMap and the stop's remaining time up to date. onDestroyView drops the map
 * and binding references, so late async callbacks stop at the _binding null checks.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.utils.ColorUtils
import com.mapbox.services.android.navigation.ui.v5.NavigationViewOptions
import com.mapbox.services.android.navigation.ui.v5.OnNavigationReadyCallback
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener
import com.mapbox.services.android.navigation.ui.v5.listeners.RouteListener
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.databinding.FragmentDrivingDeliveryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.InAppNavDeliveryOnBreakView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.contract.InAppNavDeliveryOnBreakViewContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.GroupStopCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.InAppDeliveryDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakServiceObserver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.OrderContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.show
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplayAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.routeoverview.RouteOverviewConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet.WaypointsFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup.popupDeliveryPointOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup.popupDrivingDeliveryMenuForTablet
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.NavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultNavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatInAppMenuUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openGoogleMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openWazeApp
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerLockedClosed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showDoneDelivery
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLogOutDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatMultiChipsUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatProgressBarDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The logistics driving screen (driving_delivery_screen): it takes the vehicle's next stop group
 * from [DrivingDeliveryViewModel], asks for a route to it (route proxy, then OSRM, then Mapbox
 * directions) and guides there in the NavigationView. A break node shows the on-break panel and
 * the map of the stops done so far instead. Arrived opens the stop's order list; node and vehicle
 * events from the middleware reload the stop.
 */
@AndroidEntryPoint
class DrivingDeliveryFragment : Hilt_DrivingDeliveryFragment(),
    OnNavigationReadyCallback,
    NavigationListener,
    ProgressChangeListener,
    RouteListener,
    RouteOverviewFragment.OnDismissedListener,
    NodeDeliveryPointContainerFragment.OnNodeDeliveryDialogDismissListener,
    InAppNavDeliveryOnBreakView.OnButtonsClickListener {

    /**
     * Filled by Hilt before the view is created. Passed to the base class's connectivity handling
     * in onViewCreated.
     */
    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    /**
     * Given to observeGPSChanges in onViewCreated.
     */
    @Inject
    lateinit var gpsLocationServiceManager: GPSLocationServiceManager

    @Inject
    lateinit var preferences: Preferences

    /**
     * The middleware whose node and vehicle events are collected in collectMiddlewareEvents.
     */
    @Inject
    lateinit var middleware: SwatMiddleware

    /**
     * Scoped to this fragment, so the tablet waypoint list (a child fragment) shares it.
     */
    internal val viewModel: DrivingDeliveryViewModel by viewModels()
    /**
     * Shared with the activity. Used here only to log out from the options menu.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentDrivingDeliveryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    internal val binding: FragmentDrivingDeliveryBinding get() = _binding!!

    /**
     * Null when the bottom sheet view is not held by a CoordinatorLayout (tablets).
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * The stop group being driven to, as last posted by the view model.
     */
    internal var currentPlaceDisplay: InAppDeliveryPlaceDisplay? = null
    /**
     * The group id of the stop being driven to. It is passed to initialFetch when the map is
     * ready, to the route overview, to the read-only order list and to the end-break call.
     */
    internal var currentActiveGroupId: String? = null

    /**
     * The last position known here: the first fix (or the simulation point), then every progress
     * fix of the navigation.
     */
    internal var currentLocationMap: Location? = null

    /**
     * Set when the arrow changed the sheet state itself, so the state callback skips its toggle
     * once.
     */
    internal var didClickArrow: Boolean = false

    /**
     * Null until onNavigationReady and again after onDestroyView. Camera moves are skipped while
     * it is null.
     */
    private var mapboxMap: MapboxMap? = null
    /**
     * Built once the style has loaded. While it is null every marker method returns early.
     */
    private var symbolManager: SymbolManager? = null
    /**
     * The markers created through symbolManager, cleared together with it by clearSymbols.
     */
    private val symbols = mutableListOf<Symbol>()
    /**
     * Set in beforeSetup, before any route can start. Every startNavigation call reads it for
     * shouldSimulateRoute.
     */
    private var routeSimulationEnabled = false
    /**
     * Kept from the last stop event, so onOffRoute can ask for a new route with the same engine
     * settings.
     */
    private var currentRouteSettings: RoutingEngineSettingsDisplay? = null
    /**
     * Non-null while the in-app popup is open. showPopUpMenu uses it as an open/close toggle, and
     * onDismissed clears it.
     */
    private var popupMenu: Balloon? = null
    private var orderContract: OrderContract? = null
    /**
     * Kept so showJobsDone does not stack a second dialog and onDestroyView can close it.
     */
    private var jobsDoneDialog: AlertDialog? = null

    /**
     * Lazy, so it is built on first use, after injection has set preferences.
     */
    private val onBreakView: InAppNavDeliveryOnBreakViewContract by lazy {
        InAppNavDeliveryOnBreakView(preferences)
    }

    /**
     * Lazy, because requireContext only works once the fragment is attached.
     */
    private val swatLoading by lazy { SwatProgressBarDialog(requireContext()) }

    private val locationRequest by lazy(LocationPermissionRequestProvider)

    /**
     * Created with the fragment; the first fix is read only once location is granted.
     */
    private val launcher = locationRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            beforeSetup()
        }

        override fun onDenied() {
            showDialogPermissionNotGranted()
        }

        override fun onPreviouslyDenied() {
            showDialogPermissionNotGranted()
        }
    })

    /**
     * Read on every use, so a theme switch is applied the next time a map style is loaded.
     */
    private val currentMapTheme: MapThemeOptions
        get() = if (GlobalInstance.darkThemeEnabled.get()) MapThemeOptions.DARK else MapThemeOptions.LIGHT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setDrawerLockedClosed()
        _binding = FragmentDrivingDeliveryBinding.inflate(inflater, container, false)
        // NavigationView needs onCreate with the saved state before setup initializes it. The
        // lifecycle overrides below forward the remaining calls.
        binding.navigationView.onCreate(savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
        setInternetConnectionChangesEnable(true, networkConnectionManager)
        observeGPSChanges(gpsLocationServiceManager)
        collectMiddlewareEvents()
        // Asked last, once every observer is attached. A grant starts beforeSetup, and its results
        // reach those observers.
        locationRequest.request(launcher, this)
    }

    private fun initView() {
        // Phone and tablet layouts hold different views, so optional ones are null-checked. The
        // break panel is wired only when the layout has it.
        binding.layoutOnBreak?.let {
            onBreakView.onAttach(it)
            onBreakView.setOnButtonsClickListener(this)
        }

        binding.btArrived?.setOnClickListener { onArrivedClicked() }
        binding.ivMenu?.setOnClickListener { showOptionsMenu(it) }
        binding.ivArrow?.setOnClickListener { onArrowClicked() }

        // Only a sheet held by a CoordinatorLayout can have a behavior; otherwise it stays null.
        bottomSheetBehavior = ((binding.llBottomSheet?.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? BottomSheetBehavior<*>)?.also {
            it.addBottomSheetCallback(BottomSheetStateCallback(this))
        }

        // Tablets list every waypoint beside the map.
        val waypointsContainer = binding.fcvWaypoints
        // findFragmentById stops a second list from being added when the view is recreated and the
        // child manager has restored the old one.
        if (waypointsContainer != null && isTablet() &&
            childFragmentManager.findFragmentById(waypointsContainer.id) == null
        ) {
            childFragmentManager.beginTransaction()
                .replace(waypointsContainer.id, WaypointsFragment())
                .commit()
        }
    }

    private fun observe() {
        // Every observer is bound to viewLifecycleOwner, so none of them outlives the view or
        // fires into a null binding.
        viewModel.navigateLiveData.nonNullEventObserve(viewLifecycleOwner) { navigateToPlace(it) }
        viewModel.placeDisplay.nonNullEventObserve(viewLifecycleOwner) { renderPlace(it) }
        viewModel.breakModeLiveData.nonNullEventObserve(viewLifecycleOwner, RenderAnnotationsFunction(this))
        viewModel.breakResultLiveData.nonNullEventObserve(viewLifecycleOwner) { onBreakResult(it) }
        // Only true shows the done dialog. false is ignored.
        viewModel.onJobsDoneLiveData.nonNullEventObserve(viewLifecycleOwner) { isDone ->
            if (isDone) showJobsDone()
        }
        viewModel.isShowSwatLoading.nonNullEventObserve(viewLifecycleOwner, ProgressDialogShowFunction(swatLoading))
        // Errors appear only as a short toast, and the screen stays as it was.
        viewModel.error.nonNullEventObserve(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), "Error: $message", Toast.LENGTH_SHORT).show()
        }
        viewModel.showViewOnlyDeliveryPoint.nonNullEventObserve(viewLifecycleOwner, ViewOnlyWaypointsFunction(this))
        viewModel.navigateToDeliveryPoint.nonNullEventObserve(viewLifecycleOwner, NavigateToDeliveryPointFunction(this))
        viewModel.showRouteOverview.nonNullEventObserve(viewLifecycleOwner) { showRouteOverview() }
        viewModel.showAppInfoLiveData.nonNullEventObserve(viewLifecycleOwner) {
            findNavController().navigate(DrivingDeliveryFragmentDirections.actionDrivingDeliveryScreenToAppInfoDialog())
        }
        viewModel.serverStatusLiveData.nonNullEventObserve(viewLifecycleOwner) { renderServerStatus(it) }

        // The server counts as reachable while polling is alive or the socket is connected.
        SwatSocketUtils.INSTANCE.subscribeConnection().nonNullObserve(viewLifecycleOwner) {
            viewModel.setServerStatus(SwatPollingUtils.INSTANCE.isAlive() || SwatSocketUtils.INSTANCE.isConnected())
        }

        // Ticks come from BreakServiceObserver, not the view model, and go straight into the break
        // panel's timer header.
        BreakServiceObserver.tickLiveData.observe(viewLifecycleOwner) { tick ->
            onBreakView.updateTimerHeader(tick)
        }
    }

    /**
     * Node and vehicle events are collected while the view is started.
     */
    private fun collectMiddlewareEvents() {
        // repeatOnLifecycle cancels both collectors when the view stops and restarts them when it
        // starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own child coroutine, so a long collection of one
                // stream does not hold up the other.
                launch { collectNodesEvents() }
                launch { collectVehicleEvents() }
            }
        }
    }

    /**
     * With a navigation simulation point set, the route starts there instead of at the fix.
     */
    private fun beforeSetup() {
        // Both the simulation flag and the start point are known before the first fix is read, and
        // routeSimulationEnabled is set before any route can start.
        viewModel.getShouldRunSimulation { simulationPoint, shouldSimulate ->
            routeSimulationEnabled = shouldSimulate
            getLocationAsync(LocationReadyHandler(this, shouldSimulate, simulationPoint))
        }
    }

    /**
     * Runs once the first position is known: the NavigationView's map is loaded and the first
     * stop is fetched when it is ready.
     */
    internal fun setup() {
        // Null-safe because the fix can arrive after the view has gone. initialize leads to
        // onNavigationReady.
        _binding?.navigationView?.initialize(this)
    }

    override fun onNavigationReady(isRunning: Boolean) {
        val view = _binding ?: return
        // Without a view or without a map the method returns, and no stop is fetched.
        val map = view.navigationView.retrieveNavigationMapboxMap()?.retrieveMap() ?: return
        mapboxMap = map
        val styleUri = MapBoxThemeUtils.getMapStyleUri(requireContext(), currentMapTheme)
        val styleBuilder = MapResources.swatMapBoxStyleBuilder(styleUri, requireContext())
        // The style loads asynchronously. The location component and the symbol manager need the
        // loaded style, so the first fetch waits until it is ready.
        map.setStyle(styleBuilder) { style ->
            if (_binding == null) return@setStyle
            enableLocationComponent(map, style)
            createSymbolManager(map, style)
            // With a fix already known, the camera jumps there without animation, at zoom 16 and
            // tilt 45.
            currentLocationMap?.let { moveCamera(calculateCameraPosition(it, null), false) }
            // A new view has no navigation running yet, so the stop's route is asked for again
            // even when the view model still holds it as the current one.
            viewModel.currentNextPoint = null
            // Passes the last group id, which is null on a first start, so a recreated view asks
            // for the same stop again.
            viewModel.initialFetch(currentActiveGroupId)
        }
    }

    private fun enableLocationComponent(map: MapboxMap, style: Style) {
        val options = LocationComponentActivationOptions.builder(requireContext(), style).build()
        map.locationComponent.apply {
            activateLocationComponent(options)
            isLocationComponentEnabled = true
            // Plain tracking with a compass arrow at first. setDrivingModeCamera later switches to
            // GPS tracking.
            cameraMode = CameraMode.TRACKING
            renderMode = RenderMode.COMPASS
        }
    }

    private fun createSymbolManager(map: MapboxMap, style: Style) {
        // Without a MapView in the layout the manager stays null, and no markers are drawn.
        val mapView = _binding?.navigationView?.let { findMapView(it) } ?: return
        symbolManager = SymbolManager(mapView, map, style, null, MapResources.geoJsonOptions(SYMBOL_TOLERANCE)).apply {
            // Overlap is allowed so that markers and their numbers stay visible when stops are
            // close together.
            iconAllowOverlap = true
            textAllowOverlap = true
        }
    }

    /**
     * The NavigationView holds its map in a MapView of its own layout.
     */
    private fun findMapView(view: View): MapView? {
        // Depth-first search over the children. It returns the first MapView found, or null when
        // there is none.
        if (view is MapView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findMapView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * The next stop arrived: a break node switches to the break panel, any other stop gets a route
     * from the view model's start point.
     */
    private fun navigateToPlace(holder: InAppDeliveryDataHolder) {
        val place = holder.placesToStop
        // All three fields are stored before the branch, so break mode, rerouting and both menus
        // see the new stop.
        currentPlaceDisplay = place
        currentActiveGroupId = place.groupId
        currentRouteSettings = holder.routeSettings

        if (place.isBreakTimeNode) {
            startBreakMode(place, holder.driverName)
            return
        }
        // Leaving a break. This does nothing when the break panel is not showing.
        endBreakMode()

        // The route starts at the view model's start point, not at the last fix.
        val origin = LatLng(holder.startPoint.latitude(), holder.startPoint.longitude())
        requestRoute(origin, place, holder.routeSettings)
    }

    private fun requestRoute(origin: LatLng, place: InAppDeliveryPlaceDisplay, settings: RoutingEngineSettingsDisplay) {
        // Only two points: the origin and the stop group's coordinate.
        val waypoints = listOf(origin, LatLng(place.latitude, place.longitude))
        // onSameRoute hides the loading at once. The other paths go on to startNavigation or to
        // the Mapbox fallback.
        viewModel.isShowSwatLoading(true)
        // An empty route list falls back to Mapbox directions in the same way as an error.
        viewModel.getRoute(
            waypoints,
            settings,
            onSuccess = { routes ->
                val route = routes.firstOrNull()
                if (route != null) startNavigation(route) else getRouteMapboxOrMoveCamera(waypoints)
            },
            onSameRoute = { viewModel.isShowSwatLoading(false) },
            onError = { getRouteMapboxOrMoveCamera(waypoints) }
        )
    }

    /**
     * The last fallback: Mapbox directions. Without a route the camera shows where the driver is.
     */
    private fun getRouteMapboxOrMoveCamera(waypoints: List<LatLng>) {
        getAndStartRouteMapbox(
            waypoints,
            onSuccess = { routes -> startNavigation(routes.first()) },
            onError = {
                if (isAdded) {
                    // Reached only while the fragment is added, because requireContext throws once
                    // it is detached.
                    Toast.makeText(requireContext(), getString(UtilsR.string.labelnoRoutesAvailable), Toast.LENGTH_SHORT).show()
                    // The camera goes to the engine's last fix, so the driver still sees their own
                    // position without a route.
                    getLocationAsync(MoveCameraToLocation(this))
                }
            }
        )
    }

    private fun getAndStartRouteMapbox(
        waypoints: List<LatLng>,
        onSuccess: (List<DirectionsRoute>) -> Unit = EmptyRouteSuccessCallback,
        onError: () -> Unit = EmptyErrorCallback
    ) {
        viewModel.isShowSwatLoading(true)
        // The Mapbox request is built from the same two waypoints. The success and error handlers
        // go to RouteResponseCallback with this fragment.
        defaultNavigationRoute(waypoints, requireContext())
            .getRoute(RouteResponseCallback(onError, onSuccess, this))
    }

    private fun startNavigation(directionsRoute: DirectionsRoute) {
        // Routes arrive asynchronously, so a result that comes after the view is gone is dropped.
        val view = _binding ?: return
        // This fragment receives the navigation, progress and route callbacks. When simulation is
        // on, the route is driven by simulation instead of GPS.
        view.navigationView.startNavigation(
            NavigationViewOptions.builder()
                .directionsRoute(directionsRoute)
                .navigationListener(this)
                .progressChangeListener(this)
                .routeListener(this)
                .shouldSimulateRoute(routeSimulationEnabled)
                .build()
        )
        StartNavigationAction(directionsRoute, this).invoke()
    }

    /**
     * Fills the stop panel: name, address, scheduled time, how early or late the driver will be,
     * and the pickup/drop-off chips.
     */
    private fun renderPlace(place: InAppDeliveryPlaceDisplay) {
        val view = _binding ?: return
        view.tvPlaceTitle?.text = place.displayName
        view.tvPlaceBody?.text = place.locationName
        view.tvTime?.textWithLifeCycle(viewLifecycleOwner, ScheduledTimeFormatter(place))
        // Shown as signed whole minutes, computed by formatTimeDiff.
        view.tvTimeDiff?.text = formatTimeDiff(place.diffRemainingSeconds)
        // A negative difference means late and is shown in orange. Zero or early is shown in
        // green.
        view.tvTimeDiff?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (place.diffRemainingSeconds < 0) UtilsR.color.orange else UtilsR.color.green
            )
        )

        view.chips?.let { chips ->
            val chipsDisplay = SwatNodeMultiChipLabelsView.ChipsDisplay(
                pickup = place.pickupCount,
                dropOff = place.dropOffCount,
                redelivery = place.redeliveryCount
            )
            chips.setMode(
                SwatMultiChipsUtils.getChipMode(place.pickupCount, place.dropOffCount, place.redeliveryCount),
                chipsDisplay
            )
            // Runs once, just before the next draw, when the chips have been measured.
            OneShotPreDrawListener.add(chips, ChipsPreDrawRunnable(chips, this))
        }
    }

    /**
     * Seconds early (positive) or late (negative) as whole minutes, e.g. -150 gives "-2 min".
     */
    private fun formatTimeDiff(diffSeconds: Long): String {
        // Truncates toward zero: 59 seconds gives "+0 min" and 0 also gives "+0 min".
        val minutes = TimeUnit.SECONDS.toMinutes(abs(diffSeconds))
        return if (diffSeconds < 0) "-$minutes min" else "+$minutes min"
    }

    private fun renderServerStatus(isConnected: Boolean) {
        val icon = _binding?.ivStatus ?: return
        val color = ContextCompat.getColor(requireContext(), if (isConnected) UtilsR.color.green else UtilsR.color.red)
        // Only the tint changes: green while the server counts as reachable, red otherwise.
        ImageViewCompat.setImageTintList(icon, android.content.res.ColorStateList.valueOf(color))
    }

    private fun onArrivedClicked() {
        // Before the first stop has arrived the button does nothing.
        val place = currentPlaceDisplay ?: return
        // Drop-off and pickup node ids are logged as separate lists before the order list is asked
        // for.
        viewModel.sendLog(
            AnalyticsProvider.onDriverArrived(
                place.locationName,
                place.stops.filter { it.type == NodeType.DropOff }.map { it.nodeUID },
                place.stops.filter { it.type == NodeType.PickUp }.map { it.nodeUID }
            )
        )
        viewModel.navigateToDeliveryPoint(place.groupId)
    }

    private fun onArrowClicked() {
        val behavior = bottomSheetBehavior ?: return
        // Raised before the state changes, so the sheet callback skips its own toggle for this
        // change.
        didClickArrow = true
        // Any state other than expanded, including half expanded, expands the sheet.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            toggleArrow(true, true)
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            toggleArrow(false, true)
        }
    }

    /**
     * The arrow points up (to expand) while the sheet is collapsed and down while it is expanded.
     */
    internal fun toggleArrow(isCollapsed: Boolean, animate: Boolean) {
        val arrow = _binding?.ivArrow ?: return
        val rotation = if (isCollapsed) 180f else 0f
        if (animate) arrow.animate().rotation(rotation).setDuration(ARROW_ANIMATION_MILLIS).start()
        else arrow.rotation = rotation
    }

    internal fun halfExpandBottomSheet() {
        // Does nothing on layouts without a behavior.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun showPopUpMenu(anchor: View) {
        // A second tap closes the open menu instead of opening another. onDismissed then clears
        // the field.
        if (popupMenu != null) {
            popupMenu?.dismiss()
            return
        }
        // The break flag decides which items are hidden. Without a stop it counts as false.
        val isBreakTimeNode = currentPlaceDisplay?.isBreakTimeNode ?: false
        popupMenu = SwatInAppMenuUtils.createBalloonPopUpMenu(
            fragment = this,
            layoutId = UtilsR.layout.popup_inapp_navigation_logistic,
            hideId = PopUpMenuItemIdsProvider(isBreakTimeNode),
            onClickItemMenu = { id ->
                when (id) {
                    UtilsR.id.tv_view_route -> viewModel.showRouteOverview()
                    // Google Maps and Waze open only when a stop is known, and only the Google
                    // Maps choice is logged.
                    UtilsR.id.tv_google_maps -> currentPlaceDisplay?.let {
                        viewModel.sendLog(AnalyticsProvider.onGoogleMapOpened())
                        openGoogleMap(it.latitude, it.longitude)
                    }
                    UtilsR.id.tv_waze_app -> currentPlaceDisplay?.let { openWazeApp(it.latitude, it.longitude) }
                    UtilsR.id.tv_settings -> NavUtils.redirectTo(findNavController(), UtilsR.id.redirect_to_settings, bundleOf())
                }
            },
            onDismissed = { popupMenu = null }
        )
        popupMenu?.showAlignTop(anchor)
    }

    /**
     * The driving screen's menu: view route, app info and log out (the tablet layout on tablets).
     * The in-app menu of [showPopUpMenu] opens from the on-break view.
     */
    private fun showOptionsMenu(anchor: View) {
        val onClickViewRoute = { viewModel.showRouteOverview() }
        val onClickViewAppInfo = { viewModel.showAppInfo() }
        // Logout goes through a confirmation dialog before mainViewModel acts.
        val onClickLogOut = { requireActivity().showLogOutDialog { mainViewModel.performLogout() } }
        // Tablets get their own menu layout. Both menus take the same three actions.
        val menu = if (isTablet()) {
            popupDrivingDeliveryMenuForTablet(onClickViewRoute, onClickViewAppInfo, onClickLogOut)
        } else {
            popupDeliveryPointOptions(onClickViewRoute, onClickViewAppInfo, onClickLogOut)
        }
        menu.showAlignTop(anchor)
    }

    private fun showRouteOverview() {
        // Logged before the overview opens as a child fragment with navigation enabled and the
        // current group.
        viewModel.sendLog(AnalyticsProvider.onDriverOpenViewRoutes())
        RouteOverviewConfig(
            viewModel.vehicleId,
            viewModel.simulationId,
            NavigateAccess.ENABLED_ACCESS,
            currentActiveGroupId
        ).show(childFragmentManager)
    }

    /**
     * Opens the stop's order list in the default (editable) mode.
     */
    internal fun navigateToDeliveryPoint(access: Triple<Int, Int, String>) {
        val (vehicleId, simulationId, groupId) = access
        // The returned contract is kept so that dismissOrderList can close the list later.
        orderContract = NodeDeliveryPointContainerFragment.show(
            childFragmentManager,
            NodeDeliveryPointContainerFragment.createBundle(
                vehicleId, simulationId, ViewMode.DEFAULT, NavigateAccess.ENABLED_ACCESS, groupId
            )
        )
    }

    /**
     * Opens the current stop's orders read-only.
     */
    internal fun showViewOnlyWaypoints(access: NodeDeliveryDisplayAccess) {
        // Navigation from the list is disabled, and the view mode comes from the access object.
        orderContract = NodeDeliveryPointContainerFragment.show(
            childFragmentManager,
            NodeDeliveryPointContainerFragment.createBundle(
                access.vehicleId, access.simulationId, access.viewMode, NavigateAccess.DISABLED_ACCESS, currentActiveGroupId
            )
        )
    }

    internal fun dismissOrderList() {
        // The field is cleared afterwards, so a second call does nothing.
        orderContract?.dismissDialog(0L)
        orderContract = null
    }

    // ---- map ---------------------------------------------------------------------------------

    /**
     * A camera at the location, facing the way it moves; zoom defaults to the driving zoom.
     */
    internal fun calculateCameraPosition(location: Location, zoom: Double?): CameraPosition =
        CameraPosition.Builder()
            .target(LatLng(location))
            .zoom(zoom ?: DRIVING_ZOOM)
            .bearing(location.bearing.toDouble())
            .tilt(DRIVING_TILT)
            .build()

    internal fun moveCamera(update: CameraUpdate) {
        // Eases over 700 ms. Nothing happens before the map is ready.
        mapboxMap?.easeCamera(update, CAMERA_ANIMATION_MILLIS)
    }

    internal fun moveCamera(cameraPosition: CameraPosition, animate: Boolean) {
        val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
        // Without animation the camera jumps, as on first load.
        if (animate) mapboxMap?.easeCamera(update, CAMERA_ANIMATION_MILLIS) else mapboxMap?.moveCamera(update)
    }

    /**
     * The camera follows the driver's position and heading.
     */
    internal fun setDrivingModeCamera() {
        val map = mapboxMap ?: return
        map.locationComponent.apply {
            // Modes can only be set on an activated component. The camera move below runs either
            // way.
            if (isLocationComponentActivated) {
                cameraMode = CameraMode.TRACKING_GPS
                renderMode = RenderMode.GPS
            }
        }
        // Animated move to zoom 16 and tilt 45, facing the fix's bearing.
        currentLocationMap?.let { moveCamera(calculateCameraPosition(it, DRIVING_ZOOM), true) }
    }

    internal fun clearSymbols(from: String) {
        logD("clearSymbols: $from", "SWAT-MAP")
        // Deletes the markers from the map as well as from the local list. The tag is only logged.
        symbolManager?.deleteAll()
        symbols.clear()
    }

    internal fun addDestinationSymbol(destination: Point) {
        val manager = symbolManager ?: return
        // Break stops get the break marker image and size.
        val isBreak = currentPlaceDisplay?.isBreakTimeNode ?: false
        val options = SymbolOptions()
            .withLatLng(LatLng(destination.latitude(), destination.longitude()))
            .withIconImage(MapResources.symbolIconMarker(isOnLeftSide = false, hasSelected = true, isBreak = isBreak))
            .withIconSize(MapResources.symbolIconSize(hasSelected = true, isBreak = isBreak))
        // Added next to any markers already present. Nothing is cleared first.
        symbols.add(manager.create(options))
    }

    /**
     * Break mode: the stops done so far and the upcoming one as numbered markers, with the camera
     * spanning the driver and the last of them.
     */
    internal fun renderAnnotations(coordinates: List<GroupStopCoordinate>) {
        // Old markers go first, even when the list is empty or there is no manager.
        clearSymbols("renderAnnotations")
        val manager = symbolManager ?: return
        // An empty list leaves the map without markers and the camera where it is.
        if (coordinates.isEmpty()) return
        val textColor = ColorUtils.colorToRgbaString(ContextCompat.getColor(requireContext(), UtilsR.color.white))
        val options = coordinates.map { stop ->
            if (stop.isCompleted && !stop.isBreakNode) {
                // Each completed stop registers its own numbered success image in the style before
                // a symbol names it.
                val imageName = MapResources.generateBitmapImageName(number = stop.number)
                mapboxMap?.style?.addImage(imageName, MapResources.successMarkerBitmap(number = stop.number))
                SymbolOptions()
                    .withLatLng(stop.latLng)
                    .withIconImage(imageName)
                    .withIconSize(MapResources.symbolIconSize(hasSelected = false, isBreak = false))
                    .withSymbolSortKey(stop.number.toFloat())
            } else {
                // Pending stops use the standard numbered symbol. A break stop uses the break
                // symbol with no text.
                MapResources.swatSymbol(
                    stop.latLng,
                    dimmed = false,
                    textValue = if (stop.isBreakNode) "" else stop.number.toString(),
                    textColor = textColor,
                    symbolSortKey = stop.number.toFloat(),
                    isBreakSymbol = stop.isBreakNode
                )
            }
        }
        // All markers are created in one batch. The sort key follows the stop number, so higher
        // numbers are drawn above lower ones.
        symbols.addAll(manager.create(options))
        getLocationAsync(CameraToLocationFunction(this, coordinates))
    }

    /**
     * The engine's last fix; null when there is none or it cannot be read.
     */
    private fun getLocationAsync(onResult: (Location?) -> Unit) {
        val engine = LocationEngineProvider.getBestLocationEngine(requireContext())
        engine.getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult) {
                // Results that arrive after onDestroyView are dropped, because the handlers use
                // the binding.
                if (_binding != null) onResult(result.lastLocation)
            }

            override fun onFailure(exception: Exception) {
                // A failure is passed on as null, the same as having no fix.
                if (_binding != null) onResult(null)
            }
        })
    }

    // ---- break -------------------------------------------------------------------------------

    private fun startBreakMode(place: InAppDeliveryPlaceDisplay, driverName: String) {
        // Guidance stops first, so no route keeps running under the break panel.
        _binding?.navigationView?.stopNavigation()
        // There is no route to wait for, so the loading shown for route requests is hidden.
        viewModel.isShowSwatLoading(false)
        val vehicleId = viewModel.vehicleId
        // The panel, session record, service start and fade run once per visible break. A repeat
        // event while the panel is showing only refreshes the timer below.
        if (!onBreakView.isVisible()) {
            onBreakView.setVisible("navigateToPlace", true, vehicleId, place.groupId)
            onBreakView.recordBreakSession(vehicleId, place.groupId)
            BreakService.start(requireContext(), place.breakDurationInSeconds, vehicleId, place.groupId)
            _binding?.contentDriving?.let { fade(it, fadeOut = true) }
        }
        // The latest tick is passed along with the full duration, and it is null before the
        // service has posted a tick.
        onBreakView.onBreakTimerStarted(
            viewLifecycleOwner, place.breakDurationInSeconds, driverName, BreakServiceObserver.tickLiveData.value
        )
        // Fetches the grouped nodes of the break's group for the break map.
        viewModel.fetchAllNodesGrouped(place.groupId)
    }

    private fun endBreakMode() {
        // Returns early when no break is showing, so every caller can use it unconditionally.
        if (!onBreakView.isVisible()) return
        // When no group is set, an empty id is passed.
        onBreakView.setVisible("endBreakMode", false, viewModel.vehicleId, currentActiveGroupId.orEmpty())
        BreakService.stop(requireContext())
        _binding?.contentDriving?.let { fade(it, fadeOut = false) }
    }

    private fun fade(view: View, fadeOut: Boolean) {
        // A fade-in makes the view visible first so the animation can be seen. A fade-out leaves
        // visibility to FadeAnimationListener.
        if (!fadeOut) view.visibility = View.VISIBLE
        val animation = if (fadeOut) AlphaAnimation(1f, 0f) else AlphaAnimation(0f, 1f)
        animation.duration = FADE_ANIMATION_MILLIS
        animation.setAnimationListener(FadeAnimationListener(fadeOut, view))
        view.startAnimation(animation)
    }

    /**
     * A result reaching here is either the end of a break (the next stop or an error to show on
     * the panel) or an end-of-job check that found stops left; both reload the next stop.
     */
    private fun onBreakResult(result: NodeOrderStateResult) {
        // While the panel is showing, only ErrorRequiredToNextStop ends the break. Any other
        // result is reported on the panel and the break goes on.
        if (onBreakView.isVisible() && result !is NodeOrderStateResult.ErrorRequiredToNextStop) {
            onBreakView.onEndBreakError()
            return
        }
        endBreakMode()
        // Reloads without a preferred group.
        reloadDelivery(null)
    }

    override fun onEndBreakClicked() {
        currentActiveGroupId?.let { viewModel.onSubmitEndBreak(it) }
    }

    override fun onViewFullRouteClicked() {
        viewModel.showRouteOverview()
    }

    override fun onMenuClicked(view: View) {
        showPopUpMenu(view)
    }

    // ---- jobs --------------------------------------------------------------------------------

    private fun reloadDelivery(preferredGroupId: String?) {
        // The view model is reset before the new fetch, as it is for every reload here.
        viewModel.reset()
        viewModel.initialFetch(preferredGroupId)
    }

    private fun showJobsDone() {
        // A repeated done event does not stack dialogs.
        if (jobsDoneDialog?.isShowing == true) return
        endBreakMode()
        // Break mode and guidance both stop before the dialog appears.
        _binding?.navigationView?.stopNavigation()
        jobsDoneDialog = showDoneDelivery(JobsDoneAction(this))
    }

    override fun onJobsDone() {
        backToTripListScreen()
    }

    /**
     * Ends GPS tracing and goes back to the trip list, which shows the unauthorized alert when
     * asked to.
     */
    internal fun backToTripListScreen(vehicleNotAuthorizedError: Boolean = false) {
        // GPS tracing and the break service stop before navigating, so neither one keeps running
        // on the trip list.
        SwatSocketUtils.INSTANCE.endGpsTracing()
        BreakService.stop(requireContext())
        // The bundle carries the simulation id under "SimulationId" and the unauthorized flag
        // under "isUnauthorized".
        NavUtils.redirectTo(
            findNavController(),
            R.id.action_driving_delivery_screen_to_trip_list_screen,
            bundleOf(
                "SimulationId" to viewModel.simulationId,
                "isUnauthorized" to vehicleNotAuthorizedError
            )
        )
    }

    override fun onDismissedAndChanged(assignedGroupId: String?) {
        // The order list reported a change, so the stop is reloaded, preferring the group it
        // assigned.
        reloadDelivery(assignedGroupId)
    }

    override fun onRouteOverviewDismissed(dataHasChanged: Boolean, assignedGroupId: String?) {
        // Unchanged data needs no check. assignedGroupId is not used here.
        if (dataHasChanged) viewModel.endOfJobChecking()
    }

    override fun toNodeOrderListPreview(bundle: Bundle) {
        // Keeps the contract so that dismissOrderList can close this preview too.
        orderContract = NodeDeliveryPointContainerFragment.show(childFragmentManager, bundle)
    }

    private fun showDialogPermissionNotGranted() {
        requireContext().showLocationPermissionDialog(OpenSettingsFunction(requireContext()))
    }

    private fun isTablet(): Boolean = resources.getBoolean(UtilsR.bool.isTablet)

    // ---- navigation callbacks ----------------------------------------------------------------

    override fun onProgressChange(location: Location, routeProgress: RouteProgress) {
        // Every fix replaces currentLocationMap, which setDrivingModeCamera then uses.
        currentLocationMap = location
        // The route's remaining duration in seconds goes to the view model together with the
        // current stop.
        currentPlaceDisplay?.let { viewModel.updateRemainingTime(it, routeProgress.durationRemaining()) }
    }

    /**
     * The view model decides whether this off-route point gets a new route.
     */
    override fun allowRerouteFrom(offRoutePoint: Point): Boolean = viewModel.isAllowReroute(offRoutePoint)

    /**
     * A new route is asked for from where the driver left the route.
     */
    override fun onOffRoute(offRoutePoint: Point) {
        val place = currentPlaceDisplay ?: return
        val settings = currentRouteSettings ?: return
        // A break has no route to recompute.
        if (place.isBreakTimeNode) return
        // Cleared so that the view model treats the request as a new route and not the same one.
        viewModel.currentNextPoint = null
        requestRoute(LatLng(offRoutePoint.latitude(), offRoutePoint.longitude()), place, settings)
    }

    override fun onRerouteAlong(directionsRoute: DirectionsRoute) {
        // Cleared before the new route starts, for the same reason as in onOffRoute.
        viewModel.currentNextPoint = null
        startNavigation(directionsRoute)
    }

    override fun onArrival() {
        // Arriving is confirmed by the driver with the Arrived button.
    }

    override fun onCancelNavigation() {
        // The driver leaves only through the menu or the end of the jobs.
    }

    override fun onNavigationFinished() {
        // Only logged. The screen stays as it is.
        viewModel.sendLog(AnalyticsProvider.onNavigationFinished())
    }

    override fun onNavigationRunning() {
        // Guidance is running; the camera is set by StartNavigationAction.
    }

    // ---- lifecycle ---------------------------------------------------------------------------

    override fun onStart() {
        super.onStart()
        // Each lifecycle call is forwarded to NavigationView: start and resume after super, pause
        // and stop before it.
        _binding?.navigationView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        _binding?.navigationView?.onResume()
    }

    override fun onPause() {
        _binding?.navigationView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        _binding?.navigationView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        _binding?.navigationView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.navigationView?.onSaveInstanceState(outState)
        // The camera position is also kept in the view model. It is null when the map is not
        // ready.
        viewModel.setAndSaveCameraPosition(mapboxMap?.cameraPosition)
    }

    override fun onDestroyView() {
        // Popups, dialogs and the loading dialog close while their views still exist.
        popupMenu?.dismiss()
        popupMenu = null
        jobsDoneDialog?.dismiss()
        jobsDoneDialog = null
        swatLoading.dismiss()
        onBreakView.onDetach()
        // Map references are dropped before the NavigationView is destroyed, so late callbacks
        // find null and stop.
        symbolManager = null
        symbols.clear()
        mapboxMap = null
        _binding?.navigationView?.onDestroy()
        // Cleared last. After this, binding throws and every _binding check returns early.
        _binding = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * The driving camera uses zoom 16 and a tilt of 45 degrees.
         */
        const val DRIVING_ZOOM = 16.0
        const val DRIVING_TILT = 45.0
        /**
         * An Int, since easeCamera takes its duration in milliseconds as an int.
         */
        const val CAMERA_ANIMATION_MILLIS = 700
        const val ARROW_ANIMATION_MILLIS = 200L
        const val FADE_ANIMATION_MILLIS = 300L
        const val SYMBOL_TOLERANCE = 0.4f
    }
}
