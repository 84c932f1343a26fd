package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.NavigateTo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentProjectsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerUnlocked
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNothingFoundViewManager
import dagger.hilt.android.AndroidEntryPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R as AppR

/**
 * Projects screen where a user selects their project to start their work.
 */
@AndroidEntryPoint
class ProjectsFragment : Hilt_ProjectsFragment(AppR.layout.fragment_projects, AppR.id.projects_screen) {

    /**
     * ViewModel instance for keeping state and other operations
     * like fetching data
     */
    val projectsViewModel: ProjectsViewModel by viewModels()

    /**
     * View binding controller class for initialize views on xml file
     */
    private val binding: FragmentProjectsBinding by viewBinding(FragmentProjectsBinding::bind)

    /**
     * Adapter class of projects items that [RecyclerView] will initialize
     */
    internal lateinit var adapter: ProjectItemsAdapter

    /**
     * Not found view component that will show a warning view for user when
     * projects list is empty
     */
    private lateinit var swatNothingFoundManager: SwatNothingFoundViewManager

    // Get the parcelable navigation target from the activity intent extras
    private val navigateTo: NavigateTo? by lazy {
        // The typed overload exists only from API 33 (TIRAMISU). Older versions fall back to the
        // untyped call. Being lazy, the extra is read from the activity intent once per fragment
        // instance, on first access in onViewCreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireActivity().intent.getParcelableExtra(
            "navigate_to",
            NavigateTo::class.java
        ) else requireActivity().intent.getParcelableExtra("navigate_to")
    }

    /**
     * Set once the target has been followed, so coming back to this screen loads the projects.
     */
    private var isTargetFollowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, so it runs once per fragment instance, not on every view re-creation.
        setStatusBarTheme(isDark = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDrawerUnlocked()
        // Setup toolbar
        setupToolbar()
        // Prepare the projects list view
        adapter = ProjectItemsAdapter(onProjectClick = projectsViewModel::onClickProject)
        val linearLayoutManager = binding.rvList.layoutManager as LinearLayoutManager

        // Each added decoration draws its own divider, so this check keeps repeated setup on the
        // same RecyclerView from stacking lines.
        if (binding.rvList.itemDecorationCount == 0) {
            val dividerItemDecoration = DividerItemDecoration(
                binding.rvList.context, linearLayoutManager.orientation
            )
            binding.rvList.addItemDecoration(dividerItemDecoration)
        }
        swatNothingFoundManager = SwatNothingFoundViewManager(
            R.string.labelemptyProjectTitle,
            binding.nothingFoundView,
            R.string.labelemptyProjectDesc
        )

        // Attach the adapter and hide the bottom loading indicator
        binding.rvList.adapter = adapter
        binding.cpiBottom.visibility = View.GONE

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Check if RV is able to scroll
                val lastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // findLastCompletelyVisibleItemPosition() returns -1 when no item is fully on
                // screen, including an empty list. Without this return, an empty adapter gives
                // itemCount - 1 = 0 - 1 = -1, which would match and request another page.
                if (lastItem == -1) return

                // If user reached to end of current list, we will get the next page results
                if (lastItem == adapter.itemCount - 1) {
                    // Shows the bottom indicator before the page request, so it is visible while
                    // the next page loads.
                    refreshList(false)
                    projectsViewModel.loadMore()
                }
            }
        })

        // Navigate to the requested screen or load the projects
        navigate()
    }

    /**
     * Trigger swipe down to refresh and make a initial request to fetch projects
     */
    private fun observeAndLoad() {
        binding.srlRefresh.setOnRefreshListener {
            // The swipe spinner is stopped right away. Loading progress is shown by this screen's
            // own indicators instead.
            binding.srlRefresh.isRefreshing = false
            initialLoad()
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again with each new view.
        initialLoad()
        // Observe the changes
        observe()
    }

    /**
     *  Call this function to handle navigation for [ProjectsFragment]
     *  when navigation data was passed in the activity intent
     */
    private fun navigate() {
        // Copied to a local val because a delegated property cannot be smart cast in the branches
        // below. The target is followed only on the first view of this fragment.
        when (val navigateTo = navigateTo.takeUnless { isTargetFollowed }) {
            // Only these two cases load and observe projects. The other targets leave the screen
            // without registering observers.
            null -> observeAndLoad()
            is NavigateTo.ProjectScreen -> observeAndLoad()
            is NavigateTo.ConnectScreen -> {
                // The connect-passenger action takes its id as a String.
                findNavController().navigate(
                    ProjectsFragmentDirections.actionProjectsScreenToConnectPassengerScreen(
                        navigateTo.id.toString()
                    )
                )
            }
            is NavigateTo.TripListScreen -> {
                findNavController().navigate(
                    ProjectsFragmentDirections.actionProjectsScreenToTripsListScreen(
                        navigateTo.id
                    )
                )
            }
        }
        isTargetFollowed = true
    }

    /**
     * Prepare the toolbar
     */
    private fun setupToolbar() {
        val title = getString(R.string.labelprojectSelection)
        // We will use alternative textview for setting up title for toolbar
        binding.alternativeTextview.text = title
        // If we can go back, we will have back arrow, but menu if it is last item
        // on backstack
        val navigationIcon = when {
            !hasBackStack() -> R.drawable.ic_menu
            else -> R.drawable.ic_back
        }
        binding.toolbar.setNavigationIcon(navigationIcon)
        binding.toolbar.setNavigationOnClickListener {
            // The behaviour is picked by comparing the icon resource chosen above. The menu icon
            // opens the drawer, and any other icon goes back.
            when (navigationIcon) {
                R.drawable.ic_menu -> setShowingDrawer(true)
                else -> onBackPressed()
            }
        }
    }

    /**
     * Trigger first initial run for requesting projects
     */
    private fun initialLoad() {
        // A full refresh passes true, so only the empty view is hidden and the bottom paging
        // indicator stays as it is.
        refreshList(true)
        projectsViewModel.initialLoad()
    }

    /**
     * Observe the events from [ProjectsViewModel]
     */
    private fun observe() {
        projectsViewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.alertfetchUpcomingsFailedMessage),
                Toast.LENGTH_LONG
            ).show()
        }

        projectsViewModel.responseLiveData.observe(viewLifecycleOwner) { result ->
            // Stop bottom loading after get a result
            binding.cpiTop.visibility = View.GONE
            binding.cpiBottom.visibility = View.GONE

            // An empty result only shows the warning view and does not submit the empty list to
            // the adapter.
            if (result.displays.isEmpty()) {
                showWarning()
            } else {
                showProjectsList(result.displays)
            }
        }

        projectsViewModel.navigateToUpcomingTrips.nonNullEventObserve(viewLifecycleOwner) { id ->
            findNavController().navigate(
                ProjectsFragmentDirections
                    .actionProjectsScreenToTripsListScreen(id)
            )
        }

        projectsViewModel.navigateToUpcomingTripsOnce.nonNullEventObserve(viewLifecycleOwner) { id ->
            findNavController().navigate(
                ProjectsFragmentDirections
                    .actionProjectsScreenToTripsListScreen(id),
                NavOptions.Builder().setPopUpTo(AppR.id.projects_screen, true).build()
            )
        }

        projectsViewModel.navigateToConnectPassenger.nonNullEventObserve(viewLifecycleOwner) { (showAllProjects, id) ->
            findNavController().navigate(
                ProjectsFragmentDirections.actionProjectsScreenToConnectPassengerScreen(id),
                NavOptions.Builder().setPopUpTo(AppR.id.projects_screen, showAllProjects).build()
            )
        }

        projectsViewModel.navigateToSimulations.nonNullEventObserve(viewLifecycleOwner) { id ->
            findNavController().navigate(
                ProjectsFragmentDirections
                    .actionProjectsScreenToServicesScreen(id)
            )
        }

        projectsViewModel.navigateToSimulationsOnce.nonNullEventObserve(viewLifecycleOwner) { id ->
            findNavController().navigate(
                ProjectsFragmentDirections
                    .actionProjectsScreenToServicesScreen(id),
                NavOptions.Builder().setPopUpTo(AppR.id.projects_screen, true).build()
            )
        }

        projectsViewModel.showAlertEmptyCars.nonNullEventObserve(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                .setMessage(resources.getString(R.string.labelnoVehicles))
                .setPositiveButton(resources.getString(R.string.buttonok)) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }

        projectsViewModel.isShowLoading.nonNullEventObserve(viewLifecycleOwner) { isShow ->
            binding.progressLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Show the bottom loading indicator for paging loads and hide the empty view
     */
    internal fun refreshList(isFullRefresh: Boolean) {
        // The bottom indicator is only for paging loads. In both cases the empty view is hidden
        // until a result arrives.
        if (!isFullRefresh) binding.cpiBottom.visibility = View.VISIBLE
        swatNothingFoundManager.isVisible = false
    }

    /**
     * Set the new projects list and show as a result
     */
    private fun showProjectsList(projects: List<Project>) {
        // Stop the loading bottom for showing the projects
        binding.cpiBottom.visibility = View.GONE
        adapter.submitList(projects)
    }

    private fun showWarning() {
        swatNothingFoundManager.isVisible = true
    }

    override fun onDestroyView() {
        // The scroll listener holds the layout manager and adapter of this view. Both it and the
        // empty-view manager are released before super tears the view down.
        binding.rvList.clearOnScrollListeners()
        swatNothingFoundManager.dispose()
        super.onDestroyView()
    }
}
