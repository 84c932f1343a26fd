/*
 * Shows turn-by-turn navigation from the device's last known location to the first stop of a
 * vehicle's route, with a scrolling list of stops and a bottom sheet for the current stop. After
 * the location permission step, init wires the click handlers and LiveData observers. The
 * NavigationView then reports ready, the map is stored and updateTripInfo is sent. Each
 * routeLiveData result then flows through parseWaypoints, initRoute, the location lookup,
 * getAndStartRoute and routeRequest into startNavigation. A non-null navigationMapboxMap marks
 * this view as already set up and is cleared in onDestroyView, while lifecycle callbacks are
 * forwarded to the NavigationView.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.ui.v5.NavigationViewOptions
import com.mapbox.services.android.navigation.ui.v5.OnNavigationReadyCallback
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener
import com.mapbox.services.android.navigation.ui.v5.map.NavigationMapboxMap
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.App
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseNavigationFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentMapboxNavigationBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointInfoPanelBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.ResponseResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.StatusSocket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.connect.ConnectFragmentArgs
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login.QueryResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.paxlist.PaxlistFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DeviceUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.PermissionUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper
import com.transitionseverywhere.Rotate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Passed to Mapbox.getInstance in onCreateView and read back through Mapbox.getAccessToken when
 * getAndStartRoute builds a directions request.
 */
const private val MAPBOX_ACCESS_TOKEN =
    "YOUR_MAPBOX_ACCESS_TOKEN"

