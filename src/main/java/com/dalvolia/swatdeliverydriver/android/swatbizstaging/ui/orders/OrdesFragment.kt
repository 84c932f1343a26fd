/*
 * Shows the driver's route waypoints in a list and runs the order-delivery workflow around it.
 * Route data, send results, socket events and photo changes arrive through MainViewModel LiveData
 * observers, which switch the screen between loading, failure text and the list, and reload trip
 * info whenever the socket delivers a message. Tapping navigation on a waypoint first checks the
 * overlay and location permissions. It then connects the socket if offline, binds and starts the
 * GpsTracker foreground service and opens external turn-by-turn navigation. Fixes broadcast by
 * GpsTracker come back through LocalBroadcastManager and are forwarded to the view model as
 * GeoData. The static socket status decides whether back opens the drawer or tears down tracking
 * and the socket.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.GpsTracker
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseNavigationFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentOrdesBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data.Coordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.CoordinateAccuracy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.GeoMeta
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData.GeoMeta.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.StatusSocket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.PermissionUtils
import com.tinder.scarlet.WebSocket

import jp.co.recruit_lifestyle.android.floatingview.FloatingViewManager

/**
 * Implements WaypointsAdapter.OnWaypointListener so list rows call back here for navigation,
 * sending orders, photos and status dialogs.
 */
