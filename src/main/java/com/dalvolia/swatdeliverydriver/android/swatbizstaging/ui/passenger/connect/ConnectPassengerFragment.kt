/*
 * Drives the screen where an offline driver starts a shift with an assigned vehicle. A go-online
 * tap first checks that GPS is on, then asks in turn for location, background location and
 * read-phone-state permissions, and only then asks the view model to pre-validate. The first
 * location the view model emits after that tap triggers performGoOnline with the cached vehicle. A
 * later navigateToDriving event makes sure bookings exist and then opens in-app navigation. The
 * didRequestGoOnline flag ties these asynchronous steps to a single tap, and the cached vehicle
 * and waypoints come from LiveData and are cleared in dispose.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentConnectPassengerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DriverScheduleUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.DriverStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.BackgroundLocationRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.LocationPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.ReadPhoneStateRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.checkGPS
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.openLocationSourceSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showGPSDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setGPSStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setServerStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerLockedClosed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatProgressBarDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ConnectPassengerFragment : Hilt_ConnectPassengerFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentConnectPassengerBinding? = null

    val binding: FragmentConnectPassengerBinding get() = _binding!!

    private val viewModel: ConnectPassengerViewModel by viewModels()

    /**
     * Read lazily, so a missing "vehicle_id" argument only throws when the view-route button first
     * opens the map.
     */
    private val vehicleId: String by lazy {
        requireArguments().getString("vehicle_id")
            ?: throw IllegalArgumentException("vehicle_id cannot be null when accessing this fragment")
    }

    /**
     * Created on first access; dispose also touches it, so it is built then if it was never shown.
     */
    private val swatProgressBarDialog by lazy {
        SwatProgressBarDialog(requireContext())
    }

    /**
     * Last vehicle from vehicleLiveData; performGoOnline is skipped and view-route does nothing
     * until it arrives.
     */
    private var currentVehicleDisplay: VehicleDisplay? = null

    /**
     * Set only when the layout contains the route container; otherwise it stays null and
     * break-state updates are dropped.
     */
    private var tabletMapBoxContract: ConnectPassengerMapboxFragmentContract? = null

    @Inject
    lateinit var timingDriving: TimingDriving

    private var currentWaypoints: List<Node>? = null

    private var currentDriverStatus: DriverStatus = DriverStatus.OFFLINE

    /**
     * requestLocationPermission starts the permission chain only when allowRequest returns true,
     * so rapid repeated taps don't relaunch it.
     */
    private val throttler = Throttler(5000L)

    private val locationRequest by lazy { LocationPermissionRequest() }

    /**
     * A location grant is not enough: background location must also be granted before
     * read-phone-state is asked for. Any failure opens the dialog that leads to app settings.
     */
    private val launcher = locationRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            if (BackgroundLocationRequest.ifPermissionGranted(this@ConnectPassengerFragment)) {
                readPhoneStateRequest.request(readPhoneLauncher, this@ConnectPassengerFragment)
            } else {
                showDialogPermissionNotGranted()
            }
        }

        override fun onDenied() {
            showDialogPermissionNotGranted()
        }
    })

    private val readPhoneStateRequest by lazy { ReadPhoneStateRequest() }
    /**
     * This is the last permission step, so a grant continues into onGoOnlineClicked. A denial only
     * shows a toast and ends the flow.
     */
    private val readPhoneLauncher = readPhoneStateRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            onGoOnlineClicked() // go this flow after validate READ_PHONE_STATE PERMISSION
        }

        override fun onDenied() {
            Toast.makeText(
                requireContext(),
                "Please allow read phone state to detect network connection", Toast.LENGTH_SHORT
            ).show()
        }
    })

    /**
     * True once a location update has started performGoOnline for the current tap. Each tap resets
     * it, and it is reset again when no vehicle is cached. navigateToInAppNavigationScreen does
     * nothing while it is false.
     */
    private var didRequestGoOnline = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectPassengerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before any view exists.
        setStatusBarTheme(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerLockedClosed()
        // initView runs first because observers use the binding and tabletMapBoxContract.
        // fetchData runs last so its results reach observers that are already registered.
        initView()
        observe()
        initData()
    }

    private fun initData() {
        viewModel.fetchData()
    }

    private fun initView() {
        // the route container only exists in some layouts; otherwise keep this screen as is
        if (binding.fcvViewRoute != null) {
            // Keeps a reference to the child map so driver-status changes can be forwarded to it
            // through the contract.
            val fragment = ConnectPassengerMapboxFragment()
            tabletMapBoxContract = fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.fcv_view_route, fragment)
                .commit()
        }

        binding.btGoOnline.setOnClickListener {
            // With GPS off, the dialog sends the user to location settings, and the permission
            // chain waits for the next tap.
            if (!requireContext().checkGPS()) {
                // GPS didn't turn on
                showDialogGPSTurnOff()
            } else {
                requestLocationPermission()
            }
        }

        binding.btViewRoute.setOnClickListener {
            // Ignores taps until both the vehicle and the waypoints have arrived, even though the
            // button is already visible for non-empty waypoints.
            if (currentVehicleDisplay == null || currentWaypoints == null) return@setOnClickListener
            MapboxFragment.newInstance(vehicleId, false)
                .show(parentFragmentManager, "MapboxFragment")
        }

        setupIconLeading()

        // Shows Off until subscribeGpsUpdate, started by a go-online tap, delivers real states.
        binding.tvGpsStatus.setGPSStatusText(SwatGpsState.Off)
    }

    private fun setupIconLeading() {
        binding.btBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observe() {
        viewModel.waypoints.nonNullObserve(viewLifecycleOwner) {
            currentWaypoints = it
            // An empty waypoint list hides the view-route button.
            currentWaypoints?.let { waypoints -> setButtonViewRoute(waypoints.isNotEmpty()) }
        }
        viewModel.driverName.nonNullEventObserve(viewLifecycleOwner) {
            binding.tvDriverDesc.text = it
        }

        viewModel.schedule.nonNullObserve(viewLifecycleOwner) {
            // The pair holds start then end; the date label comes from the start value only.
            val startHour = DateTimeHelper.parseStartTime(it.first)
            val endHour = DateTimeHelper.parseEndTime(it.second)
            val dateFormatted = DateTimeHelper.parseToD_MMM(it.first)
            val result = DriverScheduleUtils.getDriverScheduledFormatted(startHour, endHour, dateFormatted)
            binding.tvScheduleDesc.text = result
        }

        viewModel.vehicleLiveData.nonNullObserve(viewLifecycleOwner) {
            currentVehicleDisplay = it
        }

        viewModel.isShowSwatLoading.nonNullEventObserve(viewLifecycleOwner, swatProgressBarDialog::show)

        viewModel.isShowLoading.nonNullEventObserve(viewLifecycleOwner) { show ->
            binding.llLoading.visibility = if (show) View.VISIBLE else View.GONE
            // FLAG_NOT_TOUCHABLE blocks every touch on the activity window while loading; dispose
            // clears it too, so it can't outlive this view.
            if (show) {
                // disable touch event
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                // enable touch event
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        viewModel.driverStatus.nonNullEventObserve(viewLifecycleOwner) { status ->
            currentDriverStatus = status
            // The go-online button group shows only for OFFLINE, and only ON_BREAK is forwarded to
            // the tablet map.
            binding.clGroupButtonOffline.visibility =
                if(status == DriverStatus.OFFLINE)
                    View.VISIBLE
                else
                    View.GONE

            if(status == DriverStatus.ON_BREAK) {
                tabletMapBoxContract?.onDrivingStateChanged(DrivingStateMode.OnBreak)
            }
        }

        // Only the first location after a tap is used; later updates are ignored until the next
        // tap resets the flag.
        viewModel.locationUpdateLiveData.nonNullEventObserve(viewLifecycleOwner) { location ->
            if(!didRequestGoOnline) {
                // our first request
                didRequestGoOnline = true

                currentVehicleDisplay?.let { vehicle ->
                    viewModel.performGoOnline(location, vehicle, requireContext())
                } ?: run {
                    // No vehicle is cached yet, so the flag goes back to false and the next
                    // location update can retry.
                    didRequestGoOnline = false
                }
            }
        }

        viewModel.navigateToDriving.nonNullEventObserve(viewLifecycleOwner) {
            // Loading is hidden before the checks, so a blank simulation id still clears the
            // overlay.
            viewModel.hideLoading()
            val (simulationId, vehicle) = it
            if(simulationId.isBlank()) return@nonNullEventObserve
            // The id is passed on as an Int, so it must be numeric.
            navigateToInAppNavigationScreen(simulationId, vehicle)
        }

        // The emitted value is ignored; status is recomputed from both the polling and socket
        // sources.
        SwatSocketUtils.INSTANCE.subscribeConnection()
            .observe(viewLifecycleOwner) {
                setServerStatus()
            }

        viewModel.errorLiveData.nonNullEventObserve(viewLifecycleOwner) { error ->
            Toast.makeText(
                requireContext(),
                "Oops, Error: ${error.localizedMessage ?: error.message}",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun subscribeGpsUpdate() {
        // Called on each go-online tap and bound to the view lifecycle.
        SwatSocketUtils.INSTANCE.subscribeGpsUpdate()
            .nonNullEventObserve(viewLifecycleOwner) {
                binding.tvGpsStatus.setGPSStatusText(it)
            }
    }

    override fun onResume() {
        super.onResume()
        // Connection state may change while paused, so it is re-read on resume.
        setServerStatus()
    }

    private fun setServerStatus() {
        // The server counts as online if either polling is alive or the socket is connected.
        val isOnline = SwatPollingUtils.INSTANCE.isAlive() || SwatSocketUtils.INSTANCE.isConnected()
        binding.tvStatusServer.setServerStatusText(isOnline)
    }

    private fun onGoOnlineClicked() {
        // Ends any earlier GPS tracing and clears the flag before validation, so the next location
        // update starts a fresh go-online request.
        SwatSocketUtils.INSTANCE.endGpsTracing()
        didRequestGoOnline = false
        subscribeGpsUpdate()
        viewModel.preValidateGoOnline()
    }

    private fun navigateToInAppNavigationScreen(simulationId: String, vehicleDisplay: VehicleDisplay) {
        // Drops navigation events that did not come from a go-online request made on this view.
        if(!didRequestGoOnline) {
            return
        }

        // Navigation happens only inside the callback, with the bookings wrapper and the
        // simulation id parsed to Int as arguments.
        viewModel.ensureHasBookings(vehicleDisplay) { bookingsWrapper ->
            findNavController().navigate(object: NavDirections {
                override val actionId: Int
                    get() = R.id.to_in_app_nav_passenger

                override val arguments: Bundle
                    get() = bundleOf(
                        "in_app_displays" to bookingsWrapper,
                        "simulation_id" to simulationId.toInt(),
                    )
            })
        }
    }

    private fun setButtonViewRoute(isShow: Boolean) {
        binding.btViewRoute.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun requestLocationPermission() {
        // Throttled taps are dropped silently.
        if (throttler.allowRequest()) {
            locationRequest.request(launcher, this)
        }
    }

    private fun showDialogPermissionNotGranted() {
        // Both the location-denied path and the missing-background-location path end here.
        showLocationPermissionDialog()
    }

    private fun showLocationPermissionDialog() {
        requireContext().showLocationPermissionDialog(
            onPositiveClick = {
                requireContext().openSettings()
            },
        )
    }

    private fun showDialogGPSTurnOff() {
        requireContext().showGPSDialog {
            requireContext().openLocationSourceSettings()
        }
    }

    override fun onDestroyView() {
        // Runs before super so the binding and activity are still reachable during cleanup.
        dispose()
        super.onDestroyView()
    }

    private fun dispose() {
        currentVehicleDisplay = null
        currentWaypoints = null
        swatProgressBarDialog.dismiss()
        timingDriving.clearTime()
        // Restores touch input in case the view is destroyed while the loading overlay is showing.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // After this, any binding access throws until onCreateView inflates the view again.
        _binding = null
        viewModel.clearCache()
    }
}