class NavigationMapboxFragment : BaseNavigationFragment(R.layout.fragment_mapbox_navigation, R.id.mapbox_navigation_screen), OnNavigationReadyCallback, NavigationListener,
    PaxlistFragment.OnPaxlistListener, WaypointsAdapter.OnWaypointListener {

    private val binding: FragmentMapboxNavigationBinding by viewBinding { FragmentMapboxNavigationBinding.bind(requireView()) }
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * These four are filled from the navigation arguments in onViewCreated, before any handler
     * that reads them is wired, and are passed back unchanged when leaving for the connect screen.
     */
    private lateinit var vehicle: String
    private lateinit var simulation: String
    private lateinit var startTime: String
    private lateinit var endTime: String

    /**
     * Set once the NavigationView reports ready; onCreateView and init treat null as meaning this
     * view still needs its one-time setup.
     */
    private var navigationMapboxMap: NavigationMapboxMap? = null

    /**
     * Created with the fragment, so it outlives each view; this fragment is its row listener.
     */
    private val adapter = WaypointsAdapter(this)

    /**
     * Registered at construction because activity result launchers must be registered before the
     * fragment is started; the result itself is ignored, and init is driven by the permission
     * callback instead.
     */
    private val launchEnableGpsResultActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Mapbox has to be initialised with a token before a layout holding its map view is inflated,
     * so this runs ahead of super.onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(navigationMapboxMap == null) {
            Mapbox.getInstance(requireContext(), MAPBOX_ACCESS_TOKEN)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay stays up until onNavigationRunning hides it or showError turns it into an
        // error panel.
        showLoading()

        vehicle = ConnectFragmentArgs.fromBundle(requireArguments()).vehicleId
        simulation = ConnectFragmentArgs.fromBundle(requireArguments()).simulationId
        startTime = ConnectFragmentArgs.fromBundle(requireArguments()).startTime
        endTime = ConnectFragmentArgs.fromBundle(requireArguments()).endTime

        // The NavigationView must receive onCreate before init calls initialize on it.
        binding.navigationView.onCreate(savedInstanceState)
        // init only runs from the permission callback, so no route work starts until
        // PermissionUtils calls back.
        PermissionUtils.requestPermission(requireContext(), launchEnableGpsResultActivity) {
            init()
        }
    }

    /**
     * When the map is already stored, the wiring is skipped and only the status texts are
     * refreshed; initialize leads to onNavigationReady.
     */
    private fun init() {
        if(navigationMapboxMap == null) {
            binding.navigationView.initialize(this)

            binding.ivMenu?.setOnClickListener { binding.clPopupContainer?.visibility = View.VISIBLE }

            binding.clPopupContainer?.setOnClickListener { hidePopup() }

            binding.tvRoute?.setOnClickListener {
                MapboxFragment.newInstance(vehicle, true).show(childFragmentManager, null)
                hidePopup()
            }

            binding.ivMenu?.setOnClickListener { setShowingDrawer(true) }

            binding.btnArrived?.setOnClickListener {
                PaxlistFragment.newInstance(vehicle).apply {
                    setListener(this@NavigationMapboxFragment)
                }.show(childFragmentManager, null)
            }

            viewModel.sendDataResultLiveData.observe(viewLifecycleOwner, this::onSendingResult)

            // A true value opens the route dialog for this vehicle; false does nothing.
            viewModel.viewRouteLiveData.observe(viewLifecycleOwner) {
                if(it) {
                    MapboxFragment.newInstance(vehicle, true).show(childFragmentManager, null)
                }
            }

            // Each new route result refills the stop list and restarts routing to its first stop.
            viewModel.routeLiveData.observe(viewLifecycleOwner, this::parseWaypoints)

            binding.rvNavigationInfo?.adapter = adapter
        }
        updateStatus()
    }

    private fun updateStatus() {
        binding.apply {
            tvGpsStatus?.setText(DeviceUtils.getGpsStatus(requireContext()))
            tvServerStatus?.setText(DeviceUtils.getConnectStatus(requireContext(), MainViewModel.statusSocket != StatusSocket.OFFLINE))
        }
    }

    private fun hidePopup() {
        binding.clPopupContainer?.visibility = View.GONE
    }

    /**
     * A null result is ignored. An error is a string resource id shown as a toast. Navigation is
     * stopped only when there is no error.
     */
    private fun onSendingResult(response: QueryResult?) {
        response ?: return
        response.error?.let {
            Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
        } ?: binding.navigationView.stopNavigation()
    }

    /**
     * Acts only while navigation is not running and the map has not yet been captured, so the
     * "assigned" trip update is sent at most once per view.
     */
    override fun onNavigationReady(isRunning: Boolean) {
        if(!isRunning) {
            if(navigationMapboxMap == null && binding.navigationView.retrieveNavigationMapboxMap() != null) {
                navigationMapboxMap = binding.navigationView.retrieveNavigationMapboxMap()!!
                viewModel.updateTripInfo(vehicle, "assigned")
            }
        }
    }

    /**
     * A null result shows the error panel. Null data or null waypointsByPlace leaves the screen as
     * it is. An empty list reaches initRoute as null, which also shows the error panel.
     */
    private fun parseWaypoints(vehicleRoute: ResponseResult<VehicleRoute>?) {
        if(vehicleRoute == null) {
            hideLoading()
            showError()
        }
        else
        {
            vehicleRoute.data?.let { vehicleRoute ->
                vehicleRoute.waypointsByPlace?.let { waypointsByPlace ->
                    adapter.setItems(waypointsByPlace)
                    initRoute(waypointsByPlace.firstOrNull())
                }
            }
        }
    }

    /**
     * Example: with stops [A, B], the bottom sheet shows A and the route targets the first
     * waypoint of A.
     */
    private fun initRoute(destinationPoint: VehicleDestinationPoint?) {
        destinationPoint ?: run {
            hideLoading()
            showError()
            return
        }
        initBottomSheet(destinationPoint)
        // On success the last location can still be null; getAndStartRoute answers that case with
        // a toast instead of a request.
        LocationEngineProvider.getBestLocationEngine(requireContext()).getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult) {
                getAndStartRoute(result.lastLocation, destinationPoint.waypoints.first())
            }

            override fun onFailure(exception: Exception) {
                // Checks isAdded because the callback can arrive after the fragment is detached,
                // when no context is available for the toast.
                if (isAdded) showToast(exception.localizedMessage)
            }
        })
    }

    /**
     * Reuses the loading overlay: it stays visible, its progress indicator is hidden and the
     * no-vehicle message takes its place.
     */
    private fun showError() = with(binding) {
        flLoading.visibility = View.VISIBLE
        cpi.visibility = View.GONE
        tvError.text = getString(R.string.alertnoVehicleError)
    }

    /**
     * Fills the trip panel for one stop. Title, address and scheduled time come from the stop's
     * first waypoint, so the waypoints list must not be empty.
     */
    private fun initBottomSheet(destinationPoint: VehicleDestinationPoint?) {

        destinationPoint ?: run {
            binding.clBottomSheet?.visibility = View.GONE
            return
        }

        binding.clBottomSheet?.visibility = View.VISIBLE
        binding.llTripInfo?.visibility = View.VISIBLE
        binding.btnArrived?.visibility = View.VISIBLE

        binding.dropOffInfo?.let { initTypesNode(it, destinationPoint.dropOffWaypoints) }
        binding.pickUpInfo?.let { initTypesNode(it, destinationPoint.pickUpWaypoints) }

        val waypoint = destinationPoint.waypoints.first()
        binding.tvPlaceTitle?.text = waypoint.locationName
        val address = waypoint.address
        // When the waypoint has no address, one is looked up from its coordinates.
        binding.tvPlaceBody?.text = if (address.isNullOrEmpty()) App.getAddress(waypoint.lat, waypoint.lon) else address
        binding.tvTimeTrip?.text = TimeHelper.parseTime(waypoint.scheduledTs)
    }

    private fun getAndStartRoute(location: Location?, waypoint: Waypoint) {

        if(location == null) {
            showToast(getString(R.string.alertnoLocationTitle))
            return
        }

        // Point.fromLngLat takes longitude first, so lon is passed before lat for both ends; the
        // reply is handled by routeRequest.
        NavigationRoute.builder(requireContext())
            .origin(Point.fromLngLat(location.longitude, location.latitude))
            .destination(Point.fromLngLat(waypoint.lon, waypoint.lat))
            .accessToken(Mapbox.getAccessToken()!!)
            .profile("driving")
            .build()
            .getRoute(routeRequest)
    }

    /**
     * Starts guidance on the given route with no speech player; the route is simulated rather than
     * followed from live position updates.
     */
    private fun startNavigation(directionsRoute: DirectionsRoute) {
        binding.navigationView.startNavigation(
            NavigationViewOptions.builder()
                .navigationListener(this)
                .directionsRoute(directionsRoute)
                .speechPlayer(null)
                .shouldSimulateRoute(true)
                .build()
        )
    }

    /**
     * A null or empty list hides the panel. Otherwise the remarks icon shows if any waypoint has
     * non-empty remarks, and the wheelchair icon shows if any waypoint has a non-null wheelchair
     * demand. The count shows the list size, so three waypoints give "3".
     */
    private fun initTypesNode(infoPanelBinding: ItemWaypointInfoPanelBinding, waypoints: List<Waypoint>?) {
        waypoints ?: run {
            infoPanelBinding.root.visibility = View.GONE
            return
        }
        if(waypoints.isEmpty()) {
            infoPanelBinding.root.visibility = View.GONE
            return
        }
        infoPanelBinding.root.visibility = View.VISIBLE
        waypoints.firstOrNull { !it.data.remarks.isNullOrEmpty() }?.let {
            infoPanelBinding.ivRemarks.visibility = View.VISIBLE
        } ?: run { infoPanelBinding.ivRemarks.visibility = View.GONE }
        infoPanelBinding.ivWheelchair.visibility = View.GONE
        waypoints.firstOrNull { it.demand.wheelchair != null }?.let {
            infoPanelBinding.ivWheelchair.visibility = View.VISIBLE
        } ?: run { infoPanelBinding.ivWheelchair.visibility = View.GONE }
        infoPanelBinding.tvCountOrder.text = waypoints.size.toString()
        // A tap opens the pax list with the flag set, the same as onShowPaxlist.
        infoPanelBinding.root.setOnClickListener {
            PaxlistFragment.newInstance(vehicle, true).show(childFragmentManager, null)
        }
    }

    /**
     * Hides the NavigationView's built-in summary sheet and feedback button by id, then ends the
     * loading overlay shown since onViewCreated.
     */
    override fun onNavigationRunning() {
        //Hide summary bottom sheet
        binding.navigationView.findViewById<View>(R.id.summaryBottomSheet).visibility = View.GONE
        binding.navigationView.findViewById<View>(R.id.feedbackFab).visibility = View.GONE
        hideLoading()
    }

    override fun onNavigationFinished() {
    }

    override fun onCancelNavigation() {
        binding.navigationView.stopNavigation()
    }

    /**
     * The rotation is picked from the visibility before the toggle: an open panel gives the arrow
     * 0 degrees and hides, while a closed one gives 180 degrees and shows. beginDelayedTransition
     * must come before both changes so Rotate animates them over 150 ms.
     */
    private fun touchBottomMenu() {
        val rotate = Rotate()
        rotate.duration = 150
        rotate.interpolator = AccelerateDecelerateInterpolator()
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, rotate)
        binding.ivArrow?.rotation = if(binding.llTripInfo?.visibility == View.VISIBLE) 0f else 180f
        binding.llTripInfo?.visibility = if(binding.llTripInfo?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun showLoading() {
        binding.flLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.flLoading.visibility = View.GONE
    }

    /**
     * This callback and those below forward each lifecycle step to the NavigationView, which
     * requires them.
     */
    override fun onStart() {
        super.onStart()
        binding.navigationView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.navigationView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.navigationView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.navigationView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.navigationView.onDestroy()
        // Clearing the map lets the next view's init run its wiring again.
        navigationMapboxMap = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.navigationView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The NavigationView writes its state into the bundle before super saves the fragment's
        // own.
        binding.navigationView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * While the socket is not offline, back opens the drawer. Otherwise the NavigationView handles
     * back first, and only if it does not consume the press does the screen return to connect with
     * the four saved arguments.
     */
    override fun onBackPressed() {
        if(MainViewModel.statusSocket != StatusSocket.OFFLINE) {
            setShowingDrawer(true)
            return
        }
        if(!binding.navigationView.onBackPressed()) {
            val action = NavigationMapboxFragmentDirections.actionMapboxNavigationScreenToConnectScreen(vehicle, simulation, startTime, endTime)
            navigate(action)
        }
    }

    /**
     * The same exit path as onBackPressed, but without the socket check.
     */
    override fun onEndSession() {
        if(!binding.navigationView.onBackPressed()) {
            val action = NavigationMapboxFragmentDirections.actionMapboxNavigationScreenToConnectScreen(vehicle, simulation, startTime, endTime)
            navigate(action)
        }
    }

    /**
     * Opens the pax list with this fragment as its listener, the same as btnArrived; the tapped
     * stop is not passed on.
     */
    override fun onArrivedClick(item: VehicleDestinationPoint) {
        PaxlistFragment.newInstance(vehicle).apply {
            setListener(this@NavigationMapboxFragment)
        }.show(childFragmentManager, null)
    }

    /**
     * Created with the fragment and handed to getRoute. A missing body or zero routes shows a
     * toast; otherwise the first route is started.
     */
    private val routeRequest = object : Callback<DirectionsResponse> {

        override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
            val body = response.body()
            if (body == null || body.routes().size < 1) {
                showToast(getString(R.string.labelnoDeliveryRoutesAvailable))
                return
            }
            startNavigation(body.routes().first())
        }

        override fun onFailure(call: Call<DirectionsResponse>, throwable: Throwable) {
            // Network or parse failures are logged and get the same toast as an empty result.
            Timber.e("Error: %s", throwable.message)
            showToast(getString(R.string.labelnoDeliveryRoutesAvailable))
        }
    }

    /**
     * Opens the pax list for this fragment's vehicle with the flag set, as the info panel taps do.
     */
    override fun onShowPaxlist(vehicleId: String) {
        PaxlistFragment.newInstance(vehicle, true).show(childFragmentManager, null)
    }
}
