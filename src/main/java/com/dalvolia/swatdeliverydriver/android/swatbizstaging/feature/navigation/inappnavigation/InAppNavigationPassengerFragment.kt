/*
 * Runs the passenger in-app navigation screen. It loads grouped bookings from arguments or saved
 * state, starts the socket and polling connections, and turns view-model events into switches
 * between Driving, HotStandby and OnBreak modes. A trip result enters handleTrips, which runs
 * change detection and then either renders a plain map for empty groups or asks the view model for
 * waypoint summaries. initDestinationRoutes compares the incoming waypoint with the one on screen,
 * rebuilds the phone bottom sheet or tablet panel, and requests routes, whose result reaches
 * startInAppNavigation. Shared fields such as currentStateMode, didFirstInit, currentLocationMap
 * and inAppNavPaxGroupedDisplays steer every step, and disposeAll resets them when the view is
 * destroyed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.NavigationView
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import com.mapbox.turf.TurfJoins
import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.FragmentInappnavigationPassengerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.PassengerHotStandbyFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.isEndPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.listener.OnDrivingHotStandbyListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.presenter.DrivingAndHotStandByContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.tablet.PassengerHotStandbyTabletView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DrivingAndHotStandbyUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.adapter.InAppInfoAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.TripResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.WrapperWaypointInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.route.RouteDetector2
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils.InAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils.popUpButtonToHide
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode.EarlyModeManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode.saveStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode.clear
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.contract.PaxListContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxHistoryManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.deepCopy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointCriteria
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isEndLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isTooEarly
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.copy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.isEmptyGroups
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.toPaxData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.emitUINodesChanges
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DeviceUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.NavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.RoutePointUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawer.DrawerContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatInAppMenuUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatMapOverviewButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isOnBreak
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isOnStandby
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.PermissionUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatProgressBarDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.tooEarlyBanner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.languageChange
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openGoogleMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openWazeApp
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setGPSStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showDonePassenger
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawServiceArea
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.calculateLatLngBounds
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.latLngToLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toPoints
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToLong

/**
 * Serves as the listener for the tablet info adapter, the driving/hot-standby panel and the
 * too-early-mode manager, so callbacks from all three arrive here and are routed mostly by
 * currentStateMode.
 */
