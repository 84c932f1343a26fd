/*
 * Shows a route overview dialog with a Mapbox map above a list of delivery groups in a bottom
 * sheet. Once the view model returns its configuration, the view is wired up and the observers are
 * attached. List data then fills the adapter and sets the first camera position. Coordinate data
 * draws trip lines, fetches directions in chunks of about ten points and places numbered symbols.
 * List taps, symbol taps and initial focus all go through onItemClicked and focusAndMoveCamera,
 * which share currentSelectedWrapper, routeFocusChanged and the floating navigate button.
 * Dismissal is reported to the parent fragment through OnDismissedListener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverReceiverViewListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverSenderViewListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.adapter.RouteOverviewAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.contract.RouteOverviewContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding.FragmentRouteOverviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding.PopupRouteOverviewLogisticsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteCoordinateDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteDirectionResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewUtils.fullExpand
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewUtils.halfExpand
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewUtils.inflateNavigateButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewUtils.update
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.mapper.latLongCollections
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox.MapboxNoRouteException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.routeoverview.RouteOverviewConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.animateGravity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultNavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.attachView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.onLayout
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showRouteOptionMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setStatusBarTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertConfirmationNavigateDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertNavigateDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLocationPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.snackBarOnTop
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig.MapResources
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatProgressBarDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Besides the adapter click callbacks and the map hooks, it implements both handover listeners,
 * whose completion reloads route data through loadData.
 */
