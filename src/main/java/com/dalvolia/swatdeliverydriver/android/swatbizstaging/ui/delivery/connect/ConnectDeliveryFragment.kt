/*
 * Builds the screen where a driver reviews their vehicle assignment and goes online. It shows the
 * driver name, schedule, GPS state and server status, and offers buttons to view the route, go
 * online or receive a handover order. Setup waits for the view model's handover config: only its
 * callback runs initView, observe and initialFetch, so the config flag is set before the waypoints
 * observer lays out the buttons. Going online is a chain: GPS check, then the location permission
 * launcher, then a background location check, then the read phone state launcher, then
 * onGoOnlineClicked, which starts the socket, floating view and polling services. A later location
 * event calls performGoOnline, and the view model's navigation event moves on to the driving
 * screen. The fields requestMode, didRequestGoOnline and buttonViewType, plus the window's
 * not-touchable flag, are state shared across these steps.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentConnectDeliveryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverReceiverViewListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.handoverReceiverDialogShow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverReceiverDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode.EarlyModeManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.show
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.services.FloatingViewService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.routeoverview.RouteOverviewConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerLockedClosed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showGPSDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setGPSStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setServerStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.Appearances
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.BackgroundLocationRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.LocationPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.ReadPhoneStateRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.checkGPS
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.openLocationSourceSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.openSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectDeliveryFragment : Hilt_ConnectDeliveryFragment(), RouteOverviewFragment.OnDismissedListener, HandoverReceiverViewListener {

    private val viewModel: ConnectDeliveryViewModel by viewModels()
    private var _binding: FragmentConnectDeliveryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: FragmentConnectDeliveryBinding get() = _binding!!
    /**
     * Filled by the vehicle observer; performGoOnline cannot run until it holds a value.
     */
    private var currentVehicleDisplay: VehicleDisplay? = null
    /**
     * Guards performGoOnline so a stream of location events starts only one go-online request per
     * click.
     */
    private var didRequestGoOnline = false
    private var isHandoverOrderEnabled: Boolean = false
    /**
     * Records which flow the location permission grant should continue; onDestroyView resets it to
     * null, and a grant then does nothing.
     */
    private var requestMode: RequestMode? = null

    /**
     * Set on every waypoints update; the go-online click handler reads it to choose between going
     * online and opening the handover dialog.
     */
    private var buttonViewType: ButtonViewType = ButtonViewType.GoOnline

    private val locationRequest: LocationPermissionRequest by lazy {
        LocationPermissionRequest()
    }

    /**
     * Set up as a property initializer, so it exists as soon as the fragment is constructed,
     * before any view is created.
     */
    private val launcher = locationRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            if (requestMode == null) return
            if (requestMode == RequestMode.RequestGoRouteOverview) {
                navigateToViewRouteDelivery()
            } else if (BackgroundLocationRequest.ifPermissionGranted(this@ConnectDeliveryFragment)) {
                readPhoneStateRequest.request(readPhoneLauncher, this@ConnectDeliveryFragment)
            } else {
                showDialogPermissionNotGranted()
            }
        }

        override fun onDenied() {
            showDialogPermissionNotGranted()
        }

        override fun onPreviouslyDenied() {
            showDialogPermissionNotGranted()
        }
    })

    private val readPhoneStateRequest: ReadPhoneStateRequest by lazy {
        ReadPhoneStateRequest()
    }
    /**
     * The last permission step of going online: a grant calls onGoOnlineClicked, and a denial only
     * shows a toast, leaving the screen as it was.
     */
    private val readPhoneLauncher =
        readPhoneStateRequest.attach(this, object : PermissionResultListener {
            override fun onGranted() {
                onGoOnlineClicked()
            }

            override fun onDenied() {
                Toast.makeText(
                    requireContext(),
                    "Please allow read phone state to detect network availability",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Early mode state is cleared each time this view is created, so none of it carries over
        // from an earlier session.
        EarlyModeManager.clearStates()
        setStatusBarTheme(true)
        setDrawerLockedClosed()
        _binding = FragmentConnectDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
        Get Handover config first, then init view and observes
         */
        viewModel.getHandoverConfig { isEnabled ->
            isHandoverOrderEnabled = isEnabled
            // Views are wired and observers attached only once the handover config is known,
            // because the button layout depends on isHandoverOrderEnabled.
            initView()
            observe()
            viewModel.initialFetch()
        }
    }

    override fun onDestroyView() {
        // Loading is stopped and the not-touchable flag is cleared here, so the activity is never
        // left blocking touches after this view is gone.
        buttonLoading(false)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The binding is dropped before super.onDestroyView, so any later access through binding
        // fails fast.
        _binding = null
        requestMode = null
        viewModel.clearCache()
        super.onDestroyView()
    }

    // init view
    private fun initView() {
        BreakService.stop(requireContext())
        updateGpsStatus()
        binding.btBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btGoOnline.setLoadingIndicatorColor(false)
        binding.btViewRoute.setOnClickListener {
            requestLocationPermission(RequestMode.RequestGoRouteOverview)
        }

        // The container is nullable in the generated binding, so the map fragment is added only in
        // layouts that include it.
        if (binding.fcvViewRoute != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fcv_view_route, ConnectDeliveryMapboxFragment())
                .commit()
        }
        // Start and end location ids are cleared each time the view is set up.
        viewModel.cleanStartAndEndLocationIds()
    }

    private fun observe() {
        // The first location event after a go-online click triggers performGoOnline. If no vehicle
        // display has arrived yet, the flag is reset so the next location event tries again.
        viewModel.locationUpdateLiveData.nonNullEventObserve(viewLifecycleOwner) {
            if (!didRequestGoOnline) {
                didRequestGoOnline = true
                val display = currentVehicleDisplay
                if (display != null) {
                    viewModel.performGoOnline(it, display)
                } else {
                    didRequestGoOnline = false
                }
            }
        }

        viewModel.errorLiveData.nonNullEventObserve(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "Error: $it", Toast.LENGTH_SHORT).show()
            // The status label is overwritten with an error marker; the next waypoints update
            // replaces it.
            binding.tvStatusDesc.text = "ERROR"
        }

        viewModel.driverName.nonNullObserve(viewLifecycleOwner) { driverName ->
            binding.tvDriverDesc.text = driverName
        }

        viewModel.schedule.nonNullObserve(viewLifecycleOwner) { schedule ->
            binding.tvScheduleDesc.textWithLifeCycle(viewLifecycleOwner) {
                // The schedule is a pair: first is the start time and second is the end time, each
                // formatted by DateTimeHelper.
                val startTime = DateTimeHelper.parseVehicleStartTime(schedule.first)
                val endTime = DateTimeHelper.parseVehicleEndTime(schedule.second)
                return@textWithLifeCycle "$startTime - $endTime"
            }
        }

        viewModel.vehicleLiveData.nonNullObserve(viewLifecycleOwner) { display ->
            currentVehicleDisplay = display
        }

        // An empty waypoint list switches both the buttons and the status label into their
        // no-route form.
        viewModel.waypoints.observe(viewLifecycleOwner) { waypoints ->
            toggleButtonsAppearance(waypoints.isEmpty())
            toggleStatusAppearance(waypoints.isEmpty())
        }
        viewModel.navigateToDrivingDelivery.nonNullEventObserve(viewLifecycleOwner) {
            navigateToDrivingDeliveryScreen(it.first, it.second)
        }

        viewModel.isShowSwatLoading.nonNullEventObserve(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
        // This overlay and the one from isShowSwatLoading share one window flag, so hiding either
        // one lets touches through again even if the other is still shown.
        viewModel.isShowLoading.nonNullEventObserve(viewLifecycleOwner) {
            binding.llLoading.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        // Each connection change recomputes the server status. The server counts as connected if
        // either polling is alive or the socket is connected.
        SwatSocketUtils.INSTANCE.subscribeConnection().observe(viewLifecycleOwner) {
            setServerStatus()
        }
    }

    private fun setServerStatus() {
        val isConnected = SwatPollingUtils.INSTANCE.isAlive() || SwatSocketUtils.INSTANCE.isConnected()
        binding.tvStatusServer.setServerStatusText(isConnected)
    }

    /**
     * GPS updates are observed only from onGoOnlineClicked onward; before that, the GPS label is
     * set only once, in initView.
     */
    private fun subscribeGpsUpdate() {
        SwatSocketUtils.INSTANCE.subscribeGpsUpdate().nonNullEventObserve(viewLifecycleOwner) {
            updateGpsStatus()
        }
    }

    override fun showLoading() {
        binding.llSwatLoading.visibility = View.VISIBLE
        // block touches while loading
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun hideLoading() {
        binding.llSwatLoading.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Example: with empty waypoints and handover enabled, only the go-online button is shown, its
     * label comes from the empty case, and a click opens the handover dialog. With empty waypoints
     * and handover disabled, all three buttons are hidden. With waypoints present, go online and
     * view route are shown, and the receive link follows the config.
     */
    private fun toggleButtonsAppearance(isEmptyWaypoints: Boolean) {
        buttonViewType =
            if (isEmptyWaypoints) ButtonViewType.ReceiveOrderTransfer else ButtonViewType.GoOnline
        // Both buttons are hidden first, and the branches below show only what the current case
        // allows.
        binding.btGoOnline.visibility = View.GONE
        binding.btViewRoute.visibility = View.GONE

        if (!isEmptyWaypoints) {
            binding.btGoOnline.visibility = View.VISIBLE
            binding.btViewRoute.visibility = View.VISIBLE
            // hide/show handover order button
            binding.btReceiveOrderLinkView.visibility = if (isHandoverOrderEnabled) View.VISIBLE else View.GONE
        } else {
            binding.btGoOnline.visibility =
                if (isHandoverOrderEnabled) View.VISIBLE else View.GONE
            binding.btReceiveOrderLinkView.visibility = View.GONE
        }

        // Each waypoints update builds new listener objects and replaces the ones set before; the
        // click action is registered through consume.
        val receiveOrderClickListener = SingleClickListener(1000L)
        binding.btReceiveOrderLinkView.setOnClickListener(receiveOrderClickListener)
        receiveOrderClickListener.consume {
            showHandoverReceiverDialog()
        }

        val label = Appearances.connectDeliveryGoOnlineButtonLabel(requireContext(), isEmptyWaypoints)
        binding.btGoOnline.text = label

        val goOnlineClickListener = SingleClickListener(1000L)
        binding.btGoOnline.setOnClickListener(goOnlineClickListener)
        goOnlineClickListener.consume {
            // In the go-online case, GPS must be on before the permission chain starts; otherwise
            // the user is sent to the GPS dialog instead.
            if (buttonViewType is ButtonViewType.GoOnline) {
                if (!requireContext().checkGPS()) showDialogGPSTurnOff()
                else requestLocationPermission(RequestMode.RequestGoOnline)
            } else {
                showHandoverReceiverDialog()
            }
        }
    }

    private fun showHandoverReceiverDialog() {
        // simulationID is converted to Int for the display and route config; vehicleId is passed
        // as it is.
        val simulationId = viewModel.simulationID.toInt()
        val vehicleId = viewModel.vehicleId
        handoverReceiverDialogShow(
            HandoverReceiverDisplay(
                vehicleId,
                simulationId
            )
        )
    }

    /**
     * Text color, background and label all come from Appearances and are chosen by the same
     * empty-waypoints flag as the buttons.
     */
    private fun toggleStatusAppearance(isEmptyWaypoints: Boolean) {
        val statusColor =
            Appearances.connectDeliveryScreenStatusTextColor(requireContext(), isEmptyWaypoints)
        val backgroundDrawableRes: Int =
            Appearances.connectDeliveryBackgroundRes(isEmptyWaypoints)
        binding.tvStatusDesc.setTextColor(statusColor)
        binding.tvStatusDesc.setBackgroundResource(backgroundDrawableRes)

        binding.tvStatusDesc.text =
            Appearances.connectDeliveryStatusLabel(requireContext(), isEmptyWaypoints)
    }

    private fun updateGpsStatus() {
        val gpsState = SwatSocketUtils.INSTANCE.gpsState()
        binding.tvGpsStatus.setGPSStatusText(gpsState)
    }

    // Request Location permission
    private fun requestLocationPermission(mode: RequestMode) {
        // The mode must be stored before the request, because the launcher's onGranted callback
        // reads it to decide the next step.
        requestMode = mode
        locationRequest.request(launcher, this)
    }

    // When user clicked GoOnline button
    private fun onGoOnlineClicked() {
        // Earlier GPS tracing is ended and the guard is reset, so the next location event can
        // start a new performGoOnline.
        SwatSocketUtils.INSTANCE.endGpsTracing()
        didRequestGoOnline = false
        buttonLoading(true)
        subscribeGpsUpdate()
        // Validation is started before the socket, floating view and polling services are launched
        // with the same vehicleId.
        viewModel.preValidateGoOnline()
        val vehicleId = viewModel.vehicleId
        SwatSocketUtils.INSTANCE.startSocketService(requireContext(), vehicleId)
        FloatingViewService.startService(requireContext())
        // start polling flow
        SwatPollingUtils.INSTANCE.startPolling(vehicleId)
    }

    // Show GPS turned off dialog
    private fun showDialogGPSTurnOff() {
        requireContext().showGPSDialog {
            requireContext().openLocationSourceSettings()
        }
    }

    // Show not granted permission dialog
    private fun showDialogPermissionNotGranted() {
        showLocationPermissionDialog()
    }

    // Show location permission dialog
    private fun showLocationPermissionDialog() {
        requireContext().showLocationPermissionDialog {
            requireContext().openSettings()
        }
    }

    // navigate to view route delivery
    private fun navigateToViewRouteDelivery() {
        // A vehicleId of 0 is treated as no vehicle, and the route overview is not shown.
        if (viewModel.vehicleId != 0) {
            val routerConfig = RouteOverviewConfig(
                viewModel.vehicleId,
                viewModel.simulationID.toInt(),
                NavigateAccess.DISABLED_ACCESS
            )
            // The overview is shown in the child fragment manager with navigation access disabled,
            // so it can only be viewed from here.
            routerConfig.show(childFragmentManager)
        }
    }
    // Navigate to Driving delivery screen after vehicle go online
    private fun navigateToDrivingDeliveryScreen(simulationId: Int, vehicleId: Int) {
        // The loading overlay is hidden first. Navigation then waits 1000 ms, and until this
        // fragment is resumed, in the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed before then.
        hideLoading()
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            val screen =
                ConnectDeliveryFragmentDirections.actionConnectDeliveryFragmentToDrivingDeliveryScreen(
                    simulationId,
                    vehicleId
                )
            // withResumed holds the navigate call until the fragment is resumed, so the navigation
            // controller is not used while the fragment is paused or stopped.
            withResumed { findNavController().navigate(screen) }
        }
    }

    /**
     * The button's own loading state is separate from both overlays; onDestroyView turns it off.
     */
    private fun buttonLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btGoOnline.showLoading()
        } else {
            binding.btGoOnline.hideLoading()
        }
    }

    private fun refreshFragmentData() {
        // A refresh repeats the same fetch that setup runs once the handover config has arrived.
        viewModel.initialFetch()
    }

    // Route overview on dismiss
    override fun onRouteOverviewDismissed(dataHasChanged: Boolean, assignedGroupId: String?) {
        // The status bar theme is set again whenever the overview is dismissed, whatever the
        // dismissal reports.
        setStatusBarTheme(true)
    }

    // navigate to Node Order List container fragment
    override fun toNodeOrderListPreview(bundle: Bundle) {
        // The order list preview opens in the child fragment manager with the bundle passed
        // through unchanged.
        NodeDeliveryPointContainerFragment.show(childFragmentManager, bundle)
    }

    // on receive handover order successfully
    override fun onReceiveCompleted() {
        // After a handover order is received, the data is fetched again, so the waypoints observer
        // can switch the screen out of its empty state.
        refreshFragmentData()
    }
}