@AndroidEntryPoint
class InAppNavigationPassengerFragment :
    Hilt_InAppNavigationPassengerFragment<FragmentInappnavigationPassengerBinding>(R.layout.fragment_inappnavigation_passenger),
    InAppInfoAdapter.OnInfoClickListener,
    OnDrivingHotStandbyListener, EarlyModeManager.TooEarlyModeEventListener {

    /**
     * Bundle keys. KEY_IN_APP_DISPLAYS holds the BookingsWrapper that getDataFromBundle reads and
     * onSaveInstanceState writes. KEY_SIMULATION_ID is read lazily into simulationId and forwarded
     * to the trip review screen.
     */
    companion object {
        const val KEY_IN_APP_DISPLAYS = "in_app_displays"
        const val KEY_SIMULATION_ID = "simulation_id"
    }

    /**
     * Handed to setInternetConnectionChangesEnable when the view components are initialised.
     */
    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    /**
     * Handed to observeGPSChanges when the view components are initialised.
     */
    @Inject
    lateinit var gpsLocationServiceManager: GPSLocationServiceManager

    /**
     * Used by onPaxDidSubmit and onDemandDidChange, which call emitUINodesChanges on it after
     * clearing the current next point.
     */
    @Inject
    lateinit var middleware: SwatMiddleware

    /**
     * Source of the trip, waypoint, route, geofence, pause and error events observed in onObserve.
     * It also holds currentNextPoint, which this fragment sets to null whenever the route must be
     * recomputed.
     */
    internal val viewModel: InAppNavigationPassengerViewModel by viewModels()

    /**
     * Assigned in preLoad; reading it before that throws UninitializedPropertyAccessException, and
     * the too-early callbacks, silent update listeners and end-of-job dialog all read it.
     */
    private lateinit var earlyModeManager: EarlyModeManager

    /**
     * Delegates to the OnDrivingHotStandbyListener implementation and adds no behaviour of its
     * own.
     */
    override fun onSlideLayout() {
        super<OnDrivingHotStandbyListener>.onSlideLayout()
    }

    /**
     * The global dark-theme flag picks the map theme, and the same choice sets the status bar,
     * sound icon, overview button, recenter button and panel colours elsewhere in this class.
     */
    private fun getCurrentMapThemeOptions(): MapThemeOptions {
        return if (GlobalInstance.darkThemeEnabled.get()) MapThemeOptions.DARK else MapThemeOptions.LIGHT
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentInappnavigationPassengerBinding {
        // Inflated without a parent view, so the container's layout params are not applied to the
        // root here.
        return FragmentInappnavigationPassengerBinding.inflate(inflater)
    }

    override fun getNavigationView(): NavigationView = binding.navigationView

    /**
     * onGranted runs from PermissionUtils' callback; the GPS-enable launcher is passed along, and
     * its own result callback does nothing.
     */
    override fun requirePermissions(onGranted: () -> Unit) {
        PermissionUtils.requestPermission(requireContext(), launchEnableGpsResultActivity) {
            onGranted()
        }
    }

    /**
     * The state of current driving mode
     */
    private var currentStateMode: DrivingStateMode = DrivingStateMode.Nothing

    /**
     * On phones a PassengerHotStandbyFragment, on tablets a PassengerHotStandbyTabletView. It is
     * built the first time changeDrivingStateCorrespondingUI runs and nulled in disposeAll; until
     * then every null-safe call on it is skipped, so banner, overlay and recenter updates are
     * dropped.
     */
    internal var drivingHotStandByContract: DrivingAndHotStandByContract? = null
    /**
     * Handle to the latest pax list dialog. showPaxListDialog replaces it, and trip changes use it
     * to dismiss or refresh the list.
     */
    internal var paxListContract: PaxListContract? = null

    /**
     * Copied from the first group of each fully handled trip result. It decides OnBreak versus
     * HotStandby in generateStateForPlainMap and is passed to every panel build, mode change and
     * invalidate.
     */
    private var isPauseBooking = false
    /**
     * Filled from flagEnableDriverToPauseBooking and passed to popUpButtonToHide to choose which
     * menu items are hidden.
     */
    private var isEnableDriverPauseBooking = false
    /**
     * Desired state of the map location component. setFlagEnableLocationComponent stores it even
     * when the map is not ready, and only calls enableLocationComponent when it is.
     */
    internal var isEnableLocationComponent = false
    /**
     * Last result of the geofence test. Starting at true means no alert banner appears until a fix
     * is first found outside the area.
     */
    private var driverIsInsideArea = true
    /**
     * Blocks a second end-of-job dialog while one is open; cleared in the dialog's callback.
     */
    private var isEndOfJobDialogShowing = false
    /**
     * Set when the route preview screen opens; in this class it is read only by the log line in
     * initDestinationRoutes.
     */
    private var didViewRoutes = false
    private var didOffRouteRecently = false
    /**
     * True until handleTrips finishes its first full pass. While true, handleDetectionEvent
     * ignores every event, the same-trips shortcut in handleTrips is bypassed, and
     * didUpdateLocation skips the geofence test.
     */
    private var didFirstInit = true
    /**
     * Set once a recenter succeeds. From then on the tablet driving camera calls
     * resetCameraPosition instead of the focus centred over the bottom sheet.
     */
    private var didResetCameraPosition = false
    /**
     * Attached once per view by initOverviewButton and nulled in disposeAll, so a new view
     * attaches a new button.
     */
    private var swatMapOverviewButton: SwatMapOverviewButton? = null
    /**
     * Set by onPaxDidSubmit and cleared when a route result is handled in driving mode or when the
     * plain map renders.
     */
    private var didSubmitPax = false
    /**
     * When true, updateOrDismissPaxDialog refreshes the open pax list with the new data instead of
     * dismissing it, then clears the flag.
     */
    private var didChangeDemand = false

    /**
     * Taken from the first group's vehicle on load. When InAppNavUtils says it is not ready,
     * getNavigationRoutes asks Mapbox directly instead of the view model's route request.
     */
    private var routingEngineSettingsDisplay: RoutingEngineSettingsDisplay? = null
    /**
     * Non-null while the menu balloon exists. showPopUpNavigation builds one only when this is
     * null, and the balloon's onDismissed clears it.
     */
    private var popUpMenu: Balloon? = null
    /**
     * Throttler built with 2000L; showPaxListDialog opens a dialog only when its allowRequest
     * returns true.
     */
    private val paxDebounce = Throttler(2000L)
    /**
     * Latest service area. It frames the camera in resetCameraZoom and turns on the inside/outside
     * test in didUpdateLocation.
     */
    private var currentGeoFence: Geofence? = null
    /**
     * Stays 10 until the view model delivers its value. It is passed into display conversion and
     * into the tablet too-early check.
     */
    private var maxETADifferenceMinutes = 10L
    /**
     * Current bookings grouped by stop. It must hold at least one group, as onLoadArguments
     * enforces, because getFirstDestination and vehicleId call first(). Every handled trip result
     * replaces it, including results that are otherwise skipped.
     */
    internal lateinit var inAppNavPaxGroupedDisplays: List<BookingsGroupedDisplay>
    /**
     * Minutes between the first pax's scheduled time and the ETA, computed in onProgressChanged
     * and passed into panel invalidation. It is cleared when the waypoint or its schedule changes,
     * and when the plain map renders.
     */
    private var currentDiffRemaining: Long? = null
    /**
     * Waypoint whose panel is on screen. initDestinationRoutes compares incoming data against it,
     * and opening settings hands it to the early-mode manager.
     */
    private var currentShowingWaypointInfo: WaypointSummaryDataInfo? = null
    /**
     * Start point for route requests and for the driving camera. Off-route handling overwrites it
     * with the off-route point. While it is null, route requests are skipped with a toast and the
     * camera falls back to an asynchronous location.
     */
    internal var currentLocationMap: Location? = null

    /**
     * Created on first access. disposeAll dismisses it, which also creates it if it was never
     * used.
     */
    private val swatProgressBarDialog by lazy { SwatProgressBarDialog(requireContext()) }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed; the result callback is empty.
     */
    private val launchEnableGpsResultActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    /**
     * Read from the arguments on first use; Bundle.getInt returns 0 when the key is absent.
     */
    private val simulationId by lazy { requireArguments().getInt(KEY_SIMULATION_ID) }
    /**
     * Passed to PaxListFragment.show as the pre-checked ids and cleared in disposeAll.
     */
    internal var currentPreCheckedIds: IntArray? = null
    /**
     * Cached from the first group on first access, so later trip results do not change the vehicle
     * used for socket, polling and route requests.
     */
    internal val vehicleId by lazy { inAppNavPaxGroupedDisplays.first().vehicleId }

    /**
     * Saves the current groups rather than the original arguments, so a recreated fragment resumes
     * from the latest trip data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        logD("onSaveInstanceState InAppNavigationPassengerFragment currentStateMode: ${currentStateMode.alias}", "SWAT-CYCLE")
        val wrapper = BookingsWrapper(inAppNavPaxGroupedDisplays)
        outState.putParcelable(KEY_IN_APP_DISPLAYS, wrapper)

        // Only driving mode stores the camera. resetCameraZoom prefers any saved position over
        // geofence or location framing.
        if (currentStateMode.isDriving()){
            //store [camera position] when driving state!
            viewModel.setAndSaveCameraPosition(getMapBoxMap()?.cameraPosition)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onLoadArguments(savedInstanceState: Bundle?) {
        // Tablets always get the dark status bar; phones follow the map theme.
        val isTabletMode = isTablet()
        if (!isTabletMode) {
            val darkModeEnabled = getCurrentMapThemeOptions() == MapThemeOptions.DARK
            setStatusBarTheme(darkModeEnabled)
        } else {
            setStatusBarTheme(true)
        }

        // Saved state takes priority over the arguments, so after recreation the groups written in
        // onSaveInstanceState are used.
        inAppNavPaxGroupedDisplays = getDataFromBundle(savedInstanceState)
        // Fails fast on an empty list, because getFirstDestination, vehicleId and the routing
        // settings below all read the first group.
        require(inAppNavPaxGroupedDisplays.isNotEmpty()) {
            "inAppNavPaxGroupedDisplays cannot be empty, at least provide single element with empty pax!"
        }
        routingEngineSettingsDisplay = getFirstDestination().vehicleDisplay.routingEngineSettings
    }

    override fun preLoad() {
        // Creates the manager with this fragment as its event listener.
        earlyModeManager = EarlyModeManager.create(this)
    }

    /**
     * Reads from the saved bundle when one is given, else from the arguments. API 33 and later use
     * the typed getParcelable overload, older versions the deprecated one. A missing wrapper
     * yields an empty list, which onLoadArguments rejects.
     */
    private fun getDataFromBundle(bundle: Bundle?): List<BookingsGroupedDisplay> {
        val args = bundle ?: requireArguments()
        val wrapper: BookingsWrapper? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(KEY_IN_APP_DISPLAYS, BookingsWrapper::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(KEY_IN_APP_DISPLAYS)
        }
        return wrapper?.list ?: emptyList()
    }

    override fun onInitViewComponents(savedInstanceState: Bundle?) {
        // Resets first-init and waypoint state for the new view so the next trip result takes the
        // full path in handleTrips.
        didFirstInit = true
        currentShowingWaypointInfo = null
        logD("onInitViewComponents didFirstInit: $didFirstInit", "SWAT-CALL")
        setInternetConnectionChangesEnable(true, networkConnectionManager)
        observeGPSChanges(gpsLocationServiceManager)
        beforeSetup()
        // The first status counts either transport being up as connected; later updates recompute
        // it the same way.
        updateStatus(SwatSocketUtils.INSTANCE.isConnected() || SwatPollingUtils.INSTANCE.isAlive())
        updateGpsStatus(SwatSocketUtils.INSTANCE.gpsState())
        setInstructionLayoutVisible(false)
        // The summary sheet and instructions start hidden and the loading overlay shown; the map
        // and trip callbacks reveal content later.
        hideMapBoxSummaryBottomSheet()
        showMapTransitionLoading(true)
        // Socket and polling start only if they are not already running. Both use vehicleId, which
        // reads the first group.
        tryRunSocket()
        tryRunPolling()
    }

    private fun tryRunSocket() {
        if (!SwatSocketUtils.INSTANCE.isConnected()) {
            SwatSocketUtils.INSTANCE.startSocketService(requireContext(), vehicleId)
        }
    }

    private fun tryRunPolling() {
        if (!SwatPollingUtils.INSTANCE.isAlive()) {
            SwatPollingUtils.INSTANCE.startPolling(vehicleId)
        }
    }

    override fun onInitData() {
        // The pause-booking flag and trip session are requested at once; the rest waits for the
        // max ETA difference so maxETADifferenceMinutes is set first.
        viewModel.getEnableDriverPauseBooking()
        viewModel.initTripSession(vehicleId)

        viewModel.getMaxETADifference {
            maxETADifferenceMinutes = it

            val groupDisplay = getFirstDestination()
            //when groupDisplay is empty passenger
            if (groupDisplay.pax.isEmpty()) {
                onPaxIsEmpty(groupDisplay.isPauseBooking)
            }

            // The tablet menu opens only once the panel reports a state, so taps before the panel
            // exists do nothing.
            if (isTablet()) {
                binding.ivMenu?.setOnClickListener { view1 ->
                    if (drivingHotStandByContract?.getCurrentState() != null) {
                        onMenuClicked(view1, currentStateMode)
                    }
                }
            }
        }
    }

    private fun beforeSetup() {
        // The simulation flag is stored before the location request, and the callback object
        // receives both the flag and the view model's coordinate.
        viewModel.getShouldRunSimulation { latLng, shouldRunSimulation ->
            setShouldRunSimulation(shouldRunSimulation)
            getLocationAsync(InAppNavigationPassengerFragmentBeforeSetupLocation(this, shouldRunSimulation, latLng))
        }
    }

    /**
     * forceValue overrides the live check. Without it, connected means polling alive or socket
     * connected. The host activity must implement DrawerContract, otherwise the cast throws
     * ClassCastException.
     */
    private fun updateStatus(forceValue: Boolean? = null) {
        val isConnected = forceValue
            ?: (SwatPollingUtils.INSTANCE.isAlive() || SwatSocketUtils.INSTANCE.isConnected())

        (requireActivity() as DrawerContract).sendLogServerConnectivity(isConnected)
        binding.tvServerStatus?.text = DeviceUtils.getConnectStatus(requireContext(), isConnected)
    }

    private fun updateGpsStatus(gpsState: SwatGpsState) {
        binding.tvGpsStatus?.setGPSStatusText(gpsState)
    }

    private fun onPaxIsEmpty(isPausedBooking: Boolean) {
        //update currentStateMode
        currentStateMode =
            if (isPausedBooking) DrivingStateMode.OnBreak else DrivingStateMode.HotStandby
    }

    /**
     * Scheduled time of the first pax of the first group, parsed as an API time. It is null with
     * no pax or no timestamp, and then onProgressChanged skips the ETA difference.
     */
    private fun getDateEndTrip(): Date? {
        return getFirstDestination().pax.firstOrNull()?.scheduledTs?.let { tsDate ->
            DateTimeHelper.parseApiTime(tsDate)
        }
    }

    /**
     * Throws NoSuchElementException if the list is empty, which onLoadArguments rules out on load.
     */
    private fun getFirstDestination(): BookingsGroupedDisplay = inAppNavPaxGroupedDisplays.first()

    override fun onObserve() {
        viewModel.pauseEventLiveData.nonNullEventObserve(viewLifecycleOwner) { }

        // Only stores the flag; it takes effect the next time the menu builds its hidden items.
        viewModel.flagEnableDriverToPauseBooking.observe(viewLifecycleOwner, { enableAlert ->
            this.isEnableDriverPauseBooking = enableAlert
        })
        // Every trip result goes through handleTrips, which decides all mode changes.
        viewModel.tripLiveData.nonNullEventObserve(viewLifecycleOwner) { tripResult ->
            handleTrips(tripResult)
        }
        viewModel.geofenceData.nonNullEventObserve(viewLifecycleOwner) { geofence ->
            onDrawServiceArea(geofence)
        }

        //waypoint
        viewModel.waypointSummaryInfoLiveData.nonNullEventObserve(viewLifecycleOwner) { wrapper ->
            initDestinationRoutes(wrapper)
        }
        // True goes to the trip review screen, false shows the end-of-job dialog.
        viewModel.tripReviewLiveData.nonNullEventObserve(viewLifecycleOwner) { gotoTripReviewScreen ->
            if (gotoTripReviewScreen) {
                onGoToTripReviewScreen()
            } else {
                showJobsDoneDialog()
            }
        }

        // On failure to submit the end location, the overlay is hidden so the map stays usable and
        // a toast explains why.
        viewModel.submitFixedLocationError.nonNullEventObserve(viewLifecycleOwner) {
            showMapTransitionLoading(false)
            showToast("failed to submit 'point' to server")
        }

        // Route request
        viewModel.directionsRouteLiveData.nonNullEventObserve(viewLifecycleOwner) { result ->
            startInAppNavigation(result)
        }
        // Any error is shown as a toast with the throwable's text.
        viewModel.errorLiveData.nonNullEventObserve(viewLifecycleOwner) { t ->
            showToast("Error: $t")
        }
    }

    /**
     * The flag prevents stacked dialogs while one is open. Confirming clears trip history and
     * early-mode state, then returns to the trip list before resetting the flag.
     */
    private fun showJobsDoneDialog() {
        if (!isEndOfJobDialogShowing) {
            isEndOfJobDialogShowing = true
            requireContext().showDonePassenger {
                PaxHistoryManager.clearTripHistories()
                earlyModeManager.clear()
                backToTripScreen(isUnauthorized = false)
                isEndOfJobDialogShowing = false
            }
        }
    }

    private fun listenSilentUpdates() {
        // Each silent-update call runs in its own coroutine that starts when the view reaches
        // STARTED and is cancelled below it. Three launches let the three calls run side by side
        // instead of waiting for each other.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                earlyModeManager.silentUpdatesOne(this@InAppNavigationPassengerFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                earlyModeManager.silentUpdatesTwo(this@InAppNavigationPassengerFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                earlyModeManager.silentUpdatesThree(this@InAppNavigationPassengerFragment)
            }
        }

        // Any connection change recomputes the status from both transports; the emitted value
        // itself is not used.
        SwatSocketUtils.INSTANCE.subscribeConnection().nonNullObserve(viewLifecycleOwner) {
            updateStatus()
        }

        SwatSocketUtils.INSTANCE.subscribeGpsUpdate().nonNullEventObserve(viewLifecycleOwner){
            updateGpsStatus(it)
        }
    }

    /**
     * Ends GPS tracing before navigating to the trip list with the simulation id and the
     * unauthorized flag.
     */
    fun backToTripScreen(isUnauthorized: Boolean) {
        SwatSocketUtils.INSTANCE.endGpsTracing()
        NavUtils.redirectTo(
            findNavController(),
            R.id.action_from_in_app_navigation_passenger_screen_to_trip_list_screen,
            bundleOf(
                "SimulationId" to simulationId,
                "isUnauthorized" to isUnauthorized
            )
        )
    }

    /**
     * Passes vehicle and simulation ids to the review screen under the keys shown.
     */
    private fun onGoToTripReviewScreen() {
        NavUtils.redirectTo(
            findNavController(),
            R.id.action_from_in_app_navigation_passenger_screen_to_trip_review_screen,
            bundleOf(
                "vehicle_id" to vehicleId, KEY_SIMULATION_ID to simulationId
            )
        )
    }

    /**
     * Stores the geofence for camera framing and the area test, and draws it if the map exists.
     * Outside driving it also reframes the camera on the area; while driving the navigation camera
     * is left alone.
     */
    fun onDrawServiceArea(geofence: Geofence) {
        currentGeoFence = geofence
        getMapBoxMap()?.let { mapboxMap ->
            mapboxMap.drawServiceArea(requireContext(), geofence.coordinates)
        }
        if (currentStateMode != DrivingStateMode.Driving) {
            resetCameraZoom(false)
        }
    }

    /**
     * Builds a one-ring polygon from the geofence coordinates and tests the fix with Turf. The
     * banner changes only on a transition: inside, then outside shows the alert once, and further
     * outside fixes do nothing. An exception is logged and the stored state kept.
     */
    private fun watchOutOfServiceArea(geo: Geofence, current: Location) {
        try {
            val point = Point.fromLngLat(current.longitude, current.latitude)
            val polygon = Polygon.fromLngLats(listOf(geo.coordinates.toPoints()))

            val inside = TurfJoins.inside(point, polygon)
            if (inside != driverIsInsideArea) {
                driverIsInsideArea = inside
                showBannerServiceArea(!inside)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Showing the alert also hides the overview button; hiding the alert leaves the button as it
     * is here.
     */
    private fun showBannerServiceArea(show: Boolean) {
        drivingHotStandByContract?.showBanner(SwatBannerNotification.BannerType.ALERT_AREA, show)
        if (show) {
            setFabVisible(false)
        }
    }

    /**
     * Only tablets show this. Seconds are truncated to whole minutes, so 125 seconds shows as 2.
     */
    override fun onDrivingProgress(isDriving: Boolean, durationSeconds: Long) {
        if (isTablet()) {
            setTimeDriving(TimeUnit.SECONDS.toMinutes(durationSeconds))
        }
    }

    /**
     * Too early: re-enter too-early mode if the manager is paused, otherwise begin entering it.
     * Not too early while driving: play the exit audio instead. The scheduled timestamp is not
     * read here.
     */
    override fun drivingTooEarly(tooEarly: Boolean, nextStopScheduledTs: String) {
        if (tooEarly) {
            if (earlyModeManager.isPaused()) {
                earlyModeManager.reEnterTEM()
            } else {
                earlyModeManager.setEnteringTEM()
            }
        } else if (currentStateMode.isDriving()) {
            earlyModeManager.executePlayExitTooEarlyModeAudio()
        }
    }

    /**
     * In this class the too-early chain is wired as: onEnteringTEM calls setShowingBanner,
     * onBannerShowing calls setEnterTEMCompleted for too-early banners, and onEnterTEMCompleted
     * calls setExpectPlayExitTooEarlyModeAudio.
     */
    override fun onEnteringTEM() {
        earlyModeManager.setShowingBanner()
    }

    /**
     * With no panel the call is dropped. Outside driving the banner is not shown either, so the
     * too-early banner only appears in Driving mode.
     */
    override fun onWillShowBannerAndPlayAudio() {
        val contract = drivingHotStandByContract ?: return
        val canPlay = currentStateMode.isDriving()
        if (canPlay) {
            contract.showBanner(SwatBannerNotification.BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP, true)
        }
    }

    override fun onEnterTEMCompleted() {
        earlyModeManager.setExpectPlayExitTooEarlyModeAudio()
    }

    /**
     * Only logs; no state changes here.
     */
    override fun onExitTEMCompleted(source: String) {
        logD("Exit TEM and Reset It's state", "SWAT-CALL-EARLY")
    }

    /**
     * Exit audio goes through the panel's reaching-audio logic, so nothing plays while there is no
     * panel.
     */
    override fun playExitAudio() {
        drivingHotStandByContract?.tryPlayReachingAudioLogic()
    }

    /**
     * The Mapbox location is updated only when a stored location exists and the fix differs from
     * it, so the very first fix is not pushed here. The geofence test needs both a geofence and a
     * finished first trip pass.
     */
    override fun didUpdateLocation(current: Location) {
        val isSameLocation = isSameCoordinate(current)

        if (!isSameLocation && currentLocationMap != null) {
            updateInMapboxLocation(current)
        }
        logD("is same location? $isSameLocation", "SWAT-LOCATION")

        val geoFence = currentGeoFence ?: return

        if (didFirstInit) return
        watchOutOfServiceArea(geoFence, current)
    }

    /**
     * Uses exact double equality on latitude and longitude; with no stored location the answer is
     * false.
     */
    private fun isSameCoordinate(newLoc: Location): Boolean {
        return currentLocationMap?.run {
            latitude == newLoc.latitude && longitude == newLoc.longitude
        } ?: false
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        logD("onMapReady", "SWAT-CALL")
        // Work that needs the map starts here: silent-update listeners, style, location updates,
        // geofence fetch and the overview button.
        listenSilentUpdates()
        setMapStyle()
        requestUpdateLocation()
        viewModel.getGeofence()

        initOverviewButton()

        // Hides the summary sheet again one second later on the main thread; it was already hidden
        // in onInitViewComponents.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1_000L)
            safeThread {
                hideMapBoxSummaryBottomSheet()
            }
        }
        // The first data fetch sends the current groups, so a recreated view refetches with the
        // saved data.
        viewModel.fetchData(inAppNavPaxGroupedDisplays, "on-map-ready")
    }

    private fun initOverviewButton() {
        // The button is only attached once per view. On phones it sits above the bottom container
        // and starts visible only when there are no pax (standby or break).
        if (swatMapOverviewButton == null) {
            swatMapOverviewButton = if (!isTablet()) {
                SwatMapOverviewButton.attach(
                    binding.navigationView as ViewGroup,
                    bottomSheetViewId = R.id.bottomContainer,
                    visibleAtLoad = getFirstDestination().pax.isEmpty()
                )
            } else {
                SwatMapOverviewButton.attach(binding.root as ViewGroup)
            }

            swatMapOverviewButton?.setDarkMode(getCurrentMapThemeOptions() == MapThemeOptions.DARK)
            // The click is wrapped in SingleClickListener, and the camera reset runs only when the
            // map reports ready.
            val clickListener = SingleClickListener()
            clickListener.consume {
                if (getMapIsReady()) {
                    resetCameraZoom(true)
                }
            }
            swatMapOverviewButton?.setClickListener(clickListener)
        }
    }

    private fun setMapStyle() {
        // The style URI follows the current theme, and map labels are localised once the style has
        // loaded.
        setMapBoxStyle(Style.Builder().fromUri(MapBoxThemeUtils.getMapStyleUri(requireContext(), getCurrentMapThemeOptions()))) { style ->
            style.languageChange()
        }
        setSoundButtonIconThemeColor(getCurrentMapThemeOptions() == MapThemeOptions.DARK)
        setOnMapMoveListener(object : MapboxMap.OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                val contract = drivingHotStandByContract
                // The recenter control is shown when a drag begins in driving mode and the control
                // is not already visible; other modes ignore drags.
                val isRecenterControlVisible = contract != null && contract.isRecenterButtonVisible()
                if (currentStateMode.isDriving() && !isRecenterControlVisible) {
                    drivingHotStandByContract?.setRecenterButtonVisible(
                        true,
                        getCurrentMapThemeOptions()
                    )
                }
            }

            override fun onMove(detector: MoveGestureDetector) {
                // not used
            }

            override fun onMoveEnd(detector: MoveGestureDetector) {
                // not used
            }
        })
    }

    override fun onNavigationIsRunning() {
        // Once navigation runs, the summary sheet and feedback button are hidden.
        hideMapBoxSummaryBottomSheet()
        hideFeedbackFabButton()
    }

    override fun onError() {
        // Reuses the loading overlay as an error screen: the overlay stays visible, the spinner
        // hides and the text shows the no-vehicle message.
        binding.flLoading.visibility = View.VISIBLE
        binding.cpi.visibility = View.GONE
        binding.tvError.text = getString(UtilsR.string.alertnoVehicleError)
    }

    /**
     * Tablet layout is chosen by a boolean resource, so the answer depends on the device
     * configuration.
     */
    override fun isTablet(): Boolean = resources.getBoolean(UtilsR.bool.isTablet)

    /**
     * Rerouting needs an off-route point, a stored start location, a positive RoutePointUtils
     * check and driving mode. Because && short-circuits, the mode is checked only after the
     * distance check, whose callback may overwrite the stored location.
     */
    override fun enableAllowRerouteFrom(offRoutePoint: Point?): Boolean {
        if (offRoutePoint == null) return false

        logD("(enableAllowRerouteFrom) off route point: $offRoutePoint", "SWAT-CALL")
        return getStartLatLng()?.let { latLng ->
            RoutePointUtils.isAllowReroute(offRoutePoint, latLng) {
                updateCurrentLocationMap(it)
            } && currentStateMode.isDriving()
        } ?: false
    }

    /**
     * In driving mode, clears the next point, moves the stored location to the off-route point and
     * requests routes from there. Other modes and a null point do nothing.
     */
    override fun didOffRoute(offRoutePoint: Point?) {
        logD("(didOffRoute) off route point: $offRoutePoint", "SWAT-CALL")
        if (offRoutePoint == null) return

        if (currentStateMode.isDriving()) {
            viewModel.currentNextPoint = null

            val newLatLng = LatLng(offRoutePoint.latitude(), offRoutePoint.longitude())
            updateCurrentLocationMap(newLatLng)
            //set this new position as start point
            getNavigationRoutes(newLatLng)
            didOffRouteRecently = true
        }
    }

    /**
     * The new location keeps the previous provider name, or none when there was no previous
     * location.
     */
    private fun updateCurrentLocationMap(newLatLng: LatLng) {
        currentLocationMap = latLngToLocation(newLatLng, currentLocationMap?.provider)
    }

    /**
     * The SDK's new route is wrapped as a one-route success and fed to startInAppNavigation,
     * skipping a new route request; ignored outside driving.
     */
    override fun didRerouteAlong(directionsRoute: DirectionsRoute?) {
        logD("(didRerouteAlong) off route direction route: $directionsRoute", "SWAT-CALL")
        if (directionsRoute == null) return

        if (currentStateMode.isDriving()) {
            viewModel.currentNextPoint = null
            startInAppNavigation(InAppNavRoutesResult.Success(listOf(directionsRoute)))
            didOffRouteRecently = true
        }
    }

    override fun onArrivedClicked() {
        // Logs arrival before opening the editable pax list.
        trackArrived()
        showPaxListDialog()
    }

    /**
     * Only end points submit the location, with the loading overlay shown; other fixed locations
     * do nothing here.
     */
    override fun onArrivedInFixedLocation(view: SwatRoundedButton, display: DrivingHotStandbyDisplay) {
        if (display.isEndPoint()) {
            showMapTransitionLoading(true)
            viewModel.submitEndLocation(inAppNavPaxGroupedDisplays, display.raw)
        }
    }

    /**
     * Tablet variant of the end-point submission; it also puts the pressed button into its loading
     * state.
     */
    override fun onArrivedInFixedLocationTablet(view: SwatRoundedButton, info: WaypointSummaryDataInfo) {
        if (info.isEndLocation()){
            showMapTransitionLoading(true)
            view.showLoading()
            viewModel.submitEndLocation(inAppNavPaxGroupedDisplays, info.raw)
        }
    }

    override fun onShowPaxListClicked() {
        // Opens the pax list read-only.
        showPaxListDialog(readOnly = true)
    }

    override fun onGoogleMapClicked(lat: Double, lng: Double) {
        // Opens Google Maps at the first pax of the first group through the private overload,
        // which also logs analytics.
        openGoogleMap()
    }

    /**
     * ETA is now plus the remaining route time; the difference is scheduled time minus ETA, in
     * whole minutes and positive when ahead. Example: scheduled 10:30, now 10:00, 1200 s remaining
     * gives ETA 10:20 and a difference of 10. Conversion truncates toward zero, so 90 s late gives
     * -1.
     */
    override fun onProgressChanged(location: Location?, routeProgress: RouteProgress?) {
        val dateEndTrip = getDateEndTrip()
        if (routeProgress != null && dateEndTrip != null) {
            val now = Date()
            val durationRemainingAPI = TimeUnit.SECONDS.toMillis(routeProgress.durationRemaining().roundToLong())

            val etaDate = Date(now.time + durationRemainingAPI)
            val diffRemaining = dateEndTrip.time - etaDate.time

            val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffRemaining)
            currentDiffRemaining = diffMinutes
            logD(
                "diffRemaining: $diffMinutes, " +
                        "dateEndTrip:$dateEndTrip, etaDate: $etaDate, durationRemainingAPI: ${routeProgress.durationRemaining()}",
                "SWAT-TIME"
            )

            drivingHotStandByContract?.adjustTimeDiffAppearance(diffMinutes, true)
        }
    }

    /**
     * Logs arrival with the first pax's address and the pax uids split into pickups and drop-offs;
     * nothing is logged when the first group has no pax.
     */
    private fun trackArrived() {
        getFirstDestination().pax.firstOrNull()?.let { firstPax ->
            val address = firstPax.address
            val pickUp = getFirstDestination().pax.filter { it.isPickup }.map { it.uid }
            val dropOff = getFirstDestination().pax.filter { it.isDropOff }.map { it.uid }
            viewModel.sendLog(AnalyticsProvider.onDriverArrived(address, dropOff, pickUp))
        }
    }

    private fun setTimeDriving(minutes: Long) {
        // Fills the "duration" placeholder of the localised label with whole minutes.
        binding.tvTimer?.run {
            text = getString(UtilsR.string.vehicleSessiondrivingDuration)
                .formatParenthesisMap(mapOf("duration" to minutes))
        }
    }

    /**
     * allowRequest is evaluated first, even when a dialog is already open. The dialog gets the
     * first group passed through deepCopy together with the current pause flag, plus the
     * pre-checked ids and a listener that knows whether it is read-only.
     */
    private fun showPaxListDialog(readOnly: Boolean = false) {
        if (paxDebounce.allowRequest() && (paxListContract == null || paxListContract?.isShowing() != true)) {
            val firstDestination = getFirstDestination()
            val groupDisplay = firstDestination.copy(
                firstDestination.pax.deepCopy(),
                isPauseBooking
            )

            // The old handle is dropped before showing, so a failed show leaves no stale dialog
            // handle.
            paxListContract = null
            paxListContract = PaxListFragment.show(
                groupDisplay.toPaxData(),
                childFragmentManager, readOnly, currentPreCheckedIds,
                PaxListDialogListener(readOnly, this)
            )
        }
    }

    /**
     * Stops too-early checks and progress updates, shows loading, clears the next point and exits
     * too-early mode before emitting UI node changes.
     */
    fun onPaxDidSubmit() {
        didSubmitPax = true
        drivingHotStandByContract?.setShouldListenTooEarlyCheck(false)
        removeProgressChangedListener()
        showMapTransitionLoading(true)

        viewModel.currentNextPoint = null
        earlyModeManager.exitMode()

        middleware.emitUINodesChanges()
    }

    /**
     * The flag makes updateOrDismissPaxDialog refresh the open pax list instead of dismissing it
     * once a route result arrives.
     */
    fun onDemandDidChange() {
        showMapTransitionLoading(true)
        didChangeDemand = true

        viewModel.currentNextPoint = null

        middleware.emitUINodesChanges()
    }

    /**
     * The recenter button is hidden only when resetCameraPosition reports success.
     */
    private fun resetCameraMode() {
        logD("resetCameraMode", "SWAT-CALL")

        val result = resetCameraPosition()
        if (result) {
            didResetCameraPosition = true
            drivingHotStandByContract?.setRecenterButtonVisible(false, getCurrentMapThemeOptions())
        }
    }

    override fun onNavigationIsFinished() {
        // Only sends an analytics log when navigation finishes.
        viewModel.sendLog(AnalyticsProvider.onNavigationFinished())
    }

    override fun onMenuClicked(view: View, stateMode: DrivingStateMode) {
        // The balloon is built for the given state, which decides the hidden items.
        showPopUpNavigation(view, stateMode)
    }

    override fun onRecenterButtonClicked(view: View) {
        resetCameraMode()
    }

    /**
     * Same path as onArrivedClicked: log arrival, then open the editable pax list.
     */
    override fun onArrivedButtonClicked(view: View) {
        trackArrived()
        showPaxListDialog()
    }

    override fun onChipClicked(chip: SwatNodeMultiChipLabelsView) {
        showPaxListDialog(readOnly = true)
    }

    override fun onEndBreakClicked(view: View) {
        // Ending a break always requests resume, regardless of the current flag.
        requestPauseOrResumeBooking(false)
    }

    override fun onVehicleSessionEnded() {
        // The panel's session-ended signal finishes the navigation session.
        finishNavigationSession()
    }

    /**
     * Empty string when the vehicle has no start time; endTime below does the same for the end.
     */
    private fun startTime(): String = getFirstDestination().vehicleDisplay.startTime ?: ""

    private fun endTime(): String = getFirstDestination().vehicleDisplay.endTime ?: ""

    /**
     * The view model turns the vehicle display name into the driver name.
     */
    private fun driverName(): String = viewModel.getDriverName(getFirstDestination().vehicleDisplay.name)

    /**
     * A missing end time reaches the utility as an empty string.
     */
    private fun isVehicleSessionEnded(vehicleDisplay: VehicleDisplay): Boolean {
        return DrivingAndHotStandbyUtils.isVehicleSessionHasEnded(vehicleDisplay.endTime.orEmpty())
    }

    /**
     * Built only when no balloon is open, so repeated taps while it shows do nothing. Hidden items
     * come from the mode, tablet layout and pause permission.
     */
    private fun showPopUpNavigation(anchor: View, stateMode: DrivingStateMode) {
        if (popUpMenu == null) {
            popUpMenu = SwatInAppMenuUtils.createBalloonPopUpMenu(
                fragment = this@InAppNavigationPassengerFragment,
                layoutId = UtilsR.layout.popup_inapp_navigation_pt,
                isPause = isPauseBooking,
                hideId = {
                    popUpButtonToHide(stateMode, isTablet(), isEnableDriverPauseBooking).toIntArray()
                },
                onClickItemMenu = { viewId ->
                    when (viewId) {
                        UtilsR.id.tv_google_maps -> openGoogleMap()
                        UtilsR.id.tv_waze_app -> openWazeApp()
                        UtilsR.id.tv_view_route -> openViewRoutes()
                        UtilsR.id.tv_bookings -> {
                            // Ignored while a pause request is in flight; resetPopUp clears that
                            // flag on the next trip result.
                            if (!isPausingBookingInProgress) {
                                requestPauseOrResumeBooking(isPauseBooking.not())
                            }
                        }

                        UtilsR.id.tv_settings -> {
                            // Before opening settings, the shown waypoint is saved and too-early
                            // mode is paused.
                            currentShowingWaypointInfo?.let { info ->
                                earlyModeManager.saveStates(info)
                            }
                            earlyModeManager.tryPauseState(true)

                            NavUtils.redirectTo(
                                findNavController(),
                                UtilsR.id.redirect_to_settings,
                                bundleOf()
                            )
                        }
                    }
                },
                onDismissed = {
                    popUpMenu = null
                }
            )

            popUpMenu?.showAlignTop(anchor)
        }
    }

    private fun openViewRoutes() {
        // The flag is set before leaving so the next initDestinationRoutes log reports the route
        // preview.
        didViewRoutes = true
        NavUtils.redirectTo(
            findNavController(),
            R.id.action_from_in_app_navigation_passenger_screen_to_preview_map_routes,
            bundleOf("VEHICLE_ROUTE_ID" to getFirstDestination().vehicleId.toString())
        )
    }

    /**
     * Both coordinates of the first pax must exist, otherwise nothing opens and nothing is logged.
     */
    private fun openGoogleMap() {
        val lat = getFirstDestination().pax.firstOrNull()?.lat
        val lng = getFirstDestination().pax.firstOrNull()?.lon

        if (lat != null && lng != null) {
            viewModel.sendLog(AnalyticsProvider.onGoogleMapOpened())
            openGoogleMap(lat, lng)
        }
    }

    /**
     * Same coordinate rule as Google Maps, but no analytics event is sent.
     */
    private fun openWazeApp() {
        val lat = getFirstDestination().pax.firstOrNull()?.lat
        val lng = getFirstDestination().pax.firstOrNull()?.lon

        if (lat != null && lng != null) {
            openWazeApp(lat, lng)
        }
    }

    /**
     * Marks a request in flight, which blocks the menu toggle. The loading overlay shows only
     * outside driving, so navigation stays visible while driving.
     */
    private fun requestPauseOrResumeBooking(pauseTrip: Boolean) {
        isPausingBookingInProgress = true
        showMapTransitionLoading(currentStateMode != DrivingStateMode.Driving)
        viewModel.pauseOrResumeBooking(
            simulationId, getFirstDestination().vehicleDisplay, pauseTrip
        )
    }

    /**
     * Per-view state is reset before the base class handles view destruction.
     */
    override fun onDestroyView() {
        disposeAll()
        super.onDestroyView()
    }

    /**
     * Writes visibility only when it differs from the requested state.
     */
    private fun showMapTransitionLoading(show: Boolean) {
        logD("showMapTransitionLoading show: $show", "SWAT-CALL")
        if (((binding.flLoading.visibility == View.VISIBLE) != show)) {
            binding.flLoading.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Any banner recalculates the overview button. A too-early banner also tells the manager that
     * entering too-early mode is complete.
     */
    override fun onBannerShowing(bannerType: SwatBannerNotification.BannerType) {
        handleFabVisibility()
        if (bannerType.tooEarlyBanner()) {
            earlyModeManager.setEnterTEMCompleted()
        }
    }

    override fun onBannerDismissed() {
        handleFabVisibility()
    }

    /**
     * Set by requestPauseOrResumeBooking and cleared by resetPopUp, which also dismisses the menu
     * when a request was pending.
     */
    private var isPausingBookingInProgress: Boolean = false

    /**
     * Compares the waypoint on screen with the new one. SameWaypoint only refreshes pause state,
     * loading and the tablet list. Any other criterion rebuilds the driving UI and requests
     * routes.
     */
    fun initDestinationRoutes(wrapper: WrapperWaypointInfo) {
        val waypointCriteria = InAppNavUtils.getWaypointCriteria(currentShowingWaypointInfo, wrapper.dataInfo)
        logD(
            "initDestinationRoutes # details old-mode => ${currentStateMode.alias}" +
                    "\n# criteria: ${waypointCriteria.alias} \n# isPauseBooking: $isPauseBooking" +
                    " \n# view route: $didViewRoutes",
            "SWAT-CALL"
        )
        if (waypointCriteria is WaypointCriteria.SameWaypoint) {
            logD("initDestinationRoutes skip!, same data!", "SWAT-CALL")
            drivingHotStandByContract?.setPauseBookingValue(isPauseBooking)
            drivingHotStandByContract?.setPauseBookingButInDriving(isPauseBooking)
            showMapTransitionLoading(false)
            if (isTablet()) {
                drivingHotStandByContract?.setItemsAdapter(wrapper.tabletInfo)
            }
        } else {
            logD("initDestinationRoutes invalidate mobile/tablet new data!", "SWAT-CALL")
            val isExactlyDifferent = waypointCriteria is WaypointCriteria.ExactlyDifferent
            // A new waypoint or a rescheduled one makes the stored ETA difference stale, so it is
            // cleared before the panel is rebuilt.
            if (isExactlyDifferent || waypointCriteria is WaypointCriteria.SameWaypointAddressButDifferentSchedule) {
                currentDiffRemaining = null
            }
            // For an exactly different waypoint, too-early mode exits only if it also differs from
            // the manager's lastInfo. For other criteria the detection event decides through
            // exitTEM.
            if (isExactlyDifferent) {
                //compare with the waypoint saved before leaving the screen
                val savedStateCriteria = InAppNavUtils.getWaypointCriteria(earlyModeManager.lastInfo, wrapper.dataInfo)
                logD("savedStateCriteria: ${savedStateCriteria.alias}", "SWAT-CALL")
                if (savedStateCriteria is WaypointCriteria.ExactlyDifferent) {
                    exitTEM()
                }
            } else {
                exitTEM(wrapper.detectionEvent)
            }
            currentShowingWaypointInfo = wrapper.dataInfo
            // Progress updates, too-early checks, the location component and the overview button
            // are all turned off before the driving UI is rebuilt.
            removeProgressChangedListener()
            drivingHotStandByContract?.setShouldListenTooEarlyCheck(false)
            setFlagEnableLocationComponent(false)
            setFabVisible(false)
            // Both builders are called; each returns at once on the wrong device type.
            drivingModeMobileView(wrapper, waypointCriteria)
            drivingModeTabletView(wrapper, waypointCriteria)
        }
    }

    private fun initPhoneBottomSheetDrivingMode(
        newInfo: WaypointSummaryDataInfo,
        criteria: WaypointCriteria,
    ) {
        // Phones switch the status bar to the map theme and the mode to Driving before rebuilding
        // the panel.
        setStatusBarTheme(getCurrentMapThemeOptions() == MapThemeOptions.DARK)
        currentStateMode = DrivingStateMode.Driving
        logD("initPhoneBottomSheetDrivingMode: NEW mode => ${currentStateMode.alias}", "SWAT-CALL")

        val driverHotStandbyDisplay = convertToDrivingHotStandbyDisplay(newInfo)
        // The banner is validated only for an exactly different waypoint.
        changeDrivingStateCorrespondingUI(
            newStateMode = DrivingStateMode.Driving,
            invalidate = true,
            newData = driverHotStandbyDisplay,
            validateBanner = criteria is WaypointCriteria.ExactlyDifferent
        )
    }

    private fun convertToDrivingHotStandbyDisplay(newInfo: WaypointSummaryDataInfo): DrivingHotStandbyDisplay {
        // The display takes the driver name from the waypoint, shift times from the vehicle, and
        // the current max ETA difference.
        return newInfo.toDisplay(newInfo.driverName, startTime(), endTime(), maxETADifferenceMinutes, newInfo.nodePoint)
    }

    /**
     * On phones the detection event is handled before routes are requested. Without a stored
     * location no route is requested and a toast shows instead.
     */
    private fun drivingModeMobileView(wrapper: WrapperWaypointInfo, criteria: WaypointCriteria) {
        if (isTablet()) return

        initPhoneBottomSheetDrivingMode(wrapper.dataInfo, criteria)
        val startPoint = getStartLatLng()
        if (startPoint != null) {
            handleDetectionEvent(wrapper.detectionEvent, DrivingStateMode.Driving, "callback: initPhoneBottomSheetDrivingMode")

            getNavigationRoutes(startPoint)
        } else {
            showToast("startLatLng has not defined yet!")
        }
    }

    private fun drivingModeTabletView(wrapper: WrapperWaypointInfo, criteria: WaypointCriteria) {
        if (!isTablet()) return

        logD("drivingModeTabletView NEW mode => ${currentStateMode.alias}", "SWAT-CALL")
        setStatusBarTheme(true)
        // The mode becomes Driving even when the tablet panel binding is absent; in that case the
        // rest of this method is skipped.
        currentStateMode = DrivingStateMode.Driving

        if (binding.tabletHotStandbyViewPassenger == null) return

        val driverHotStandbyDisplay = convertToDrivingHotStandbyDisplay(wrapper.dataInfo)
        changeDrivingStateCorrespondingUI(
            newStateMode = DrivingStateMode.Driving,
            invalidate = true,
            newData = driverHotStandbyDisplay,
            validateBanner = criteria is WaypointCriteria.ExactlyDifferent
        )


        // The tablet list is filled and the standby view hidden once the panel is in Driving mode.
        drivingHotStandByContract?.setItemsAdapter(wrapper.tabletInfo)
        drivingHotStandByContract?.setOnStandbyModeVisible(false)

        val startPoint = getStartLatLng()
        if (startPoint != null) {
            // Tablets also pass whether the waypoint is too early, which the overlay uses.
            handleDetectionEvent(
                wrapper.detectionEvent,
                DrivingStateMode.Driving,
                "drivingModeTabletView",
                wrapper.dataInfo.isTooEarly(maxETADifferenceMinutes)
            )
            getNavigationRoutes(startPoint)
        } else {
            showToast("startLatLng has not defined yet!")
        }

        // The driving label and timer are shown in Driving only; the pause-in-driving state is
        // always refreshed.
        setTabletRemainingTimeVisible(DrivingStateMode.Driving)
        //always change this, handled in [drivingHotStandByContract]
        drivingHotStandByContract?.setPauseBookingButInDriving(isPauseBooking)
        binding.rvNavigationInfo?.visibility = View.VISIBLE
    }

    /**
     * Uses INVISIBLE rather than GONE, so the tablet layout keeps their space.
     */
    private fun setTabletRemainingTimeVisible(stateMode: DrivingStateMode) {
        if (isTablet()) {
            //visible only in driving mode
            binding.tvDrivingLabel?.visibility =
                if (stateMode == DrivingStateMode.Driving) View.VISIBLE else View.INVISIBLE
            binding.tvTimer?.visibility =
                if (stateMode == DrivingStateMode.Driving) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Route results are ignored outside driving, and the method returns before touching the
     * overlay. Success starts navigation on the first route and, after 1.5 s, sets the camera and
     * handles the pax dialog. SameRoute only resumes progress updates. Error toasts, reframes the
     * camera and handles the dialog.
     */
    fun startInAppNavigation(result: InAppNavRoutesResult) {
        logD("startInAppNavigation (0), currentMode: ${currentStateMode.alias}", "SWAT-CALL")
        when {
            !currentStateMode.isDriving() -> return // not allowed during not moving mode!
            result is InAppNavRoutesResult.Success -> {
                logD("startInAppNavigation (1)", "SWAT-CALL")
                // first() throws NoSuchElementException if a success carries an empty route list.
                startInAppNavigationMap(result.routes.first(), this)
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1500L)
                    setDrivingCamera()

                    logD("startInAppNavigation FINISH!!", "SWAT-CALL")
                    updateOrDismissPaxDialog()
                }
            }

            result is InAppNavRoutesResult.SameRoute -> {
                logD("startInAppNavigation SameRoute!!", "SWAT-CALL")
                reactivateProgressChangedListener()
            }

            result is InAppNavRoutesResult.Error -> {
                showToast(getString(UtilsR.string.labelnoRoutesAvailable))
                resetCameraZoom(false)
                logD("startInAppNavigation ERROR cannot load route!!", "SWAT-CALL")
                updateOrDismissPaxDialog()
            }
        }
        // Reached for every result in driving mode, so the overlay hides and the submission flag
        // clears in every handled case.
        showMapTransitionLoading(false)
        didSubmitPax = false
    }

    /**
     * Needs a stored location. Phones pad the bottom by 16 dp. Tablets, unless the user recentred,
     * pad the top by the navigation view height / 1.7, so 1020 px gives 600 px. In simulation, a
     * second later the sheet collapses and the camera resets.
     */
    private fun setDrivingCamera() {
        val location = currentLocationMap ?: return
        if (!isTablet()) {
            setCameraFocusToNavigationArrow(paddingBottom = getCameraPaddingBottom(), location = location)
        } else {
            if (!didResetCameraPosition) {
                //centering the bottom of the bottomSheet!
                val maxItemHeight = binding.navigationView.height / 1.7
                setCameraFocusToNavigationArrow(paddingTop = maxItemHeight, location = location)
            } else {
                resetCameraPosition()
            }
        }
        if (isShouldRunSimulation()) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1_000)
                drivingHotStandByContract?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                resetCameraPosition()
            }
        }
    }

    /**
     * Without a demand change the pax list is dismissed. With one, it is refreshed with the new
     * first group and the flag is cleared.
     */
    private fun updateOrDismissPaxDialog() {
        if (!didChangeDemand) {
            paxListContract?.dismissView()
        } else {
            val paxData = getFirstDestination().toPaxData()
            paxListContract?.updatePaxList(paxData)
            didChangeDemand = false
        }
    }

    private fun getCameraPaddingBottom(): Double = 16.convertDpToPx().toDouble()

    //latest what happen from the map currently
    private fun getStartLatLng(): LatLng? {
        // A null stored location gives null; otherwise the location is turned into a new LatLng.
        return if (currentLocationMap == null) null else LatLng(currentLocationMap!!)
    }

    /**
     * Shows the instruction layout, then routes from the start point to the first group's pax.
     */
    private fun getNavigationRoutes(startPoint: LatLng) {
        logD("getNavigationRoutes (0)", "SWAT-CALL")
        val pax = getFirstDestination().pax
        setInstructionLayoutVisible(true)

        if (!InAppNavUtils.isEngineSettingsReady(routingEngineSettingsDisplay)) {
            logD("getNavigationRoutes (1)", "SWAT-CALL")
            // When engine settings are not ready, Mapbox routes are requested directly and the
            // result is posted to the view model as Success or Error.
            InAppNavUtils.getRouteMapbox(requireContext(),
                Point.fromLngLat(startPoint.longitude, startPoint.latitude),
                pax,
                { routes ->
                    logD("Route Engine Settings Not Ready => use mapbox route", "SWAT-MAP")
                    viewModel.postDirectionRoutes(InAppNavRoutesResult.Success(routes))
                },
                {
                    viewModel.postDirectionRoutes(InAppNavRoutesResult.Error)
                })
        } else {
            // Otherwise the view model's route request is used; it throws NullPointerException if
            // the settings are null at this point.
            viewModel.getRoute(
                requireContext(),
                vehicleId,
                startPoint,
                pax,
                routingEngineSettingsDisplay
                    ?: throw NullPointerException("routingEngineSettingsDisplay cannot be null when calling route proxy request")
            )
        }
    }

    /**
     * Synchronized on the fragment. Arrived is re-enabled first, Redundant results stop here and a
     * missing stop list shows the error screen. didFirstInit becomes false only on the full path,
     * so early returns keep the first-init behaviour.
     */
    @Synchronized
    fun handleTrips(tripResult: TripResult) {
        drivingHotStandByContract?.enableArrivedButton(true)
        //no stop redundancy data just skipped!
        if (tripResult is TripResult.Redundant) return
        logD("handleTrips first entry", "SWAT-CALL")
        val newTripsData = tripResult.stops ?: return onError()
        val didPaxSubmission = tripResult.skipNodeDetection

        //if didPaxSubmission true, skip event calculation!
        val detectionEvent = if (!didPaxSubmission) {
            // Detection compares the current groups with the new ones; results from a pax
            // submission skip it and count as NoChanges.
            RouteDetector2.detectAndGet(
                inAppNavPaxGroupedDisplays,
                newTripsData
            )
        } else {
            RouteDetector2.DetectionEvent.NoChanges(newTripsData)
        }
        logD("handleTrips do detection? -> ${!didPaxSubmission} didPaxSubmission: $didPaxSubmission, event: ${detectionEvent.alias}", "SWAT-CALL-DETECTION")
        val isSameTrips = tripResult.isSameTrips

        // Nothing to re-render when standby is already shown, there are still no stops and the
        // pause flag is unchanged. A pause change with no stops still proceeds, so the mode can
        // switch to OnBreak.
        val stopProceed = currentStateMode.isOnStandby() && newTripsData.isEmptyGroups() && newTripsData.first().isPauseBooking == isPauseBooking


        debugLogTrips(newTripsData, stopProceed, isSameTrips)

        // Any trip result dismisses the menu if a pause request was in flight and clears the flag.
        resetPopUp()

        if (!didFirstInit) {
            // After the first pass, same or no-op data is stored but not rendered, so later
            // comparisons use the newest groups.
            if (isSameTrips || stopProceed) {
                inAppNavPaxGroupedDisplays = newTripsData
                logD("handleTrips skipped, this is same trips ($isSameTrips) or stop proceed ($stopProceed)! ", "SWAT-CALL")
                return
            } else {
                logD("handleTrips Wow, a new data! proceed next", "SWAT-CALL")
            }
        }

        inAppNavPaxGroupedDisplays = newTripsData
        //ON VEHICLE SESSION ENDED!
        if (isVehicleSessionEnded(getFirstDestination().vehicleDisplay) && !currentStateMode.isDriving() && newTripsData.isEmptyGroups()) {
            // The session ends only when the vehicle session has ended, the mode is not Driving
            // and there are no stops.
            logD("handleTrips finishNavigationSession", "SWAT-CALL")
            finishNavigationSession()
            return // No more trips if vehicle session has been ended!
        }

        val groupDisplay = getFirstDestination()
        isPauseBooking = groupDisplay.isPauseBooking
        // Empty groups render standby or break after handling detection and exiting too-early
        // mode. Otherwise waypoint summaries are requested, and their result returns through
        // initDestinationRoutes.
        if (newTripsData.isEmptyGroups()) {
            val mode = generateStateForPlainMap()
            logD("handleTrips enterHotStandby / OnBreak: ${mode.alias}", "SWAT-CALL")
            handleDetectionEvent(detectionEvent, mode, "handle trips pax empty")
            exitTEM()
            handleOnTripIsEmpty()
        } else {
            logD("handleTrips getWaypointsSummaryInfo", "SWAT-CALL")
            viewModel.getWaypointsSummaryInfo(groupDisplay, isTablet(), detectionEvent)
        }
        didFirstInit = false
    }

    /**
     * Dismisses the menu only when a pause request was pending, but always clears the flag.
     */
    private fun resetPopUp() {
        if (isPausingBookingInProgress) {
            popUpMenu?.dismiss()
        }
        isPausingBookingInProgress = false
    }

    /**
     * Paused bookings map to OnBreak, everything else to HotStandby; Driving never comes from
     * here.
     */
    private fun generateStateForPlainMap(): DrivingStateMode {
        return if (isPauseBooking) DrivingStateMode.OnBreak else DrivingStateMode.HotStandby
    }

    /**
     * Synchronized and ignored during first init. Added dismisses the pax list, announces the
     * ride, hides the button and dims with the added style. Removal events dismiss, hide and dim;
     * the cancel announcement fires for Removed in Driving or RemovedOnStandby in HotStandby only.
     */
    @Synchronized
    private fun handleDetectionEvent(
        event: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>,
        willState: DrivingStateMode,
        from: String,
        isTabletTooEarly: Boolean = false,
    ) {
        logD("handleDetectionEvent didFirstInit: $didFirstInit from: $from", "SWAT-CALL-DETECTION")
        if (didFirstInit) return
        when (event) {
            is RouteDetector2.DetectionEvent.Added -> {
                logD("Event ADDED", "SWAT-CALL-DETECTION")
                paxListContract?.dismissView()
                drivingHotStandByContract?.rideDidAdd()
                setFabVisible(false)
                drivingHotStandByContract?.showDarkerOverlay(true, true, isTabletTooEarly)
            }

            is RouteDetector2.DetectionEvent.Removed,
            is RouteDetector2.DetectionEvent.RemovedOnStandby,
            -> {
                logD("Event REMOVED ${event.alias}", "SWAT-CALL-DETECTION")
                paxListContract?.dismissView()
                if (willState == DrivingStateMode.Driving && event is RouteDetector2.DetectionEvent.Removed) {
                    drivingHotStandByContract?.rideDidCancel(true)
                } else if (willState == DrivingStateMode.HotStandby && event is RouteDetector2.DetectionEvent.RemovedOnStandby) {
                    drivingHotStandByContract?.rideDidCancel(false)
                }
                setFabVisible(false)
                drivingHotStandByContract?.showDarkerOverlay(true, false, isTabletTooEarly)
            }

            else -> {
                logD("Event NO CHANGES which => ${event.alias}", "SWAT-CALL-DETECTION")
            }
        }
    }

    private fun debugLogTrips(
        newTripsData: List<BookingsGroupedDisplay>,
        stopProceed: Boolean,
        isSameTrips: Boolean,
    ) {
    }

    /**
     * With no event too-early mode always exits. With an event it exits only for Added, Removed or
     * RemovedOnStandby; NoChanges keeps it.
     */
    private fun exitTEM(event: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>? = null) {
        event ?: return earlyModeManager.exitMode("exitTEM (1)")
        when (event) {
            is RouteDetector2.DetectionEvent.Added,
            is RouteDetector2.DetectionEvent.Removed,
            is RouteDetector2.DetectionEvent.RemovedOnStandby,
            -> {
                earlyModeManager.exitMode("exitTEM (2)")
            }

            else -> return
        }
    }

    private fun handleOnTripIsEmpty() {
        logD("handleOnTripIsEmpty", "SWAT-CALL")
        // The plain map is rendered first, then standby or break UI is applied.
        renderPlainMap()
        onStandbyOrBreak()
    }

    private fun onStandbyOrBreak() {
        // Tablets clear the info list and show the standby view; both layouts dismiss the pax
        // list.
        if (isTablet()) {
            drivingHotStandByContract?.setItemsAdapter(emptyList())
            drivingHotStandByContract?.setOnStandbyModeVisible(true)
        }
        paxListContract?.dismissView()
    }

    /**
     * Clears trip history, asks the view model to validate the vehicle session and closes the pax
     * list.
     */
    private fun finishNavigationSession() {
        PaxHistoryManager.clearTripHistories()
        viewModel.validateVehicleTripSession(vehicleId)
        paxListContract?.dismissView()
    }

    /**
     * Resets driving-only state, stops progress updates and switches to OnBreak or HotStandby. The
     * check cannot fail, because generateStateForPlainMap never returns Driving.
     */
    private fun renderPlainMap(newData: DrivingHotStandbyDisplay? = null) {
        logD("renderPlainMap", "SWAT-CALL")
        didSubmitPax = false
        didChangeDemand = false
        currentDiffRemaining = null
        viewModel.currentNextPoint = null
        removeProgressChangedListener()
        currentStateMode = generateStateForPlainMap()
        check(!currentStateMode.isDriving()) {
            "current mode : ${currentStateMode.alias} is not allowed to use this function!"
        }

        // Shows the plain map with the overview button and the location component, and hides the
        // loading overlay.
        showPlainMapWithCoordinateIndicator()
        setTabletRemainingTimeVisible(currentStateMode)
        setStatusBarTheme(true)
        setFabVisible(true)
        setFlagEnableLocationComponent(true)
        showMapTransitionLoading(false)
        // With invalidate false an existing panel only changes mode. Since newData is null,
        // too-early checks end up off, and the next line sets them off again.
        changeDrivingStateCorrespondingUI(currentStateMode, invalidate = false, newData)

        drivingHotStandByContract?.setShouldListenTooEarlyCheck(false)
        drivingHotStandByContract?.setRecenterButtonVisible(false, getCurrentMapThemeOptions())

        // Ends by reframing the camera on the saved position, geofence or location.
        resetCameraZoom(false)
    }

    /**
     * Without a ready map only the flag is stored.
     */
    private fun setFlagEnableLocationComponent(enable: Boolean) {
        logD("setFlagEnableLocationComponent: $enable", "SWAT-CALL")
        this.isEnableLocationComponent = enable

        if (getMapIsReady()) {
            enableLocationComponent(this.isEnableLocationComponent)
        }
    }

    /**
     * After any panel transition the overview button is recalculated and the overlay hidden.
     */
    override fun onTransitionFinished(oldState: DrivingStateMode, newState: DrivingStateMode) {
        logD("onTransitionFinished newState: ${newState.alias}, old: ${oldState.alias}", "SWAT-CALL")
        handleFabVisibility()
        showMapTransitionLoading(false)
    }

    /**
     * Uses the saved driving camera if present. Otherwise the view model's geofence bounds with 16
     * dp side padding give the zoom. Otherwise the stored location is used, or an asynchronous fix
     * at zoom 11.
     */
    private fun resetCameraZoom(animate: Boolean) {
        viewModel.getSavedCameraPosition()?.let { cameraPosition ->
            //reset previous latest camera position!
            moveCamera(cameraPosition, animate)
            return
        }

        currentGeoFence?.let { geofence ->

            val latLngBounds = calculateLatLngBounds(geofence.coordinates.toPoints())
            val offset = 16.convertDpToPx()
            // These padded bounds are used only to compute a zoom; the camera itself targets the
            // bounds' centre.
            val latLngBoundsPadding =
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 0.0, 0.0, offset, 0, offset, 0)

            //set default paddings!
            var newPaddingValues: DoubleArray = doubleArrayOf(0.0, 0.0, 0.0, 0.0)

            // Default paddings stay zero when the map cannot compute a position for the bounds,
            // and then the zoom falls back to 0.0.
            val cameraPositionBuilder = CameraPosition.Builder()
                .target(latLngBounds.center)

            getMapBoxMap()?.let { mapboxMap ->
                val zoom = latLngBoundsPadding.getCameraPosition(mapboxMap)?.let { position ->
                    val padding = 16.convertDpToPx().toDouble()
                    // When a zoom is found, 16 dp padding is applied on three of the four sides.
                    newPaddingValues = doubleArrayOf(padding, 0.0, padding, padding)
                    position.zoom
                } ?: 0.0

                cameraPositionBuilder
                    .zoom(zoom)
                    .padding(newPaddingValues)
                    .bearing(0.0)
                    .tilt(0.0)

                val cameraUpdate: CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build())
                moveCamera(cameraUpdate, animate)
            }
            // Runs even when the map is null, so the overview button follows the mode in either
            // case.
            handleFabVisibility()
            return
        }

        currentLocationMap?.let { location ->
            val cameraPosition = calculateCameraPosition(location)
            moveCamera(cameraPosition, animate)
        } ?: getLocationAsync { location ->
            location?.let {
                CameraPosition.Builder()
                    .target(LatLng(it))
                    .zoom(11.0)
                    .build()
                    .run {
                        moveCamera(this, animate)
                    }
            }
        }
    }

    /**
     * The first call builds the panel for the mode and data. Later calls either switch mode
     * (invalidate false) or rebuild with new data (invalidate true, data required), passing the
     * current ETA difference. On later calls too-early checks are on exactly when data is given.
     */
    private fun changeDrivingStateCorrespondingUI(
        newStateMode: DrivingStateMode,
        invalidate: Boolean,
        newData: DrivingHotStandbyDisplay? = null,
        validateBanner: Boolean = true
    ) {
        if (drivingHotStandByContract == null) {
            drivingHotStandByContract = buildHotStandbyContract(newStateMode, newData)
        } else {
            if (!invalidate) {
                drivingHotStandByContract?.changeStateMode(newStateMode, isPauseBooking)
            } else {
                requireNotNull(newData) {
                    "invalidate is true, but newData is null!"
                }
                drivingHotStandByContract?.invalidate(
                    newStateMode, newData, isPauseBooking,
                    validateBanner,
                    currentDiffRemaining
                )
            }
            drivingHotStandByContract?.setShouldListenTooEarlyCheck(newData != null)
        }
    }

    /**
     * Without data, the standard display is used with the driver name and shift times. Phones get
     * a child fragment in bottomContainer. Tablets return null without the tablet binding and
     * throw if the list or banner view is absent. The result is stored as well as returned.
     */
    private fun buildHotStandbyContract(
        drivingStateMode: DrivingStateMode,
        newData: DrivingHotStandbyDisplay?
    ): DrivingAndHotStandByContract? {
        val display = newData ?: DrivingHotStandbyDisplay.STANDARD_DISPLAY.copy(
            driver = DrivingHotStandbyDisplay.DriverDisplay(
                driverName(),
                startTime(),
                endTime()
            )
        )
        return when {
            !isTablet() -> {
                PassengerHotStandbyFragment.Builder()
                    .setContainerId(R.id.bottomContainer)
                    .setIsPauseBooking(isPauseBooking)
                    .setDrivingStateMode(drivingStateMode)
                    .setDisplay(display)
                    .setThemeOptions(getCurrentMapThemeOptions())
                    .setShouldListenEarlyCheck(newData != null)
                    .build(childFragmentManager)
            }

            else -> {
                val tabletBinding = binding.tabletHotStandbyViewPassenger ?: return null
                val rvNavigationInfo = binding.rvNavigationInfo
                    ?: throw NullPointerException("binding.rvNavigationInfo cannot be null for tablet")
                val bannerRoute = binding.bannerRoute
                    ?: throw NullPointerException("bannerRoute cannot be null for tabletView")

                PassengerHotStandbyTabletView.Builder()
                    .navigationView(getNavigationView())
                    .binding(tabletBinding)
                    .stateMode(drivingStateMode)
                    .display(display)
                    .lifecycleOwner(viewLifecycleOwner)
                    .isPauseBooking(isPauseBooking)
                    .bannerBookingPausedView(binding.bannerBookingPaused)
                    .themeOptions(getCurrentMapThemeOptions())
                    .bannerView(bannerRoute)
                    .adapter(InAppInfoAdapter(this))
                    .recyclerView(rvNavigationInfo)
                    .shouldListenEarlyCheck(newData != null)
                    .listener(this)
                    .build()
            }
        }.also {
            drivingHotStandByContract = it
        }
    }


    /**
     * Before showing, the button is repositioned against bottomContainer when it exists; hiding
     * skips that step.
     */
    private fun setFabVisible(visible: Boolean) {
        if (visible) {
            binding.bottomContainer?.let {
                swatMapOverviewButton?.invalidatePosition(it)
            }
        }
        swatMapOverviewButton?.setFabVisible(visible)
    }

    /**
     * Visible only in break or standby with no banner; driving always hides it.
     */
    private fun handleFabVisibility() {
        val isMapStateMode = currentStateMode.isOnBreak() || currentStateMode.isOnStandby()
        val isBannerShowing = drivingHotStandByContract?.isBannerShowing() ?: false
        val showing = isMapStateMode && !isBannerShowing
        setFabVisible(showing)
    }

    /**
     * Lets the panel release its views, then puts every per-view field back to its initial value
     * so the next view starts like a fresh one. The grouped bookings and popup are not reset here.
     */
    private fun disposeAll() {
        logD("disposeAll", "SWAT-CALL")
        drivingHotStandByContract?.run {
            onViewDestroyed()
        }
        paxListContract = null

        routingEngineSettingsDisplay = null

        //reset stateMode
        currentStateMode = DrivingStateMode.Nothing
        isPauseBooking = false
        isEnableDriverPauseBooking = false
        isEnableLocationComponent = false
        driverIsInsideArea = true
        isEndOfJobDialogShowing = false
        didOffRouteRecently = false
        didFirstInit = true
        didResetCameraPosition = false
        swatMapOverviewButton = null
        drivingHotStandByContract = null

        currentPreCheckedIds = null
        currentLocationMap = null
        currentGeoFence = null
        didSubmitPax = false
        didChangeDemand = false

        currentShowingWaypointInfo = null

        // The view model is disposed and the progress dialog dismissed last.
        viewModel.dispose()
        swatProgressBarDialog.dismiss()
    }
}