@AndroidEntryPoint
class RouteOverviewFragment :
    Hilt_RouteOverviewFragment<FragmentRouteOverviewBinding>(),
    RouteOverviewAdapter.OnRouteItemClickListener,
    RouteOverviewContract,
    HandoverSenderViewListener,
    HandoverReceiverViewListener {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRouteOverviewBinding {
        return FragmentRouteOverviewBinding.inflate(inflater)
    }

    override fun customStyle(): Int? = when (currentMapTheme) {
        MapThemeOptions.DARK -> R.style.Theme_DeliveryDriver_Dark
        else -> R.style.Theme_DeliveryDriver_Bright
    }

    /**
     * build both creates and shows the dialog; calling build before setConfig throws
     * UninitializedPropertyAccessException because config is lateinit.
     */
    class Builder {

        private lateinit var config: RouteOverviewConfig

        fun setConfig(config: RouteOverviewConfig) = apply { this.config = config }

        fun build(fm: FragmentManager): RouteOverviewFragment = newInstance(fm, config)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset on every view creation, overriding the field's initial true, so the first
        // halfExpandedCamera call frames the points instead of only clearing the flag.
        didItemClick = false

        val bundle = requireArguments()

        // API 33 and up uses the typed getParcelable overload, older releases the untyped one; a
        // missing config throws IllegalArgumentException. The lazy fields vehicleId, simulationId,
        // viewAccess, viewMode and currentDeliveryGroupId read this config on first access.
        config = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("config", RouteOverviewConfig::class.java)
        } else {
            bundle.getParcelable<RouteOverviewConfig>("config")
        }) ?: throw IllegalArgumentException("config cannot be null when accessing this dialog-fragment")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Implemented by the parent fragment: onRouteOverviewDismissed reports whether data changed
     * plus a group id (null after a confirmed navigation), and toNodeOrderListPreview receives the
     * bundle built in navigateToPreview.
     */
    interface OnDismissedListener {
        fun onRouteOverviewDismissed(dataHasChanged: Boolean, assignedGroupId: String?)
        fun toNodeOrderListPreview(bundle: Bundle)
    }

    private val viewModel by viewModels<RouteOverviewViewModel>()

    /**
     * Re-read on each access, so customStyle and onDismiss see the current global theme flag.
     */
    private val currentMapTheme: MapThemeOptions
        get() = if (GlobalInstance.darkThemeEnabled.get()) MapThemeOptions.DARK else MapThemeOptions.LIGHT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View setup waits for the view model to return both flags. Click handlers, the bottom
        // sheet, the adapter and all observers exist only after this callback runs, and initView
        // reads the two flags stored here.
        viewModel.getRouteOverviewConfigs { isHandoverEnabled, isChangeNextStop ->
            isHandoverOrderEnabled = isHandoverEnabled
            isChangeNextStopEnabled = isChangeNextStop
            // A parent that does not implement OnDismissedListener yields null, and every listener
            // call is then skipped.
            listener = parentFragment as? OnDismissedListener
            // On return from settings, button visibility is re-applied for the sheet state and the
            // flag cleared. This runs before initView, so it uses any bottomSheetBehavior kept
            // from the earlier view and does nothing if there is none.
            if (didGoToSettings) {
                bottomSheetToggleOptionsMenu()
                didGoToSettings = false
            }

            initView()
            observe()
        }
    }

    override fun getMapView(): MapView {
        return binding.mapView
    }

    private fun initView() {
        // Closes the dialog and reports no data change, along with the group id the dialog was
        // opened for.
        binding.btnBack.setOnClickListener {
            dismiss()
            listener?.onRouteOverviewDismissed(
                dataHasChanged = false,
                config.currentDeliveryGroupId
            )
        }

        // Order matters: inflateNavigateButton clears currentSelectedWrapper before setupAdapter
        // calls enableNavigateButton. The adapter's flag therefore depends only on view access and
        // the change-next-stop setting.
        registerOptionsButtonClickListener(isHandoverOrderEnabled)
        setupBottomSheet(isHandoverOrderEnabled)
        inflateNavigateButton()
        setupAdapter()

        viewModel.sendLog(AnalyticsProvider.onDriverOpenViewRoutes())
    }

    private fun inflateNavigateButton() {
        // binding.root is needed below, so nothing happens when the view is gone or the fragment
        // is detached.
        if (view == null || !isAdded) return
        currentSelectedWrapper = null

        // The button view is kept on the fragment across view recreation. It is inflated only the
        // first time and re-attached to the current root each time.
        if (navigateButton == null) {
            navigateButton = inflateNavigateButton(binding.root)
        }
        attachView(binding.root, navigateButton!!)

        // A tap with no selected item does nothing; otherwise the view model navigates to the
        // selected group.
        navigateButton?.setOnClickListener {
            val item = currentSelectedWrapper?.currentItem ?: return@setOnClickListener
            viewModel.navigateToAnyStops(item)
        }
    }

    private fun registerOptionsButtonClickListener(isEnableHandover: Boolean) {
        binding.btnOptions.run {
            val handler = SingleClickListener(debounceTime = 1_000L)
            setOnClickListener(handler)

            handler.consume { showOptionButtons(isEnableHandover) }
        }
    }

    /**
     * Shows nothing while the list has no RouteOverviewAdapter. Otherwise it builds a fixed-width
     * Balloon popup with transfer, receive and settings entries, and each entry's action dismisses
     * the popup after acting.
     */
    private fun showOptionButtons(isEnableHandover: Boolean) = overviewAdapter()?.let { adapter ->
        val hideHandoverButtons = viewMode != ViewMode.DEFAULT || !isEnableHandover
        // Transfer stays visible but disabled when no single stop is incomplete.
        val isEnabledOrders = incompleteOrderExist()

        val popupBinding = PopupRouteOverviewLogisticsBinding.inflate(layoutInflater)
        val balloon = Balloon.Builder(requireContext()).run {
            setLayout(popupBinding.root)
            setIsVisibleArrow(false)
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setCornerRadius(16f)
            setLifecycleOwner(viewLifecycleOwner)
            setElevation(4)
            setMarginBottom(16)
            setMarginRight(16)
            setMinWidth(242)
            setMaxWidth(242)
        }.build()

        popupBinding.tvTrfOrders.run {
            visibility = if (hideHandoverButtons) View.GONE else View.VISIBLE
            isEnabled = isEnabledOrders
            val handler = SingleClickListener(debounceTime = 500L)
            setOnClickListener(handler)

            handler.consume(ShowOptionButtonsHandoverSenderClick(balloon, this@RouteOverviewFragment))
        }

        popupBinding.tvReceiveOrders.run {
            visibility = if (!isEnableHandover) View.GONE else View.VISIBLE
            val handler = SingleClickListener(debounceTime = 500L)
            setOnClickListener(handler)

            handler.consume(ShowOptionButtonsHandoverReceiverClick(balloon, this@RouteOverviewFragment))
        }

        popupBinding.tvSettings.run {
            val handler = SingleClickListener(debounceTime = 500L)
            setOnClickListener(handler)

            handler.consume(ShowOptionButtonsSettingsClick(balloon, this@RouteOverviewFragment))
        }

        // The dismiss listener clears the reference, so optionsMenuBalloon is non-null only while
        // a popup is up.
        balloon.setOnBalloonDismissListener { optionsMenuBalloon = null }
        optionsMenuBalloon = balloon
        // When the sheet is expanded, the options button is GONE (see
        // bottomSheetToggleOptionsMenu), so the popup anchors to the right action button instead.
        val target: View = if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            binding.btnActionRight
        } else {
            binding.btnOptions
        }
        optionsMenuBalloon?.showAlignBottom(target)
    }

    /**
     * Group-of-points items are ignored. For example, one completed stop plus one open stop gives
     * true, while only completed stops or only groups gives false. An empty list or a missing
     * adapter gives false.
     */
    private fun incompleteOrderExist(): Boolean {
        val items = overviewAdapter()?.items ?: emptyList()
        if (items.isEmpty()) return false

        return items
            .filter { !it.isGroupOfPoints }
            .any { !it.isGroupCompleted }
    }

    private fun setNavigationButtonLocationXY() {
        // navigateButton must already exist, or the !! throws; the callers are the layout and
        // slide callbacks, which fire after initView has inflated it.
        val button = navigateButton!!
        val buttonWidth = button.width
        val buttonHeight = button.height
        val parentWidth = binding.bottomSheetView.width
        val topY = binding.bottomSheetView.y
        val margin = 16.convertDpToPx().toFloat()

        // Calculate the x-coordinate to place the button on the right side with margin
        val buttonX = parentWidth.toFloat() - (buttonWidth.toFloat() + margin)

        // Calculate the y-coordinate to place the button above with margin
        val buttonY = topY - (buttonHeight.toFloat() + margin)

        // Example at 2 px per dp (margin 32 px): a sheet width of 1080, a 200 by 120 button and a
        // sheet top of 1500 give x = 1080 - 232 = 848 and y = 1500 - 152 = 1348, just above the
        // sheet's right edge.
        button.x = buttonX
        button.y = buttonY
    }

    private fun setupAdapter() {
        val adapter = RouteOverviewAdapter(
            currentDeliveryGroupId,
            enableNavigateButton = enableNavigateButton()
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            this.adapter = adapter
        }

        binding.nestedScrollView.isNestedScrollingEnabled = true

        // Shared by every gesture on the list. It is set when the expanded list is at its top
        // while it can still scroll down, and cleared when the gesture ends or is cancelled.
        var justReachedAtTop = false
        // During a touch on the list, decides whether the bottom sheet may be dragged, based on
        // the nested scroll view's scroll limits and the sheet state.
        binding.recyclerView.setOnTouchListener { _, event ->
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                binding.recyclerView.requestDisallowInterceptTouchEvent(true)
            }

            val canScrollUp = binding.nestedScrollView.canScrollVertically(-1)
            val canScrollDown = binding.nestedScrollView.canScrollVertically(1)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Dragging is off at touch start, so the list gets the first moves.
                    bottomSheetBehavior?.isDraggable = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // By default, dragging is allowed only when the scroll view can no longer
                    // scroll down.
                    var isDraggable = !canScrollDown
                    // Expanded, at the top and with content below: dragging is allowed and
                    // remembered. The next check then keeps it on even once the sheet leaves the
                    // expanded state during the same gesture.
                    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED && !canScrollUp && canScrollDown) {
                        justReachedAtTop = true
                        isDraggable = true
                    }

                    if (justReachedAtTop && !canScrollUp && canScrollDown) {
                        isDraggable = true
                    }

                    bottomSheetBehavior?.isDraggable = isDraggable
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Every gesture ends with dragging re-enabled and the flag reset.
                    bottomSheetBehavior?.isDraggable = true
                    justReachedAtTop = false
                }
            }

            // Returning false leaves the RecyclerView to handle the touch itself.
            false
        }

        adapter.setListener(this)
    }

    /**
     * Stays null on tablets, where setupBottomSheet returns early; resizeNestedScrollView needs it
     * to be non-null.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private fun setupBottomSheet(isEnableHandover: Boolean) {
        // Tablet layouts get no sheet behavior and no layout hook, and the sheet keeps its
        // inflated visibility.
        if (RouteOverviewUtils.isTablet(binding.root)) return

        // onSlide multiplies the offset by 3 for the navigate button's alpha, capped at 1: an
        // offset of 0.2 gives 0.6, and about 0.34 and up is fully opaque. It also keeps the button
        // above the sheet and shows it only at a positive offset with a focused route. The right
        // action button opens the options popup when expanded and fully expands the sheet
        // otherwise.
        bottomSheetBehavior = RouteOverviewUtils.attachBottomSheetBehavior(
            bottomSheetView = binding.bottomSheetView,
            actionButtons = listOf(binding.btnActionLeft, binding.btnActionRight),
            onExpanded = this::onBottomSheetFullExpanded,
            onCollapsed = this::onBottomSheetCollapsed,
            onHalfExpanded = this::onBottomSheetHalfExpanded,
            onSlide = { slideFloat ->
                val slideOffset = slideFloat * 3
                val fadeAnimation = slideOffset > 0f

                navigateButton?.alpha = if (slideOffset >= 1.0f) 1.0f else slideOffset
                setNavigationButtonLocationXY()
                adjustFocusNavigateButton(fadeAnimation && routeFocusChanged)
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // While expanded, the list stops its parents from intercepting touches; in
                    // other states they may intercept again to drag the sheet.
                    binding.recyclerView.requestDisallowInterceptTouchEvent(true)
                } else {
                    binding.recyclerView.requestDisallowInterceptTouchEvent(false)
                }
            },
            onActionButtonClicked = { view, sheetBehavior ->
                if (view.id == binding.btnActionRight.id) {
                    if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        showOptionButtons(isEnableHandover)
                    } else {
                        sheetBehavior.fullExpand()
                    }
                }
            }
        )

        binding.btnActionBack.setOnClickListener {
            bottomSheetBehavior?.halfExpand()
        }

        // Runs in the layout callback, where sizes are known. It places the navigate button, shows
        // it only when a route is focused, makes the frame three sheet heights tall and sizes the
        // scroll view without animation.
        onLayout(binding.root) {
            setNavigationButtonLocationXY()
            navigateButton?.visibility = if (routeFocusChanged) View.VISIBLE else View.GONE
            adjustFrameSize()
            adjustNestedScrollViewSize()
        }
        // The sheet stays invisible until the first list event arrives in observe.
        setBottomSheetInvisible(isInvisible = true)
    }

    private fun onBottomSheetFullExpanded() {
        binding.hDivider.visibility = View.GONE
        showBackButton(isShow = true)
        // Expanding clears only the list focus; currentSelectedWrapper is kept, so half-expanding
        // later can focus that item again.
        clearFocus()
        adjustNestedScrollViewSize(true)
        bottomSheetToggleOptionsMenu()
    }

    private fun onBottomSheetCollapsed() {
        binding.hDivider.visibility = View.VISIBLE
        showBackButton(isShow = false)
        // Collapsing frames all points with a small bottom padding.
        collapsedCamera()
        adjustNestedScrollViewSize(true)
        bottomSheetToggleOptionsMenu()
    }

    private fun onBottomSheetHalfExpanded() {
        binding.btnActionRight.setImageResource(R.drawable.ic_chevron_top)
        binding.hDivider.visibility = View.VISIBLE
        showBackButton(isShow = false)
        // After the blink resize, focuses the previous selection again.
        // focusToPreviousSelectedItem also returns true when nothing is selected, so the points
        // are framed only when a stored selection has no item or no adapter is found.
        adjustNestedScrollViewSize(true) {
            if (!focusToPreviousSelectedItem()) {
                halfExpandedCamera()
            }
            bottomSheetToggleOptionsMenu()
        }
    }

    /**
     * The options and back buttons share visibility and are hidden only when expanded, where the
     * action back button shows instead.
     */
    private fun bottomSheetToggleOptionsMenu() {
        bottomSheetBehavior?.state?.apply {
            binding.btnOptions.visibility = when (this) {
                BottomSheetBehavior.STATE_EXPANDED -> View.GONE
                else -> View.VISIBLE
            }
            binding.btnBack.visibility = when (binding.btnOptions.visibility) {
                View.VISIBLE -> View.VISIBLE
                else -> View.GONE
            }
            binding.btnActionBack.visibility = when (this) {
                BottomSheetBehavior.STATE_EXPANDED -> View.VISIBLE
                else -> View.GONE
            }

            // The tag holds the icon last set here, so the icon swap and title gravity animation
            // run only when the state crosses between expanded and not expanded. Each return exits
            // the whole function.
            val tempResId = binding.btnActionRight.tag as? Int
            if (this == BottomSheetBehavior.STATE_EXPANDED) {
                if (tempResId == R.drawable.ic_menu_dots_black_24) return
                binding.btnActionRight.setImageResource(R.drawable.ic_menu_dots_black_24)
                binding.btnActionRight.tag = R.drawable.ic_menu_dots_black_24
                animateGravity(binding.tvTitle, Gravity.START, Gravity.CENTER)
            } else {
                if (tempResId == R.drawable.ic_chevron_top) return
                binding.btnActionRight.setImageResource(R.drawable.ic_chevron_top)
                binding.btnActionRight.tag = R.drawable.ic_chevron_top
                animateGravity(binding.tvTitle, Gravity.CENTER, Gravity.START)
            }
        }
    }

    private fun adjustFrameSize() {
        binding.frame.layoutParams.apply {
            // The frame is three sheet heights tall, so a 600 px sheet gives 1800 px; reassigning
            // layoutParams applies the change.
            height = binding.bottomSheetView.height * 3
            binding.frame.layoutParams = this
        }
    }

    /**
     * With animation, the resize and animationEnd run between a 150 ms fade-out and a 150 ms
     * fade-in, so the height jump happens while the list is invisible. Without animation, the
     * resize is immediate and animationEnd is never called.
     */
    private fun adjustNestedScrollViewSize(
        animateTransition: Boolean = false,
        animationEnd: () -> Unit = {}
    ) {
        val layoutParams = binding.nestedScrollView.layoutParams
        if (animateTransition) {
            blink {
                resizeNestedScrollView(layoutParams)
                animationEnd()
            }
        } else {
            resizeNestedScrollView(layoutParams)
        }
        // Params are reassigned at once. In the animated path the height changes only later,
        // inside resizeNestedScrollView, which requests layout itself.
        binding.nestedScrollView.layoutParams = layoutParams
    }

    internal fun resizeNestedScrollView(params: ViewGroup.LayoutParams) {
        val halfRatio = bottomSheetBehavior!!.halfExpandedRatio
        var amount = 74.convertDpToPx()

        "half ratio: $halfRatio".logD("SWAT-RATIO")

        val isFullScreenState =
            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

        // Expanded: map height minus 74 dp minus the status bar. Otherwise: the half-expanded
        // share of the map minus 74 dp. At 2 px per dp with a 2000 px map, expanded gives 2000 -
        // 148 - 48 = 1804, and a ratio of 0.5 gives 1000 - 148 = 852.
        val totalHeight = when {
            isFullScreenState -> {
                val height = binding.mapView.height - amount
                amount = statusBarSize
                height
            }
            else -> {
                (binding.mapView.height * halfRatio).roundToInt()
            }
        }

        params.height = totalHeight - amount
        binding.nestedScrollView.requestLayout()
    }

    /**
     * Fades the list out over 150 ms; the listener then runs onEnd and fades the list back in.
     */
    private fun blink(onEnd: () -> Unit) {
        val nestedScrollView = binding.nestedScrollView
        val fadeOut = ObjectAnimator.ofFloat(nestedScrollView, View.ALPHA, 1f, 0f)
        fadeOut.duration = 150L

        fadeOut.addListener(RouteOverviewFragmentBlinkAnimatorListener(onEnd, nestedScrollView))
        fadeOut.start()
    }

    private fun setBottomSheetInvisible(isInvisible: Boolean) {
        binding.bottomSheetView.visibility = when {
            isInvisible -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * After this call, exactly one of the action back button and the top back button is visible.
     */
    private fun showBackButton(isShow: Boolean) {
        binding.btnActionBack.visibility = when {
            isShow -> View.VISIBLE
            else -> View.GONE
        }

        binding.btnBack.visibility = when (binding.btnActionBack.visibility) {
            View.VISIBLE -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun clearFocus() = overviewAdapter()?.clearFocus()

    /**
     * Runs on the main thread in the fragment's lifecycleScope. It frames the points, waits 900
     * ms, then scrolls to and focuses the group chosen by getItemIndex. An exception while framing
     * ends the coroutine; one while focusing is only logged.
     */
    private fun initialCameraPosition() {
        val adapter = overviewAdapter() ?: return

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Called twice: if didItemClick is set, the first call only clears it and the
                // second frames the points; otherwise both calls frame the same bounds.
                halfExpandedCamera()
                halfExpandedCamera()
                delay(900L)
            } catch (e: Exception) {
                e.logError("SWAT-ERROR")
                return@launch
            }

            try {
                val index = getItemIndex()
                // -1 means no group qualified or there is no adapter, so nothing is focused.
                if (index > -1) {
                    scrollToPositionInRecyclerView(index)
                    // The focused item goes through onItemClicked, the same path as a user tap.
                    adapter.setFocus(index) { onItemClicked(adapter, it, index) }
                }
            } catch (e: Exception) {
                e.logError("SWAT-ERROR")
            }
        }
    }

    /**
     * With no current group, the first visible incomplete group; otherwise the index reFocus
     * returns for that group id.
     */
    private fun getItemIndex() = when (val groupId = currentDeliveryGroupId) {
        null -> overviewAdapter()?.firstVisibleIncompleteGroupIndex() ?: -1
        else -> overviewAdapter()?.reFocus(groupId) ?: -1
    }

    /**
     * Replays onItemClicked for the stored selection and returns true. It returns false only when
     * the stored selection has no item or the adapter is missing; no selection at all also returns
     * true.
     */
    private fun focusToPreviousSelectedItem(): Boolean {
        when (val prevItem = currentSelectedWrapper) {
            null -> Unit
            else -> {
                val item = prevItem.currentItem ?: return false
                val adapter = overviewAdapter() ?: return false

                onItemClicked(adapter, item, prevItem.currentPos)
            }
        }
        return true
    }

    private fun overviewAdapter(): RouteOverviewAdapter? {
        return binding.recyclerView.adapter as? RouteOverviewAdapter
    }

    private fun observe() {
        // Each list event replaces the adapter's items, reveals the sheet and reruns the first
        // camera position. The hard cast relies on setupAdapter, which initView runs before
        // observe.
        viewModel.routeOverviewsLiveData.nonNullEventObserve(viewLifecycleOwner) {
            "routeOverviewsLiveData".logD("SWAT-CALL")
            (binding.recyclerView.adapter as RouteOverviewAdapter)
                .submitList(it.items.toMutableList())

            setBottomSheetInvisible(false)
            initialCameraPosition()
        }

        // Each coordinate event draws trip lines, which may start direction fetches, and places
        // the stop symbols.
        viewModel.routeCoordinateLiveData.nonNullEventObserve(viewLifecycleOwner) {
            "routeCoordinateLiveData".logD("SWAT-CALL")
            drawTripLines(it)
            initSymbols(it)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { swatLoading.show(it) }

        // A null route list is skipped; otherwise drawRoutes appends the routes to the lines
        // already drawn.
        viewModel.dataRoutes.observe(viewLifecycleOwner) { dirRoutes ->
            dirRoutes?.let { drawRoutes(it) }
        }

        // A preview result opens the order list preview, and a driving result asks for
        // confirmation first. Any other result shows the navigate alert.
        viewModel.navigateDirectionResultLiveData.nonNullEventObserve(viewLifecycleOwner) {
            when (it) {
                is RouteDirectionResult.DirectionOrderPreview -> {
                    navigateToPreview(it.showHistory, it.data, it.dismissAfter)
                }
                is RouteDirectionResult.DirectionDrivingNavigation -> {
                    requireContext().showAlertConfirmationNavigateDialog {
                        navigateToDriving(it.data)
                    }
                }
                else -> requireContext().showAlertNavigateDialog()
            }
        }

        // Only true triggers dismissal, and the parent is told that data changed, with no group
        // id.
        viewModel.confirmNavigateToDrivingLiveData.nonNullEventObserve(viewLifecycleOwner) {
            if (it) {
                dispatchNavigate()
            }
        }

        observeError()
    }

    private fun dispatchNavigate() {
        dismiss()
        listener?.onRouteOverviewDismissed(true, assignedGroupId = null)
    }

    private fun observeError() {
        viewModel.exceptionLiveData.nonNullEventObserve(viewLifecycleOwner) {

            when (it) {
                is MapboxNoRouteException -> {
                    toastNoRoutesAvailable()
                }

                is HttpException -> {
                    // Takes the error field of a JSON error body, so {"error":"Busy"} shows Busy.
                    // A missing body becomes "Unknown Error", which fails to parse, so the
                    // exception message is used. If that is null too, the text is "Unknown Error".
                    val message = try {
                        val errorMsgBody = it.response()?.errorBody()?.string() ?: "Unknown Error"
                        JSONObject(errorMsgBody).getString("error")
                    } catch (e: Exception) {
                        it.message
                    }
                    val text = message ?: "Unknown Error"
                    Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
                }

                else -> {
                    val msg = it.localizedMessage ?: "Unknown Error"
                    Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun toastNoRoutesAvailable() {
        Toast.makeText(
            requireContext(),
            getString(R.string.labelnoRoutesAvailable),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun loadData() {
        // Drawn lines are cleared first, so new responses don't add to old ones. Called once the
        // map style is ready and after a handover completes.
        lineStrings.clear()
        viewModel.fetchGroupedNodes(vehicleId)
    }

    override fun drawRoutes(directionRoutes: List<DirectionsRoute>) {
        // lineStrings grows with each response and is cleared in loadData and onDismiss. Each chunk's
        // result therefore adds to the drawn MultiLineString instead of replacing it. A null
        // geometry decodes as an empty polyline, using precision 6.
        directionRoutes.forEach { route ->
            val lineString = LineString.fromPolyline(route.geometry() ?: "", 6)
            lineStrings.add(lineString)
        }
        // Does nothing until the style is loaded and the route source exists; onMapReady sets up
        // both.
        getMapboxMap()?.style?.getSourceAs<GeoJsonSource>("route_source_id")?.setGeoJson(
            MultiLineString.fromLineStrings(lineStrings)
        )
    }

    override fun permissionNotGranted() {
        requireContext().showLocationPermissionDialog(
            PermissionNotGrantedSettingsAction(requireContext())
        )
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        // Styling waits for the project location. The route source, data loading, the location
        // component and the first camera move all happen only after the style is set, so the
        // source exists before any data arrives.
        viewModel.getProjectLocation { latLongs ->
            val mapUri = MapBoxThemeUtils.getMapStyleUri(requireContext(), currentMapTheme)
            val styleBuilder = MapResources.swatMapBoxStyleBuilder(mapUri, requireContext())
                .also { MapResources.addSwatRouteLayer(requireContext(), it) }

            setMapStyle(styleBuilder) { style ->
                style.addSource(GeoJsonSource("route_source_id"))

                loadData()
                enableLocationComponent(style)
                moveCameraToPoint(latLongs)
            }
        }
    }

    private fun drawTripLines(coordinates: List<RouteCoordinateDisplay>) {
        val locComponent = getMapboxMap()?.locationComponent ?: return

        // With no coordinates, tracking is reset to zoom 15 and tilt 20 and drawing stops.
        if (coordinates.isEmpty()) {
            locComponent.zoomWhileTracking(15.0)
            locComponent.tiltWhileTracking(20.0)
            return
        }

        // Tracking zoom and tilt animations are cancelled before the explicit camera moves below.
        locComponent.cancelTiltWhileTrackingAnimation()
        locComponent.cancelZoomWhileTrackingAnimation()

        when (coordinates.size) {
            // A single coordinate centers the camera on it, and latLongs keeps its previous value.
            1 -> moveCameraToPoint(coordinates.first().latLong, cameraPaddingBottom)
            else -> {
                val mapboxRoutes = mutableListOf<MutableList<LatLng>>()

                // Stored for later framing by validateAndMoveCamera.
                latLongs = coordinates.latLongCollections()
                // A new chunk starts at every tenth index, and its first point is preceded by the
                // previous chunk's last point. So 25 points give chunks of 10 (0 to 9), 11 (9 to
                // 19) and 6 (19 to 24), and consecutive routes join up.
                latLongs.forEachIndexed { i, ll ->
                    if (i % 10 == 0) mapboxRoutes.add(mutableListOf())

                    mapboxRoutes.last().add(ll)

                    if (mapboxRoutes.size > 1) {
                        if (mapboxRoutes.last().size < 2) {
                            // Each chunk needs at least two points, so reuse the last point of the previous chunk.
                            mapboxRoutes.last().add(0, mapboxRoutes[mapboxRoutes.size - 2].last())
                        }
                    }
                }

                when (latLongs.size) {
                    1 -> moveCameraToPoint(latLongs.first(), cameraPaddingBottom)
                    else -> {
                        fetchDirectionsRouteWithFallback(
                            mapboxRoutes,
                            coordinates.first().routingEngineSettings
                        )
                    }
                }
            }
        }
    }

    private fun fetchDirectionsRouteWithFallback(
        routes: List<List<LatLng>>,
        engineSettings: RoutingEngineSettingsDisplay?,
    ) {
        // No engine settings goes straight to Mapbox. Otherwise each chunk is requested through
        // OSRM and successes are rendered by the view model; a chunk's failure sends the whole
        // chunk list to Mapbox.
        when (engineSettings) {
            null -> fetchDirectionsRouteByMapbox(routes)
            else -> {
                routes.forEach { route ->
                    viewModel.getRouteOsrm(
                        waypoints = route,
                        engineSettings = engineSettings,
                        onSuccess = { routes ->
                            viewModel.renderRoutes(routes)
                        },
                        onError = {
                            fetchDirectionsRouteByMapbox(routes)
                        }
                    )
                }
            }
        }
    }

    private fun fetchDirectionsRouteByMapbox(routes: List<List<LatLng>>) {
        // One NavigationRoute per chunk, all passed to the view model in a single call.
        val navigationRoutes = mutableListOf<NavigationRoute>()
        routes.forEach { route ->
            navigationRoutes += route.defaultNavigationRoute(requireContext())
        }
        viewModel.fetchDirectionsRoute(navigationRoutes)
    }

    private fun initSymbols(coordinates: List<RouteCoordinateDisplay>) {
        if (coordinates.isEmpty()) return

        val items = coordinates.map {
            val breakNode = it.isBreakNode
            // Break nodes get an empty label and other stops their number; the sort key is the
            // coordinate index.
            val icon = when {
                breakNode -> ""
                else -> "${it.number}"
            }
            makeSymbolOptions(
                latLng = it.latLong,
                isSuccessful = it.isSuccess,
                text = icon,
                symbolSortKey = it.index.toFloat(),
                isBreakSymbol = breakNode,
            )
        }

        val manager = getSymbolManager()
        manager.addClickListener(OnSymbolClickListener {
            onWaypointClicked(it)
        })

        // The stored list is replaced by the new symbols in coordinate order, which
        // onWaypointClicked uses to map a symbol to a list index.
        val result = manager.create(items)
        when (symbols.isNotEmpty()) {
            true -> symbols.clear()
            else -> Unit
        }
        symbols.addAll(result)
    }

    /**
     * Call to update symbol icon as in focus or not.
     */
    internal fun updateSymbols(item: ItemRouteOverviewDisplay) {
        // There is nothing to restyle before initSymbols has filled the list.
        if (symbols.isEmpty()) return

        overviewAdapter()?.let { adapter ->
            val itemList = adapter.items
            // update builds the restyled symbols from the focused item and the adapter's list, and
            // renderSymbols draws them.
            val updatedSymbols = symbols.update(item, itemList)
            renderSymbols(updatedSymbols)
        }
    }

    /**
     * Shared by taps, symbol clicks, break items and initial focus. It focuses the row and the
     * camera and records the selection. When the sheet is expanded, it half-expands with
     * didItemClick set, so halfExpandedCamera skips framing and the camera stays on the item.
     */
    override fun onItemClicked(
        adapter: RouteOverviewAdapter,
        item: ItemRouteOverviewDisplay,
        position: Int
    ) {
        focusAndMoveCamera(adapter, position)
        // The navigate button may show only for an incomplete single stop: an open stop gives
        // true, a completed stop or a group of points false.
        routeFocusChanged = !item.isGroupCompleted && !item.isGroupOfPoints
        currentSelectedWrapper = RouteOverviewSelectedWrapper(item, position)
        adjustFocusNavigateButton(routeFocusChanged)

        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                didItemClick = true
                it.halfExpand()
            }
        }

        scrollToPositionInRecyclerView(position)
    }

    /**
     * Same selection bookkeeping as onItemClicked but without moving the camera, followed by a
     * preview request that keeps the dialog open.
     */
    override fun onChipButtonClicked(
        adapter: RouteOverviewAdapter,
        item: ItemRouteOverviewDisplay,
        position: Int
    ) {
        routeFocusChanged = !item.isGroupCompleted && !item.isGroupOfPoints
        currentSelectedWrapper = RouteOverviewSelectedWrapper(item, position)
        adjustFocusNavigateButton(routeFocusChanged)
        viewModel.navigateToPreview(item, dismissAfter = false)
    }

    private fun navigateToPreview(
        showHistory: Boolean,
        item: ItemRouteOverviewDisplay,
        dismissAfter: Boolean
    ) {
        // Opening a preview hides the navigate button.
        routeFocusChanged = false
        adjustFocusNavigateButton(false)

        val viewMode = when {
            showHistory -> ViewMode.HISTORY
            else -> ViewMode.PREVIEW
        }

        val viewAccess = when {
            enableNavigateButton() -> NavigateAccess.ENABLED_ACCESS
            else -> NavigateAccess.DISABLED_ACCESS
        }

        // These keys are what the parent receives in toNodeOrderListPreview.
        val bundle = bundleOf(
            "vehicle_id" to vehicleId,
            "simulation_id" to simulationId,
            "node_displays" to ArrayList(item.raw),
            "view_mode" to viewMode.name,
            "view_access" to viewAccess.name,
            "group_id" to item.id
        )

        // With dismissAfter, the dialog closes before the listener is called.
        if (dismissAfter) dismiss()
        listener?.toNodeOrderListPreview(bundle)
    }

    internal fun navigateToDriving(item: ItemRouteOverviewDisplay) {
        viewModel.navigateToDriving(item)
    }

    override fun onOptionMenuClicked(
        view: View,
        adapter: RouteOverviewAdapter,
        item: ItemRouteOverviewDisplay,
        position: Int
    ) {
        focusAndMoveCamera(adapter, position)
        // The option menu marks a route as focused even for completed items, unlike onItemClicked.
        routeFocusChanged = true
        currentSelectedWrapper = RouteOverviewSelectedWrapper(item, position)
        showRouteOptionMenu(view, viewLifecycleOwner) {
            viewModel.navigateToAnyStops(item)
        }
    }

    override fun onBreakItemClicked(
        adapter: RouteOverviewAdapter,
        item: ItemRouteOverviewDisplay,
        position: Int
    ) {
        onItemClicked(adapter, item, position)
    }

    /**
     * Once the adapter focuses the position, the focused item restyles the symbols. The camera
     * then jumps to it without animation, with half the screen height as bottom padding.
     */
    internal fun focusAndMoveCamera(adapter: RouteOverviewAdapter, position: Int) {
        adapter.setFocus(position) {
            updateSymbols(it)
            moveCameraToPoint(
                LatLng(it.lat, it.lon),
                cameraPaddingBottom,
                animate = false
            )
        }
    }

    /**
     * Right after an item click, framing is skipped once and the flag cleared. Otherwise, on a
     * 1080 by 2340 screen at 2 px per dp, bottom padding is 1170 and side padding is (1080 - 48 -
     * 96) / 5 = 187.
     */
    private fun halfExpandedCamera() {
        when (didItemClick) {
            true -> didItemClick = false
            else -> {
                val paddingRegions = screenHeight / 2
                val paddingSides = (screenWith - (statusBarSize + navBarSize)) / 5

                validateAndMoveCamera(paddingRegions, paddingSides, paddingSides)
            }
        }
    }

    private fun collapsedCamera() {
        // On a 1080 by 2340 screen this gives side padding 216 and bottom padding 234.
        val paddingSides = screenWith / 5
        validateAndMoveCamera(screenHeight / 10, paddingSides, paddingSides)
    }

    private fun validateAndMoveCamera(
        paddingBottom: Int,
        paddingLeft: Int,
        paddingRight: Int,
    ) {
        // No points: no move. Several points: fit the bounds with zero top padding. One point:
        // center on it.
        when {
            latLongs.isEmpty() -> return
            latLongs.size > 1 -> moveCameraToBounds(
                latLongs,
                paddingLeft,
                0,
                paddingRight,
                paddingBottom
            )
            else -> moveCameraToPoint(latLongs.first(), cameraPaddingBottom)
        }
    }

    /**
     * Set by onItemClicked before half-expanding; halfExpandedCamera consumes it once.
     */
    private var didItemClick = true
    /**
     * The last multi-point set from drawTripLines; until then it is empty, which makes framing a
     * no-op.
     */
    private var latLongs = listOf<LatLng>()
    private var isHandoverOrderEnabled = false
    private var isChangeNextStopEnabled = false
    private var routeFocusChanged = false
    /**
     * Set before opening settings; read in onViewCreated and onDismiss.
     */
    internal var didGoToSettings = false

    private val cameraPaddingBottom get() = screenHeight.toDouble() / 2
    /**
     * Whole-display sizes from system resources, read once when the fragment object is created.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    private val screenWith = Resources.getSystem().displayMetrics.widthPixels
    private val statusBarSize = 24.convertDpToPx()
    private val navBarSize = statusBarSize * 2
    private val symbols = mutableListOf<Symbol>()
    private val lineStrings = mutableListOf<LineString>()
    private var optionsMenuBalloon: Balloon? = null
    private var navigateButton: View? = null
    private var listener: OnDismissedListener? = null
    /**
     * Set in onCreateView. The lazy fields below read it on first access and keep that value.
     */
    private lateinit var config: RouteOverviewConfig
    internal val vehicleId by lazy { config.vehicleId }
    internal val simulationId by lazy { config.simulationId }
    private val swatLoading by lazy { SwatProgressBarDialog(requireContext()) }

    private val viewAccess by lazy { config.viewAccess }
    /**
     * Enabled access means DEFAULT mode; anything else means PREVIEW, which hides the transfer
     * entry and darkens the status bar on dismiss.
     */
    private val viewMode by lazy {
        when (config.viewAccess) {
            NavigateAccess.ENABLED_ACCESS -> ViewMode.DEFAULT
            else -> ViewMode.PREVIEW
        }
    }

    internal val currentDeliveryGroupId by lazy { config.currentDeliveryGroupId }
    /**
     * Written by the click handlers and the initial focus path; cleared in inflateNavigateButton.
     */
    internal var currentSelectedWrapper: RouteOverviewSelectedWrapper? = null

    /**
     * True only with enabled access, change-next-stop on, and a selection that is not the current
     * group. Selecting the current group gives false; with no selection the two settings decide.
     */
    private fun enableNavigateButton(): Boolean {
        val selectedItem = currentSelectedWrapper?.currentItem?.id
        val selectItemIsCurrentGroup = selectedItem != null && selectedItem == currentDeliveryGroupId
        return viewAccess == NavigateAccess.ENABLED_ACCESS &&
                !selectItemIsCurrentGroup && isChangeNextStopEnabled
    }

    override fun onTransferCompleted() = loadData()

    override fun onReceiveCompleted() = loadData()

    private fun adjustFocusNavigateButton(visible: Boolean) {
        navigateButton?.visibility = when {
            visible && enableNavigateButton() -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun snackBarRoutesError(message: String) {
        binding.root.snackBarOnTop(message).show()
    }

    /**
     * A symbol's position in symbols is used as the adapter index; an unknown symbol gives -1. A
     * null item ends the handling, and exceptions are printed, not rethrown.
     */
    private fun onWaypointClicked(symbol: Symbol) {
        try {
            val adapter = overviewAdapter() ?: return
            val index = symbols.indexOf(symbol)
            scrollToPositionInRecyclerView(index)

            val item = adapter.getItemByIndex(index) ?: return
            onItemClicked(adapter, item, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls only when the row's view is laid out, since findViewByPosition returns null
     * otherwise. The target adds the list's offset inside the scroll view and is applied after 200
     * ms in the view lifecycle scope.
     */
    private fun scrollToPositionInRecyclerView(position: Int) {
        (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findViewByPosition(position)?.let { targetView ->
                val targetTop = targetView.top + binding.recyclerView.top

                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    binding.nestedScrollView.smoothScrollTo(0, targetTop)
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The status bar goes dark in non-default mode unless settings is being opened; otherwise
        // it follows the current theme.
        val isDarkMap = when (viewMode != ViewMode.DEFAULT && !didGoToSettings) {
            true -> MapThemeOptions.DARK
            else -> currentMapTheme
        } == MapThemeOptions.DARK
        setStatusBarTheme(isDarkMap)
        super.onDismiss(dialog)
        // Hides the loading dialog and drops drawn lines before the next showing.
        swatLoading.dismiss()
        lineStrings.clear()
    }

    override fun dismissView() {
        // A failure to dismiss is logged instead of rethrown.
        try {
            dismiss()
        } catch (e: Exception) {
            e.logError("RouteOverviewFragment")
        }
    }

    override val isShowing: Boolean
        get() = isVisible

    companion object {
        private fun newInstance(fm: FragmentManager, config: RouteOverviewConfig) =
            RouteOverviewFragment().apply {
                // The config goes into arguments so onCreateView can read it, and the dialog is
                // shown right away without a tag.
                arguments = bundleOf("config" to config)
                show(fm, null)
            }
    }
}

fun RouteOverviewConfig.show(fm: FragmentManager): RouteOverviewFragment {
    return RouteOverviewFragment.Builder().setConfig(this).build(fm)
}
