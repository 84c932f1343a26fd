/*
 * Shows a project's services in a paged list. On view creation the fragment reads the project id
 * from its arguments, asks the view model for the first page, and asks for more whenever the last
 * row becomes fully visible. Two LiveData streams drive the screen: responses fill the adapter and
 * show the list, while loading states toggle the bottom progress indicator, the swipe-refresh
 * spinner and the empty view. Tapping a row stores its ids through the view model, then navigates
 * to the trip screen with the row's id. The nothing-found manager must exist before hideAll runs,
 * and it is disposed in onDestroyView.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentServicesBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplayHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDrawerUnlocked
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNothingFoundViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

@AndroidEntryPoint
class ServicesFragment :
    Hilt_ServicesFragment(R.layout.fragment_services, R.id.services_screen),
    ServiceItemsAdapter.OnServiceListener {
    internal val servicesViewModel by viewModels<ServicesViewModel>()

    private val binding by viewBinding(FragmentServicesBinding::bind)

    lateinit var adapter:ServiceItemsAdapter
    /**
     * Stays -1 until onViewCreated reads the navigation argument. Both initialLoad and loadMore
     * pass this value, so neither may run before that read.
     */
    internal var project = -1

    private lateinit var swatNothingFoundManager: SwatNothingFoundViewManager

    @Inject
    lateinit var userRepository: UserRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Applies the status bar theme as soon as the fragment attaches, before its view exists.
        setStatusBarTheme(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerUnlocked()
        project = ServicesFragmentArgs.fromBundle(requireArguments()).projectId
        setupToolbar()
        val manager = binding.rvList.layoutManager as LinearLayoutManager
        adapter = ServiceItemsAdapter(this, viewLifecycleOwner)
        // Adding a divider only when the list has no decoration keeps rows from getting two
        // dividers.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(DividerItemDecoration(binding.rvList.context,manager.orientation))
        }
        binding.rvList.adapter = adapter

        swatNothingFoundManager = SwatNothingFoundViewManager(
            titleRes = UtilsR.string.labelemptyVehiclePassengerTitle,
            nothingView = binding.nothingFoundView,
            descRes = UtilsR.string.labelemptyVehiclePassengerDesc
        )
        // Everything starts hidden. The list appears only after a non-empty response, and the
        // empty view only on a Failed or Nothing state.
        hideAll()
        // Loads the next page once the last item is fully visible
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Despite its name, this is the adapter position of the last fully visible row, or
                // -1 when no row is fully visible. With 20 rows, reaching position 19 calls
                // loadMore. Each later scroll event that ends at that position calls it again, so
                // the view model must handle repeated calls.
                val visibleItemCount: Int = manager.findLastCompletelyVisibleItemPosition()
                if (visibleItemCount != -1) {
                    if ((visibleItemCount == adapter.itemCount - 1)) {
                        servicesViewModel.loadMore(project)
                    }
                }

            }
        })
        binding.srlRefresh.setOnRefreshListener {
            // The spinner is cleared at once, and the SwipeRefreshCompleted state clears it again
            // later.
            binding.srlRefresh.isRefreshing = false
            initialLoad()
        }
        initialLoad()

        observe()

    }

    private fun setupToolbar() {
        val title = getString(UtilsR.string.labelplannedRoutes)
        binding.alternativeTextview.text = title
        // The icon is chosen once here from hasBackStack: the menu icon when there is no back
        // stack, the back arrow otherwise.
        val imageResId = if (!hasBackStack())
            UtilsR.drawable.ic_menu
        else
            UtilsR.drawable.ic_back
        binding.toolbar.setNavigationIcon(imageResId)
        binding.toolbar.setNavigationOnClickListener {
            // The click compares against the icon chosen at setup, so its action stays fixed even
            // if the back stack changes later.
            if (imageResId == UtilsR.drawable.ic_menu)
                setShowingDrawer(true)
            else
                onBackPressed()
        }
    }


    private fun observe() {
        servicesViewModel.responseLiveData.observe(viewLifecycleOwner) {
            // An empty response leaves the screen as it was; the empty view relies on the Nothing
            // or Failed loading states instead.
            if (it.displays.isNotEmpty())
                showServiceList(holder = it)
        }
        servicesViewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingInfo.Failed -> {
                    showWarning()
                }
                is LoadingInfo.Nothing -> {
                    showWarning()
                }
                is LoadingInfo.SwipeRefreshCompleted -> {
                    binding.srlRefresh.isRefreshing = false
                }
                is LoadingInfo.ProgressBarCompleted -> {
                    binding.cpiBottom.isVisible = false
                }

                is LoadingInfo.LoadMore -> {
                    binding.cpiBottom.isVisible = true
                }
                else -> {
                    binding.cpiBottom.isVisible = false
                    binding.srlRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun hideAll() {
        binding.rvList.isVisible = false
        swatNothingFoundManager.isVisible = false
        binding.cpiBottom.isVisible = false
    }

    private fun initialLoad() {
        servicesViewModel.initialLoad(project)
    }

    private fun showServiceList(holder: ServiceDisplayHolder) {
        adapter.submitList(holder.displays)
        binding.cpiBottom.isVisible = false
        binding.rvList.isVisible = true
        swatNothingFoundManager.isVisible = false
    }

    private fun showWarning() {
        binding.rvList.isVisible = false
        // The bottom progress indicator is left as it is; only a loading state changes it.
        swatNothingFoundManager.isVisible = true
    }



    override fun onServiceClick(item: ServiceDisplay) {
        // The id is passed as text, and a null pricingId is passed as an empty string.
        servicesViewModel.saveIds(item.id.toString(),item.bacchusId,item.pricingId?:"")
        openTripsList(item)
    }

    private fun openTripsList(item: ServiceDisplay) {
        val screen = ServicesFragmentDirections.actionServicesScreenToTripScreen(
            item.id
        )
        navigate(screen)
    }

    override fun onDestroyView() {
        // Scroll listeners are cleared and the manager disposed before super, so neither keeps the
        // destroyed view. The next onViewCreated creates new ones.
        binding.rvList.clearOnScrollListeners()
        swatNothingFoundManager.dispose()
        super.onDestroyView()
    }
}