class OrdesFragment : BaseNavigationFragment(R.layout.fragment_ordes, R.id.orders_screen),
    WaypointsAdapter.OnWaypointListener {

    /**
     * Scoped to the host activity, so route, socket and photo state is shared with other screens
     * of the same activity and outlives this fragment's view.
     */
    internal val viewModel by activityViewModels<MainViewModel>()

    private val binding by viewBinding(FragmentOrdesBinding::bind)
    /**
     * A field with this fragment as listener, so the same adapter is reattached to the new
     * RecyclerView each time onViewCreated runs.
     */
    private var adapter = WaypointsAdapter(this)
    private var gpsTracker: GpsTracker? = null
    private var serviceIntent: Intent? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * Replaced by a random value on every onViewCreated and sent as a string with each GeoData
     * batch; it stays -1 only before the first view exists.
     */
    private var countQueryGpsTracker = -1
    /**
     * Set only for routes with a non-empty waypoint list; onCreateOptionsMenu enables the map item
     * only when it is non-null.
     */
    private var tripData: VehicleRoute? = null
    /**
     * Set when the socket reports an open connection; after that, every updateTripInfo(true) call
     * returns early.
     */
    private var isInitialized = false
    /**
     * Keeps repeated empty-route results from stacking trip-complete dialogs; the dialog's dismiss
     * listener clears it.
     */
    private var isShowComplete = false

    private var vehicle = ""
    private var simulation = ""
    private var btnMap: MenuItem? = null

    /**
     * Destination of the last waypoint tapped for navigation; -1.0 until onNavigationClick runs,
     * and read only when navigation finally opens after the permission steps.
     */
    private var currentLattitude = -1.0
    private var currentLongitude = -1.0

    /**
     * Set when the map dialog is opened from the menu so that the next onPause skips showing the
     * floating view; onPause then clears it.
     */
    private var isGoToMap = false

    /**
     * Enabled from the start and tied to the view lifecycle in initView, so system back always
     * goes through back() while the view exists.
     */
    private val pressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            back()
        }
    }

    /**
     * On return from the overlay-permission screen, the chain continues through requestPermission
     * only if drawing overlays is now allowed; a refusal ends the chain silently.
     */
    private val launchDrawOverlayResultActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(
                requireContext())) {
            requestPermission()
        }
    }

    /**
     * Its result is ignored; the launcher is only handed to PermissionUtils.
     */
    private val launchEnableGpsResultActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a pick of 4271 is sent as "4271" with every location until the view is
        // created again.
        countQueryGpsTracker = (0..99999).random()
        setHasOptionsMenu(true)
        binding.rvList.adapter = adapter
        // Both ids come from the navigation arguments; updateTripInfo and connectSocket treat an
        // empty string as missing.
        vehicle = OrdesFragmentArgs.fromBundle(requireArguments()).vehicleId
        simulation = OrdesFragmentArgs.fromBundle(requireArguments()).simulationId
        // On first creation btnMap is normally still null, because the menu is inflated later and
        // sets the state itself from tripData.
        btnMap?.isEnabled = false
        binding.loading.visibility = View.VISIBLE
        binding.tvFailedMessage.visibility = View.GONE
        binding.rvList.visibility = View.GONE

        // A null result shows the session-failure text. A missing payload, an empty waypoint list
        // or no assigned waypoint ends in the trip-complete alert. Anything else fills the list
        // and enables the map button.
        viewModel.routeLiveData.observe(viewLifecycleOwner) { result ->
            binding.loading.visibility = View.GONE

            if (result == null) {
                // The ": {{errorMessage}}" placeholder is cut out because no error text is
                // available at this point.
                failedMessage(
                    getString(R.string.alertcreateVehicleSessionFailedMessage)
                        .replace(
                            ": {{errorMessage}}",
                            ""
                        )
                )
                return@observe
            }

            // The nullable cast lets an absent payload fall into the same completion branch as an
            // empty list.
            val data = result.data as VehicleRoute?
            if (data == null || data.waypoints.isNullOrEmpty()) {
                showCompleteWayAlert()
                return@observe
            } else {
                tripData = data
            }

            // Waypoints exist, but none has isAssigned set, so the trip is treated as complete,
            // just as an empty list is.
            if (!data.waypoints.any { it.isAssigned }) {
                showCompleteWayAlert()
                return@observe
            }

            btnMap?.isEnabled = true
            parseWaypoints(data)
        }

        viewModel.sendDataResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                return@observe
            }

            // Results only affect this screen while the view model holds neither failedOrder nor
            // successList. Then an error shows a toast and unlocks the rows for another attempt,
            // and a success reloads the trip.
            if (viewModel.failedOrder == null && viewModel.successList == null) {
                result.error?.let {
                    Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
                    adapter.setLockOrders(false)
                    return@observe
                }
                result.success?.let {
                    updateTripInfo(false)
                }
            }
        }

        // An opened connection switches to online mode, and any received message hides the list
        // and reloads the trip. Every other event is treated as going offline.
        viewModel.connectResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                failedMessage(
                    getString(R.string.alertcreateVehicleSessionFailedMessage)
                        .replace(
                            ": {{errorMessage}}",
                            ""
                        )
                )
                return@observe
            }

            if (result is WebSocket.Event.OnConnectionOpened<*>) {
                setOnlineMode()
            } else if (result is WebSocket.Event.OnMessageReceived) {
                binding.rvList.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                updateTripInfo(false)
            } else {
                setOfflineMode()
            }
        }

        viewModel.viewRouteLiveData.observe(viewLifecycleOwner) { isView ->
            if (isView) {
                // Opens the same map dialog as the menu item, but unlike that path it leaves
                // isGoToMap unset.
                val mapFragment = MapboxFragment.newInstance(vehicle)
                mapFragment.show(childFragmentManager, null)
            }
        }

        // A change to order photos only re-merges photos into the current items; the route is not
        // reloaded.
        viewModel.ordersPhotoLiveData.observe(viewLifecycleOwner) {
            updateWaypointsWithPhoto()
        }

        viewModel.loadingImageLiveData.observe(viewLifecycleOwner) { res ->
            if (res == null) {
                Toast.makeText(requireContext(), getString(R.string.alerterror), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // The receiver lives as long as the fragment, so it is unregistered first to avoid
        // registering it twice when the view is recreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(messageReceiver, IntentFilter(GpsTracker.MESSAGE_LOCATION_INTENT))
        initView()
        // Initial load, which is skipped once the socket has opened, because online mode triggers
        // its own load.
        updateTripInfo(true)
    }

    private fun initView() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            pressedCallback
        )
        setNavigationIcon()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        btnMap = menu.findItem(R.id.toolbar_map)
        // Keeps the map item disabled until a route is loaded; later loads enable it from the
        // route observer.
        btnMap!!.isEnabled = (tripData != null)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                back()
                return true
            }
            R.id.toolbar_map -> {
                val mapFragment = MapboxFragment.newInstance(vehicle)
                mapFragment.show(childFragmentManager, null)
                isGoToMap = true
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * With no message (the default) or an empty one, the generic nothing-found text is shown
     * instead.
     */
    private fun failedMessage(message: String? = null) {
        binding.loading.visibility = View.GONE
        binding.rvList.visibility = View.GONE
        binding.tvFailedMessage.visibility = View.VISIBLE
        if (message.isNullOrEmpty()) {
            binding.tvFailedMessage.text = getString(R.string.labelnothingFound)
        } else {
            binding.tvFailedMessage.text = message
        }
    }

    private fun setOnlineMode() {
        MainViewModel.setStatusSocket(StatusSocket.ONLINE)
        adapter.notifyDataSetChanged()
        // Runs before isInitialized is set, so the isStart guard lets this first load through. On
        // a later reconnect the flag is already true and this call returns at once.
        updateTripInfo(true)
        isInitialized = true
    }

    /**
     * Leaves the list's visibility untouched; it only hides the spinner and shows the failure
     * text.
     */
    private fun setOfflineMode() {
        MainViewModel.setStatusSocket(StatusSocket.OFFLINE)
        binding.loading.visibility = View.GONE
        binding.tvFailedMessage.visibility = View.VISIBLE
    }

    /**
     * Does nothing while a service instance is held. Otherwise it binds and starts GpsTracker,
     * passing the activity's display cutout safe area for the service's floating view.
     */
    private fun startGpsTracker() {
        if (gpsTracker != null) {
            return
        }

        serviceIntent = Intent(requireContext(), GpsTracker::class.java)
        serviceIntent?.putExtra(
            GpsTracker.EXTRA_CUTOUT_SAFE_AREA,
            FloatingViewManager.findCutoutSafeArea(requireActivity())
        )

        // gpsTracker is set asynchronously in onServiceConnected, so it can still be null right
        // after this method returns.
        val connection: ServiceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(className: ComponentName) {
                gpsTracker = null
            }

            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Bound to GpsTracker: take the service instance from its binder
                val binder = service as GpsTracker.LocalBinder
                gpsTracker = binder.service
            }
        }

        // Any earlier binding is released before the connection is replaced, so at most one is
        // held at a time.
        serviceConnection?.let { requireActivity().unbindService(it) }
        serviceConnection = connection
        requireActivity().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        // The service is started as well as bound, so unbinding alone does not end it;
        // stopGpsTracker also calls stopService.
        ContextCompat.startForegroundService(requireActivity(), serviceIntent!!)
    }

    /**
     * Undoes startGpsTracker in three steps. Each step is skipped when its field is already null,
     * so calling this again after a teardown does nothing.
     */
    private fun stopGpsTracker() {
        gpsTracker?.stopUsingGPS()
        gpsTracker = null

        serviceConnection?.let {
            requireActivity().unbindService(it)
            serviceConnection = null
        }

        serviceIntent?.let {
            requireActivity().stopService(it)
            serviceIntent = null
        }
    }

    /**
     * Wraps one fix in a one-point GeoData. Horizontal accuracy fills both accuracy slots, and
     * values are truncated to Int, so a speed of 3.9 is sent as 3. The time is in whole seconds,
     * so 12_345_678 ms becomes 12_345.
     */
    private fun gpsUpdate(location: Location?) {
        if (location == null) {
            return
        }

        // bearingAccuracyDegrees exists only from API 26; older devices send 0.
        val bearingAccuracyDegrees = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            location.bearingAccuracyDegrees.toInt()
        } else {
            0
        }

        val dataPoint = Data(
            Coordinate(location.latitude, location.longitude),
            CoordinateAccuracy(
                location.accuracy.toInt(),
                location.accuracy.toInt()
            ),
            location.bearing.toInt(),
            bearingAccuracyDegrees,
            location.speed.toInt(),
            System.currentTimeMillis() / 1000
        )

        // The vehicle id string is parsed as a number, so "42" becomes Vehicle(42).
        val geoMeta = GeoMeta(Vehicle(vehicle.toInt()))
        val geoData = GeoData(listOf(dataPoint), geoMeta, countQueryGpsTracker.toString())
        viewModel.sendGpsData(geoData)
    }

    /**
     * Start calls are dropped once online, while other calls always reload. Only the vehicle id is
     * sent, with NodeStatus.NONE, yet an empty simulation id still shows the failure text.
     */
    private fun updateTripInfo(isStart: Boolean = false) {
        if (isStart && isInitialized) {
            return
        }

        binding.rvList.visibility = View.GONE
        binding.tvFailedMessage.visibility = View.GONE
        if (vehicle.isNotEmpty() && simulation.isNotEmpty()) {
            binding.loading.visibility = View.VISIBLE
            viewModel.updateTripInfo(vehicle, NodeStatus.NONE)
        } else {
            failedMessage()
        }
    }

    private fun parseWaypoints(tripData: VehicleRoute) {
        binding.tvFailedMessage.visibility = View.GONE
        // Groups waypoints by place and merges stored photos into them before they reach the
        // adapter, then scrolls to the first available row.
        val routes = tripData.getWaypointsByPlace()

        adapter.setItems(viewModel.getPhotoForRoutes(routes))
        adapter.notifyItemChanged(adapter.firstAvailableItemPosition())
        binding.rvList.visibility = View.VISIBLE
        binding.rvList.scrollToPosition(adapter.firstAvailableItemPosition())
    }

    private fun updateWaypointsWithPhoto() {
        // Reuses the adapter's current items, so a photo change shows without reloading the route.
        adapter.setItems(viewModel.getPhotoForRoutes(adapter.items))
        binding.rvList.scrollToPosition(adapter.firstAvailableItemPosition())
    }

    /**
     * Dismissing the dialog by any means sets the socket offline and calls back(). Because the
     * status is now offline, back() stops GPS, disconnects and leaves the screen.
     */
    private fun showCompleteWayAlert() {
        if (isShowComplete) {
            return
        }
        isShowComplete = true
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        builder.setTitle(requireContext().getString(R.string.labeltripCompleteTitle))

        builder.setMessage(requireContext().getString(R.string.labeltripCompletionMessage))
            .apply {
                setPositiveButton(requireContext().getString(R.string.buttonok)) { _, _ -> }
                setOnDismissListener {
                    isShowComplete = false
                    MainViewModel.setStatusSocket(StatusSocket.OFFLINE)
                    back()
                }
            }
            .show()
    }

    /**
     * OK sends both lists and then runs the adapter's callback; cancel sends nothing and skips the
     * callback.
     */
    private fun showWarningAlert(
        ordersSuccess: List<Waypoint>,
        ordersFailed: List<Waypoint>,
        function: () -> Unit
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        builder
            .setMessage(requireContext().getString(R.string.alertuncheckedItemsMessage))
            .apply {
                setPositiveButton(requireContext().getString(R.string.buttonok)) { _, _ ->
                    sendOrders(ordersSuccess, ordersFailed)
                    function.invoke()
                }
                setNegativeButton(requireContext().getString(R.string.buttoncancel)) { dialog, _ ->
                    dialog.cancel()
                }
            }
            .show()
    }

    private fun sendSuccessOrders(orderData: List<Waypoint>) {
        viewModel.sendSuccessOrders(orderData)
    }

    private fun sendOrders(orderData: List<Waypoint>, ordersFailed: List<Waypoint>) {
        viewModel.sendOrders(orderData, ordersFailed)
    }

    private fun connectSocket() {
        if (simulation.isNotEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.loading.visibility = View.VISIBLE
            // The status is set online before connecting, so setNavigationIcon switches to the
            // menu icon at once; the open event later calls setOnlineMode.
            MainViewModel.setStatusSocket(StatusSocket.ONLINE)
            setNavigationIcon()
            viewModel.connectSocket(simulation, vehicle)
        } else {
            failedMessage()
        }
    }

    private fun setNavigationIcon() {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // An offline status shows a back arrow, and any other status shows the menu icon.
        val resIcon = if (MainViewModel.getStatusSocket() == StatusSocket.OFFLINE) {
            R.drawable.ic_back
        } else {
            R.drawable.ic_menu
        }
        toolbar.setNavigationIcon(resIcon)
    }

    /**
     * Connects only when offline, then starts tracking and opens navigation to the coordinates
     * stored by onNavigationClick.
     */
    private fun openNavigation() {
        if (MainViewModel.getStatusSocket() == StatusSocket.OFFLINE) {
            connectSocket()
        }
        startGpsTracker()
        openGoogleNavigation(currentLattitude, currentLongitude)
    }

    private fun openGoogleNavigation(lattitude: Double, longitude: Double) {
        // The query takes "lat,lon", for example "52.1,4.3"; the intent is limited to the single
        // package set below.
        val uri = Uri.parse("google.navigation:q=$lattitude,$longitude")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        startActivity(intent)
    }

    /**
     * Online, back only opens the drawer, so tracking and the socket keep running. Offline, it
     * tears both down and leaves the screen.
     */
    private fun back() {
        if (MainViewModel.getStatusSocket() == StatusSocket.ONLINE) {
            viewModel.setShowingDrawer(true)
        } else {
            stopGpsTracker()
            viewModel.disconnectSocket()
            onBackPressed()
        }
    }

    private fun hideFloatingView() {
        gpsTracker?.hideFloatingView()
    }

    private fun showFloatingView() {
        gpsTracker?.showFloatingView()
    }

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Handles locations that GpsTracker broadcasts under MESSAGE_LOCATION_INTENT; a missing
        // extra reaches gpsUpdate as null and is ignored there.
        override fun onReceive(context: Context?, intent: Intent) {
            val location = intent.getParcelableExtra<Location?>(GpsTracker.MESSAGE_LOCATION)
            gpsUpdate(location)
        }
    }

    override fun onResume() {
        super.onResume()
        // The floating view stays hidden while this screen is visible and is shown from onPause.
        hideFloatingView()
    }

    override fun onPause() {
        super.onPause()
        if (!isGoToMap) {
            showFloatingView()
        } else {
            isGoToMap = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideFloatingView()
    }

    /**
     * Final teardown runs even if the socket is still online, and the receiver is removed only
     * here, not with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopGpsTracker()
        viewModel.disconnectSocket()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
    }

    /**
     * On API 23 and later, the overlay permission is requested first. Only once that is granted
     * does PermissionUtils handle the location step, and openNavigation runs solely through its
     * callback.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                requireContext())) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${requireActivity().packageName}")
            )
            launchDrawOverlayResultActivity.launch(intent)
        } else {
            PermissionUtils.requestPermission(requireContext(), launchEnableGpsResultActivity) {
                openNavigation()
            }
        }
    }

    override fun onNavigationClick(item: Waypoint) {
        // The destination is stored before the permission flow, because that flow may finish later
        // through activity results.
        currentLattitude = item.lat
        currentLongitude = item.lon
        requestPermission()
    }

    override fun onSendAllOrders(
        itemSuccess: List<Waypoint>,
        itemFailed: List<Waypoint>,
        function: () -> Unit
    ) {
        // A warning is needed only if some failed item is still in CLEAR status; otherwise both
        // lists are sent at once and the callback runs.
        if (itemFailed.any { it.statusSelecting == OrderActionStatus.CLEAR }) {
            showWarningAlert(itemSuccess, itemFailed, function)
        } else {
            sendOrders(itemSuccess, itemFailed)
            function.invoke()
        }
    }

    /**
     * The first drop-off without local photos triggers a confirmation and returns, so later items
     * are not checked. Continue sends the whole list. In both paths the callback runs before
     * sending.
     */
    override fun onSendSuccessOrders(itemSuccess: List<Waypoint>, callback: () -> Unit) {
        itemSuccess.forEach {
            if (it.isDropOff && it.localPhotosOrder.isNullOrEmpty()) {
                val builder =
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.AlertDialogOrangeButtonTheme
                    )

                builder.setMessage(requireContext().getString(R.string.alertaskForPodMessage))
                    .apply {
                        setPositiveButton(requireContext().getString(R.string.buttoncontinue)) { _, _ ->
                            callback.invoke()
                            sendSuccessOrders(itemSuccess)
                        }
                        setNegativeButton(requireContext().getString(R.string.buttoncancel)) { dialog, _ ->
                            dialog.cancel()
                        }
                    }
                    .show()

                return
            }
        }
        callback.invoke()
        sendSuccessOrders(itemSuccess)
    }

    override fun onAddingPhotoClick(item: Waypoint) {
        val action = OrdesFragmentDirections.actionOrdersScreenToCapturePhotoScreen(item.id)
        // Opens the capture screen for this waypoint's id.
        navigate(action)
    }

    /**
     * After confirmation naming the order's username, photos are removed by waypoint id.
     */
    override fun onPhotoRemoveClick(item: Waypoint, photo: Photo, position: Int) {
        val builder =
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogOrangeButtonTheme)
        builder
            .setMessage(requireContext().getString(R.string.alertremovePodFor) + " " + item.data.username)
            .apply {
                setPositiveButton(requireContext().getString(R.string.buttonremove)) { _, _ ->
                    viewModel.removePhoto(item.id)
                }
                setNegativeButton(requireContext().getString(R.string.buttoncancel)) { dialog, _ ->
                    dialog.cancel()
                }
            }
            .show()
    }

    /**
     * Each choice is passed to the row's listener. Any status other than SUCCESS drops the
     * waypoint's photos, and FAILED also closes this dialog and opens the failure-reason dialog.
     */
    override fun onShowDialogConfirm(item: Waypoint, callback: OnSubmitStatusListener) {
        val dialog = StatusDeliveryDialog.newInstance(item)
        dialog.setListener(object : OnSubmitStatusListener {
            override fun onSelectChange(status: OrderActionStatus) {
                callback.onSelectChange(status)
                if (status != OrderActionStatus.SUCCESS) {
                    viewModel.removePhoto(item.id)
                }
                if (status == OrderActionStatus.FAILED) {
                    val failureDialog = FailureReasonDialog.newInstance(item)

                    dialog.dismiss()
                    failureDialog.show(childFragmentManager, null)
                }
            }
        })
        dialog.show(childFragmentManager, null)
    }

    override fun onPhotoClick(wp: Waypoint, photo: Photo, position: Int) {
        // Photos without a url are previewed from their local uri; otherwise the url is used.
        if (photo.url.isNullOrEmpty()) {
            val dialog = PhotoPreviewDialog.newInstance(wp, photo.uri!!)
            dialog.show(childFragmentManager, null)
        } else {
            val dialog = PhotoPreviewDialog.newInstance(wp, photo.url!!)
            dialog.show(childFragmentManager, null)
        }
    }
}
