/*
 * Shows the tablet list of delivery waypoints while driving, along with a popup menu, server and
 * GPS status labels, and the elapsed driving minutes. The list, the click handling and the status
 * all go through a DrivingDeliveryViewModel scoped to the parent fragment, so sibling fragments
 * share that state. initView runs first and then observe, and the adapter and its observer live
 * only until onDestroyView clears them. The injected driving timer instead spans onCreate to
 * onDestroy, so it keeps counting when the view is destroyed and rebuilt.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentDrivingWaypointsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.NavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatInAppMenuUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openGoogleMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setGPSStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setServerStatusText
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class WaypointsFragment : Hilt_WaypointsFragment() {
    internal lateinit var binding: FragmentDrivingWaypointsBinding
    internal val sharedViewModel by viewModels<DrivingDeliveryViewModel>(ownerProducer = { requireParentFragment() })
    private val mainViewModel by activityViewModels<MainViewModel>()
    internal var popupMenu: Balloon? = null

    private var _adapter: DrivingWaypointsAdapter? = null
    private var _adapterDataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Both getters throw IllegalStateException if read before initView or after onDestroyView has
     * nulled the backing fields.
     */
    private val adapter get() = checkNotNull(_adapter)
    private val adapterDataObserver get() = checkNotNull(_adapterDataObserver)

    @Inject
    lateinit var timingDriving: TimingDriving

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than in a view callback so the elapsed time survives view
        // recreation; it is cleared only in onDestroy.
        timingDriving.startTime()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrivingWaypointsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
    }

    private fun initView() {
        // A place without a groupId makes this click crash with a NullPointerException instead of
        // navigating.
        val onDeliveryPointClick: (InAppDeliveryPlaceDisplay) -> Unit = {place ->
            val id = place.groupId ?: throw NullPointerException("group id cannot be null, please check again")
            sharedViewModel.navigateToDeliveryPoint(id)
        }

        val onNavigatePlace: (Double, Double) -> Unit = { lat, lng ->
            openGoogleMap(mainViewModel, lat, lng)
        }

        // This handler and the secondary one ignore the clicked place and open the same preview of
        // the delivery point.
        val onPlaceClick: (InAppDeliveryPlaceDisplay) -> Unit = {
            sharedViewModel.showViewOnlyDeliveryPoint(ViewMode.PREVIEW)
        }

        val onPlaceSecondaryClick: (InAppDeliveryPlaceDisplay) -> Unit = {
            sharedViewModel.showViewOnlyDeliveryPoint(ViewMode.PREVIEW)
        }

        _adapter = DrivingWaypointsAdapter(
            viewLifecycleOwner,
            onDeliveryPointClick,
            onNavigatePlace,
            onPlaceClick,
            onPlaceSecondaryClick
        )

        binding.rvWaypoints.adapter = adapter

        // Scroll back to the top whenever waypoints are reordered
        _adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                binding.rvWaypoints.smoothScrollToPosition(0)
            }
        }
        // Paired with the unregister in onDestroyView, which runs before the adapter reference is
        // dropped.
        adapter.registerAdapterDataObserver(adapterDataObserver)

        // The balloon is built lazily on the first tap, and onDismissed resets it to null, so a
        // tap after a dismissal builds a new one. A tap while it is showing dismisses it instead.
        binding.btMenu.setOnClickListener { view ->
            if (popupMenu == null) {
                // The Google Maps and Waze entries of the layout are hidden, and only the route
                // overview and settings items trigger actions.
                popupMenu = SwatInAppMenuUtils.createBalloonPopUpMenu(
                    fragment = this,
                    layoutId = R.layout.popup_inapp_navigation_logistic,
                    hideId = { intArrayOf(R.id.tv_google_maps, R.id.tv_waze_app) },
                    onClickItemMenu = {
                        when (it) {
                            R.id.tv_view_route -> sharedViewModel.showRouteOverview()
                            R.id.tv_settings -> NavUtils.redirectTo(findNavController(),R.id.redirect_to_settings,bundleOf())
                        }
                    },
                    onDismissed = { popupMenu = null }
                )
            }
            if (popupMenu?.isShowing == true) {
                popupMenu?.dismiss()
            } else {
                popupMenu?.showAlignBottom(view)
            }
        }

        setTimeDriving()
    }

    private fun observe() {
        sharedViewModel.placeDisplays.nonNullObserve(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // The GPS label is read from the socket singleton only when a server status event arrives,
        // so it changes no more often than the server status does.
        sharedViewModel.serverStatusLiveData.nonNullEventObserve(viewLifecycleOwner) { status ->
            binding.tvStatusServer.setServerStatusText(status)
            SwatSocketUtils.INSTANCE.gpsState().let {
                binding.tvGpsStatus.setGPSStatusText(it)
            }
        }
    }

    private fun setTimeDriving(){
        // Collection pauses while the view is not resumed and is cancelled with the view
        // lifecycle, so the binding is not written while the view is paused or gone.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            timingDriving.time.collect {
                // The timer value is in seconds and is truncated to whole minutes, so 119 seconds
                // shows as 1 and 59 seconds as 0 in place of the duration placeholder.
                binding.tvDriving.text = getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.vehicleSessiondrivingDuration).replace(
                    "{{duration}}",
                    TimeUnit.SECONDS.toMinutes(it).toString()
                )
            }
        }
    }

    override fun onDestroyView() {
        // This guard makes a repeated call, or a call made before initView ran, skip the
        // unregister instead of throwing from the checkNotNull getters.
        if (_adapter != null && _adapterDataObserver != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver)
            _adapter = null
            _adapterDataObserver = null
        }
        // Dismissing here keeps the balloon from outliving the view it was anchored to.
        popupMenu?.dismiss()
        popupMenu = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with startTime in onCreate, so the driving count ends only when the fragment
        // itself is destroyed.
        timingDriving.clearTime()
        super.onDestroy()
    }
}
