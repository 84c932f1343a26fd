/*
 * Shows a paged list of vehicles for one simulation, with separate text, empty states and actions
 * for passenger and logistic users. On view creation it stops GPS tracking, the socket and
 * polling, and reads user settings and the simulation argument. It then loads either the paging
 * data directly or the projects list first. The project and simulation observers narrow down to a
 * single simulation or navigate to a chooser screen. Normal and search paging data go into the
 * same adapter, whose load-state listener drives the spinner, empty views and result count. A trip
 * click saves and logs the selection, then a time gate decides between connecting to the vehicle
 * and viewing its route.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentListTripBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.show
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps.GpsTrackerManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.SimulationVehicleSummaryInfoDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.routeoverview.RouteOverviewConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter.TripVehiclesAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toDp
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerUnlocked
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertUnauthorized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisArgs
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging.isEmpty
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging.isEmptySearchResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.BackgroundLocationRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.LocationPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.legacy.openSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNothingFoundViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the adapter's listener for summary requests, trip clicks and node previews, and as the
 * route overview's dismiss listener; showLoading and hideLoading override the base class.
 */
@AndroidEntryPoint
class TripListFragment : Hilt_TripListFragment(
    R.layout.fragment_list_trip,
    R.id.trip_list_screen
),
    TripVehiclesAdapter.OnTripListener, RouteOverviewFragment.OnDismissedListener {
    @Inject
    lateinit var userRepository: UserRepository
    private lateinit var binding: FragmentListTripBinding
    internal val viewModel: TripListViewModel by viewModels()

    /**
     * Shared by checkFlow and passengerLauncher; its tag carries the clicked summary across the
     * permission request so the grant callback knows which vehicle to connect.
     */
    private val locRequest = LocationPermissionRequest()

    /**
     * -1 means no simulation was given, which makes onViewCreated fetch projects first; it is
     * replaced from the navigation argument and, when exactly one simulation comes back, from
     * simulationLiveData.
     */
    private var simulationId = -1
    private var isPassenger = false
    private lateinit var adapter: TripVehiclesAdapter
    /**
     * The value 300 is replaced by userRepository's value in onViewCreated; 0 turns off the time
     * gate in onTripClick, so every click goes straight to checkFlow.
     */
    private var driverAdvanceOnlineOffset = 300 // Minutes

    /**
     * Largest item snapshot seen after a finished refresh, passed to performSearchVehicle as the
     * list to search. It is replaced only when the adapter holds more items, so a short search
     * result never shrinks it.
     */
    private var theMostListRecently = listOf<VehicleDisplayWrapper>()
    //region Permission
    private val passengerLauncher = locRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            // Foreground location alone is not enough: without background location the settings
            // dialog is shown instead of navigating.
            val isBackgroundLocationGrantedGPS =
                BackgroundLocationRequest.ifPermissionGranted(this@TripListFragment)
            if (isBackgroundLocationGrantedGPS) {
                val tag = locRequest.tag as? SimulationVehicleSummaryInfoDisplay
                val navController = findNavController()
                val currentDestinationId = navController.currentDestination?.id
                // Navigating only while the trip list is the current destination keeps the action
                // from running on a destination that does not define it, which the navigation
                // library rejects.
                if (tag != null && currentDestinationId != null && currentDestinationId == R.id.trip_list_screen) {
                    val direction =
                        TripListFragmentDirections.actionTripListScreenToConnectPassengerFragment(
                            tag.vehicleId ?: ""
                        )
                    navController.navigate(direction)
                }
            } else {
                showLocationPermissionDialog()
            }

        }

        // Denial and earlier denial both lead to the same dialog, whose action opens the app
        // settings.
        override fun onDenied() {
            showLocationPermissionDialog()
        }

        override fun onPreviouslyDenied() {
            showLocationPermissionDialog()
        }
    })

    private fun showLocationPermissionDialog() {
        requireContext().showLocationPermissionDialog {
            requireContext().openSettings()
        }
    }

    private lateinit var swatNothingFoundViewManager: SwatNothingFoundViewManager
    private var searchMenuItem: MenuItem? = null
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentListTripBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarTheme(false)
        setDrawerUnlocked()

        // Make sure gps tracker is stopped
        GpsTrackerManager.stopGpsTracker(requireContext())
        // Socket tracing, the socket service and polling are stopped as well, so nothing keeps
        // reporting while the driver is choosing a trip.
        SwatSocketUtils.INSTANCE.endGpsTracing()
        SwatSocketUtils.INSTANCE.stopSocketService(requireContext())
        SwatPollingUtils.INSTANCE.stopPolling()

        // These three values are read before setupToolbar and the adapter, both of which depend on
        // isPassenger.
        isPassenger = userRepository.isPassenger
        simulationId = TripListFragmentArgs.fromBundle(requireArguments()).simulationId
        driverAdvanceOnlineOffset = userRepository.driverAdvanceOnlineOffset

        setupToolbar()

        // Reads a one-shot flag from the arguments, shows the alert and clears the flag.
        hadDriverSessionUnauthorized()

        // The view model must know the simulation before refreshTripList calls reloadPaging.
        viewModel.setSimulationId(this.simulationId)

        // Passenger and logistic users get different empty-state title and description.
        val emptyTitle = if (isPassenger)
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelemptyVehiclePassengerTitle
        else
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelemptyVehicleLogisticTitle
        val emptyDesc = if (isPassenger)
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelemptyVehiclePassengerDesc
        else
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelemptyVehicleLogisticDesc
        swatNothingFoundViewManager =
            SwatNothingFoundViewManager(emptyTitle, binding.nothingFoundView, emptyDesc)

        // Created before observe(), which attaches the load-state listener to this adapter.
        adapter = TripVehiclesAdapter(viewLifecycleOwner, isPassenger, this)
        binding.rvList.adapter = adapter
        // Hide the loading
        hideLoading()

        if (simulationId == -1) { // No simulation given: load the projects first
            viewModel.fetchProjectsList()
        } else {
            refreshTripList(true)
        }

        // The swipe indicator is cleared at once; after that the load-state listener shows the
        // progress indicator while paging loads.
        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = false
            refreshTripList(false)
        }

        observe()
    }

    /**
     * The flag is written back as false in the arguments bundle, which outlives the view, so a
     * recreated view does not show the alert again.
     */
    private fun hadDriverSessionUnauthorized() {
        val isUnauthorized = requireArguments().getBoolean("isUnauthorized")
        if (isUnauthorized) {
            showAlertUnauthorized()
            requireArguments().putBoolean("isUnauthorized", false)
        }
    }

    private fun setupToolbar() {
        val title = if (isPassenger)
            getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelupcomingTripsTitle)
        else
            getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelselectDeliveryRouteNew)

        binding.alternativeTextview.text = title

        // Search exists only for logistic users. The null check stops the menu from being inflated
        // twice; onDestroyView clears searchMenuItem so a new view inflates it again.
        if (!isPassenger && searchMenuItem == null) {
            binding.toolbar.inflateMenu(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.menu.menu_trip)
            searchMenuItem =
                binding.toolbar.menu?.findItem(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.id.search)
            setupSearchView()
        }

        // A back icon is shown when hasBackStack() is true, otherwise a menu icon; the click
        // listener below compares against this captured id to choose between opening the drawer
        // and going back.
        val navigationIconId = if (hasBackStack())
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.drawable.ic_back
        else
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.drawable.ic_menu

        binding.toolbar.setNavigationIcon(navigationIconId)

        binding.toolbar.setNavigationOnClickListener {
            if (navigationIconId == com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.drawable.ic_menu) {
                setShowingDrawer(true)
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Adjusts the inner text padding and size of the search view, then wires the query listener.
     */
    private fun setupSearchView() {
        val searchView = searchMenuItem?.actionView as? SearchView
        // Apply padding start 16 to textView
        val searchTextView =
            searchView?.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        searchTextView?.apply {
            setPadding(16.toDp().toInt(), this.paddingTop, this.paddingRight, this.paddingBottom)
            textSize = 16f
        }
        searchView?.setPadding(0, 0, 0, 0)
        // Get search frame
        try {
            // The cast throws if the edit frame is missing or is not a LinearLayout; the catch
            // only logs, so the query listener below is still set.
            val searchFrame =
                searchView?.findViewById<View>(androidx.appcompat.R.id.search_edit_frame) as LinearLayout
            val layoutParam = searchFrame.layoutParams as LinearLayout.LayoutParams
            layoutParam.height = layoutParam.height - 4
            layoutParam.leftMargin = 0
            layoutParam.topMargin = 12
        } catch (e: Exception) {
            Timber.e(e.message)
        }

        // Set text listener for searching
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrEmpty()) {
                    performSearch(query)
                } else {
                    refreshTripList(true)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (!newText.isNullOrEmpty()) {
                    performSearch(newText)
                } else {
                    refreshTripList(true)
                }
                return true
            }

        })
    }

    /**
     * Searches run against theMostListRecently, the largest list seen so far, rather than against
     * the adapter's current contents.
     */
    private fun performSearch(query: String) {
        showLoading()
        viewModel.performSearchVehicle(query, theMostListRecently)
    }

    /**
     * Closes the expanded search view so the list screen is not left in search mode after
     * navigating.
     */
    private fun resetSearchView() {
        binding.toolbar.collapseActionView()
    }

    private fun observe() {
        // More than one simulation opens the services chooser with -1; exactly one is adopted as
        // simulationId and loaded; none shows the empty state.
        viewModel.simulationLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            if (it.size > 1) {
                // Choose service screen
                navigate(TripListFragmentDirections.actionTripScreenToServicesScreen(-1))
            } else if (it.size == 1) {
                this.simulationId = it.first().id
                refreshTripList(true)
            } else { // Nothing found
                showNotFound()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is tied to the view lifecycle. It stops when the view is destroyed
            // and a new one starts when the view is created again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The pair's second value marks search results; both branches end up submitting to
                // the same adapter.
                viewModel.pagingVehicleData.collect { pagingData ->
                    val isSearchSource = pagingData.second
                    if (isSearchSource) {
                        showSearchResult(pagingData.first)
                    } else {
                        showVehicleList(pagingData.first)
                    }
                }
            }
        }

        // Same pattern for projects: several open the project chooser; a single project triggers
        // fetchSimulation, whose result arrives in simulationLiveData above.
        viewModel.projectLiveData.observe(viewLifecycleOwner) { response ->
            hideLoading()
            if (response.projects.size > 1) {
                // Choose project screen
                navigate(TripListFragmentDirections.actionTripScreenToProjectsScreen())
            } else if (response.projects.size == 1) { // Let's simulate
                viewModel.fetchSimulation(response.projects.first().id)
            } else {
                showNotFound()
            }
        }

        // The error message is appended directly to the unknown-error title.
        viewModel.errorState.nonNullEventObserve(viewLifecycleOwner) {
            showToast(getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.logInerrorsunknownTitle) + it.message)
        }

        // Views change only when refresh, append and prepend are all not loading. For example,
        // refresh NotLoading with append Loading keeps the spinner visible. The empty check runs
        // before the empty-search check, so the first matching state wins.
        adapter.addLoadStateListener { combinedLoadStates ->
            val canProcess = combinedLoadStates.refresh !is LoadState.Loading
                    && combinedLoadStates.append !is LoadState.Loading
                    && combinedLoadStates.prepend !is LoadState.Loading
            if (canProcess) {
                if (combinedLoadStates.refresh.isEmpty()) {
                    showNotFound()
                } else if (combinedLoadStates.refresh.isEmptySearchResult()) {
                    showNoSearchResult()
                } else if (combinedLoadStates.refresh is LoadState.NotLoading) {
                    // Example: the full list loaded 40 items; a search then returns 3. Since 3 is
                    // not more than 40, theMostListRecently keeps the 40 items, but the count
                    // shown is 3.
                    val items = adapter.snapshot().items
                    val newItemCount = adapter.itemCount
                    if (newItemCount > theMostListRecently.size) {
                        theMostListRecently = items
                    }
                    showSearchNumber(items.size)
                }
                hideLoading()
            } else {
                showLoading()
            }
        }
    }

    /**
     * The adapter asks for a vehicle's summary; fetching is left to the view model.
     */
    override fun doRequestSummary(item: VehicleDisplayWrapper) {
        viewModel.fetchSummary(item)
    }

    override fun hideLoading() {
        binding.cpiTrip.visibility = View.GONE
    }

    override fun showLoading() {
        binding.cpiTrip.visibility = View.VISIBLE
    }

    /**
     * Resets the empty view to its initial content, undoing any no-match image and texts set by
     * showNoSearchResult.
     */
    private fun showNotFound() {
        binding.rvList.visibility = View.GONE
        swatNothingFoundViewManager.isVisible = true
        swatNothingFoundViewManager.resetInitial()
        // Hide search result number
        binding.searchResultNumber.visibility = View.GONE
    }

    /**
     * Overwrites the empty view's image, title and subtitle with the no-match content.
     */
    private fun showNoSearchResult() {
        binding.rvList.visibility = View.GONE
        swatNothingFoundViewManager.isVisible = true
        swatNothingFoundViewManager.withImage(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.drawable.no_search_result_in_vehicle)
            .withTitle(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelnomatchFoundTitle).withSubtitle(
            com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelnomatchFoundSubtitle
        )
        // Hide search result number
        binding.searchResultNumber.visibility = View.GONE
    }

    /**
     * The count is shown only while the search view holds a non-empty query; with no search view
     * (passenger users) it stays hidden.
     */
    private fun showSearchNumber(number: Int) {
        val numberResult =
            (searchMenuItem?.actionView as? SearchView)?.let {
                it.query != null && it.query.isNotEmpty()
            } ?: false
        if (numberResult) {
            binding.searchResultNumber.visibility = View.VISIBLE
            val result =
                resources.getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelsearchResultFound)
            binding.searchResultNumberTextView.text =
                result.formatParenthesisArgs(number)
        } else {
            binding.searchResultNumber.visibility = View.GONE
        }
    }

    /**
     * The empty view is hidden before reloading; the load-state listener shows it again if the
     * result is empty.
     */
    private fun refreshTripList(showCircleLoading: Boolean) {
        swatNothingFoundViewManager.isVisible = false
        if (showCircleLoading)
            showLoading()
        viewModel.reloadPaging()
    }

    /**
     * Shows the list and hides the empty view before new paging data is submitted.
     */
    private fun validateViews() {
        binding.rvList.visibility = View.VISIBLE
        swatNothingFoundViewManager.isVisible = false
    }

    internal fun showVehicleList(summaries: PagingData<VehicleDisplayWrapper>) {
        validateViews()
        submitData(summaries)
    }

    internal fun showSearchResult(summaries: PagingData<VehicleDisplayWrapper>) {
        validateViews()
        submitData(summaries)
    }

    /**
     * Submits with the fragment's lifecycle rather than the view's.
     */
    private fun submitData(summaries: PagingData<VehicleDisplayWrapper>) {
        adapter.submitData(lifecycle, summaries)
    }

    /**
     * Passenger users go through the location permission request, and passengerLauncher navigates
     * on grant. Logistic users navigate directly, and a null vehicle id throws.
     */
    private fun checkFlow(item: SimulationVehicleSummaryInfoDisplay) {
        if (isPassenger) {
            locRequest.tag = item
            locRequest.request(passengerLauncher, this)
        } else {
            val vehicleId = item.vehicleId?.toInt()
                ?: throw NullPointerException("Empty Vehicle Id")
            // Search is collapsed before leaving so the screen is not left in search mode.
            resetSearchView()
            val navController = findNavController()
            navController.navigate(TripListFragmentDirections.actionTripListScreenToConnectDeliveryFragment(vehicleId))
        }
    }

    /**
     * Passengers get a map dialog for the vehicle. Logistic users get a route overview, opened
     * with navigation access disabled, for the vehicle within the current simulation.
     */
    private fun showViewRoute(item: SimulationVehicleSummaryInfoDisplay) {
        if (isPassenger) {
            MapboxFragment.newInstance(item.vehicleId, false).show(childFragmentManager, null)
        } else {
            val vehicleId = item.vehicleId?.toInt()
                ?: throw NullPointerException("Empty Vehicle Id")
            val config = RouteOverviewConfig(
                vehicleId, simulationId,
                NavigateAccess.DISABLED_ACCESS
            )
            config.show(childFragmentManager)
        }
    }

    /**
     * Clearing searchMenuItem lets setupToolbar inflate the search menu again for the next view.
     */
    override fun onDestroyView() {
        swatNothingFoundViewManager.dispose()
        searchMenuItem = null
        super.onDestroyView()
    }

    /**
     * Opens the node delivery point preview as a child fragment with the adapter's bundle.
     */
    override fun toNodeOrderListPreview(bundle: Bundle) {
        NodeDeliveryPointContainerFragment.show(childFragmentManager, bundle)
    }

    override fun onRouteOverviewDismissed(dataHasChanged: Boolean, assignedGroupId: String?) {
    }

    override fun onTripClick(item: VehicleDisplayWrapper) {
        // Clicks are ignored, with a toast, while the row's summary is still loading; a missing
        // summary also stops here.
        if (item.isLoadingSummary) {
            showToast("The selected vehicle is being loaded.")
        } else {
            val agentId = item.vehicle.agentId ?: ""
            val vehicleId = item.vehicle.id.toString()
            val summary = item.summary
            if (summary == null) {
                showToast("Not able to display selected vehicle's summary")
                return
            }
            // The saved vehicle id and the log are written before the time gate. They are kept
            // even when neither branch below navigates. The ids are saved first: the log takes its
            // agent id from the saved one.
            viewModel.saveSelectedVehicleId(vehicleId, agentId)
            viewModel.sendLog(AnalyticsProvider.onTripClick(simulationId, agentId))
            // Example with offset 300: if diffTimeMinutes returns 120, then 120 < 300 and
            // checkFlow runs. If it returns 400, the gate fails and the route view opens only when
            // the summary has waypoints; otherwise the click does nothing further.
            if (driverAdvanceOnlineOffset != 0) {
                // Use the vehicle start time, falling back to the earliest scheduled node time
                val departureTime = summary.vehicleStartTime.ifEmpty {
                    summary.minScheduledNodeTs
                }
                val diffTimeMinutes = DateTimeHelper.diffTimeMinutes(departureTime)
                val isBeforeAdvance = diffTimeMinutes < driverAdvanceOnlineOffset
                val hasWaypoints = summary.countWaypoints > 0
                // Logic: 2 cases to navigate
                if (isBeforeAdvance) {
                    checkFlow(summary)
                } else if (hasWaypoints) {
                    showViewRoute(summary)
                }
            } else {
                checkFlow(summary)
            }
        }
    }

}
