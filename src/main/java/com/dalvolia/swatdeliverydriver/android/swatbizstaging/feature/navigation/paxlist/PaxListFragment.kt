/*
 * Shows the passengers of one vehicle stop as a dialog, with pick-up and drop-off tabs, and lets
 * the driver check passengers, mark cash as paid, edit demand and submit the stop. show() puts the
 * PaxData, the read-mode flag and the pre-checked ids into the arguments. onViewCreated waits for
 * the view model's collect-upon-drop-off flag, then builds the adapter, loads the route and
 * subscribes. The route comes back through onRouteUpdate, which stores the PaxListDataHolder and
 * renders the tabs, counts and header. Adapter callbacks go through setMarkChanged and
 * updateCashInJar into the view model. Submit asks the view model for a stop review, which either
 * sends at once or opens a review dialog before trackAndSubmit sends the data.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login.QueryResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.FragmentPaxListBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DrivingAndHotStandbyUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter.PaxlistAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.contract.PaxListContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandEditorDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandReviewDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.PaxListDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.StopReview
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.review.StopReviewDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.showEditDemandDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxListUtils.isPaidOnBoardInvolved
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxListUtils.toEditorConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getAllPassengerCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDivider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toSentenceCased
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class PaxListFragment  : Hilt_PaxListFragment<FragmentPaxListBinding>(), PaxlistAdapter.OnOrderListener, PaxListContract {

    /**
     * Nullable backing fields for views inside the tab custom views; setupTabLayout assigns them
     * and onDestroyView clears them, so they never outlive the view hierarchy.
     */
    private var _tvPUNumber: AppCompatTextView? = null
    private var _tvDONumber: AppCompatTextView? = null
    private var _tvPUTitle: AppCompatTextView? = null
    private var _tvDOTitle: AppCompatTextView? = null
    private var _llDONumber: LinearLayoutCompat? = null
    private var _llPUNumber: LinearLayoutCompat? = null

    /**
     * These accessors throw if used before setupTabLayout, after onDestroyView, or when a tab's
     * custom view lacks the looked-up id.
     */
    private val tvPUNumber: AppCompatTextView get() = _tvPUNumber!!
    private val tvPUTitle: AppCompatTextView get() = _tvPUTitle!!
    private val llPUNumber: LinearLayoutCompat get() = _llPUNumber!!
    private val tvDOTitle: AppCompatTextView get() = _tvDOTitle!!
    private val tvDONumber: AppCompatTextView get() = _tvDONumber!!
    private val llDONumber: LinearLayoutCompat get() = _llDONumber!!

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPaxListBinding {
        // attachToParent is false; the container only supplies layout params.
        return FragmentPaxListBinding.inflate(inflater, container, false)
    }

    override fun customStyle(): Int? = UtilsR.style.Theme_DeliveryDriver_Bright
    /**
     * Callbacks to the host: onSuccess after a send succeeds, onErrorUpdate with a string resource
     * just before the dialog dismisses itself, and onPaxDemandHasChanged after an edited demand
     * changes cost.
     */
    interface PaxListSessionListener {
        fun onSuccess()
        fun onErrorUpdate(@StringRes errorResId: Int)
        fun onPaxDemandHasChanged(isPaid: Boolean, nodeId: Int)
    }

    private val paxListViewModel: PaxListViewModel by viewModels()

    /**
     * Assigned only by show() and not stored in the arguments, so a fragment that the system
     * recreates has a null listener and every callback is skipped.
     */
    private var listener: PaxListSessionListener? = null
    private lateinit var adapter: PaxlistAdapter
    private var paxListDataHolder : PaxListDataHolder? = null

    private val argPreCheckedIds by lazy {
        // Empty when the key is missing; show() stores an empty array in read mode or when no ids
        // are given.
        requireArguments().getIntArray(PRE_CHECKED_IDS) ?: intArrayOf()
    }

    private val isReadMode by lazy {
        requireArguments().getBoolean(READ_MODE, false)
    }

    /**
     * Gate for showPaxDemandDialog; any open that allowRequest refuses is dropped silently.
     */
    private val dialogDebounce = Throttler(1000)

    // derived from arguments
    private lateinit var preCheckedIds : IntArray
    /**
     * Set from the arguments in onViewCreated and replaced by updatePaxList; read at click time
     * for vehicleId, agentId and the session end time.
     */
    private lateinit var paxData : PaxData

    /**
     * Empty until ticketConfigsLiveData delivers; passed into every editor config.
     */
    private var ticketConfigs: Map<String, PricingTicketConfigEntity> = mapOf()
    /**
     * False until the view model's callback fires. It decides which list drives the costs, the
     * footer and the drop-off counts, and whether cash may be collected on the pick-up tab.
     */
    private var collectUponDropOffEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab views must be cached before any count is rendered into them.
        initView()
        showLoading()
        preCheckedIds = argPreCheckedIds
        val bundle = requireArguments()
        // API 33 added the typed getParcelable; older levels need the deprecated untyped call.
        val parcelable: PaxData? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(PAX_DATA, PaxData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(PAX_DATA)
        }
        // Throws if PAX_DATA is missing; show() always stores it.
        paxData = parcelable!!


        // Everything that depends on the flag runs inside this callback. The lateinit adapter
        // exists only after it runs, so adapter calls such as updateCheckedMark need this callback
        // to have fired first.
        paxListViewModel.getCollectUponDropOffValue {
            collectUponDropOffEnabled = it
            adapter = PaxlistAdapter(this, lifecycleScope, collectUponDropOffEnabled)
            binding.rvPaxlist.adapter = adapter
            binding.rvPaxlist.setDivider()

            binding.ivClose.setOnClickListener {
                dismiss()
            }

            // When the companion holds preview data, it is loaded instead of the argument data and
            // send results are not observed, so the host gets no onSuccess or onErrorUpdate.
            val previewData = paxPreviewData
            if (previewData == null) { // not previewing
                paxListViewModel.sendDataResultLiveData.observe(viewLifecycleOwner, ::onSendingResult)
                paxListViewModel.loadVehicleRoute(paxData)
            } else {
                paxListViewModel.loadVehicleRoute(previewData)
            }

            // Observers are registered after the route load has been started within the same
            // callback.
            observe()
        }
    }

    private fun observe(){

        paxListViewModel.ticketConfigsLiveData.nonNullEventObserve(viewLifecycleOwner) {
            ticketConfigs = it
        }

        paxListViewModel.loadingLiveData.observe(viewLifecycleOwner) { paxListLoading ->
            if (paxListLoading)
                showLoading()
            else
                hideLoading()
        }

        // setAdapterLoading is called on the adapter class, not on the adapter instance, while the
        // submit button shows the same state.
        paxListViewModel.buttonLoading.observe(viewLifecycleOwner) { loading ->
            PaxlistAdapter.setAdapterLoading(loading) // update to the Adapter
            if (loading) {
                binding.btnSubmit.showLoading()
            } else {
                binding.btnSubmit.hideLoading()
            }
        }

        with(paxListViewModel) {

            routeLiveData.nonNullEventObserve(viewLifecycleOwner, ::onRouteUpdate)

            paxCostLiveData.nonNullEventObserve(viewLifecycleOwner) {
                updateCostText(it)
            }

            // Any value other than NoReview is cast to StopReviewDisplay, and the cast throws for
            // any other subtype.
            reviewLiveData.observe(viewLifecycleOwner) {
                if (it is StopReview.NoReview) {
                    trackAndSubmit()
                } else {
                   showStopReviewPage(it as StopReview.StopReviewDisplay)
                }
            }

            // Each event is handled once; it marks the node as paid in cash with its totalPayable,
            // still filtered by isAllowedToCollectingCash.
            confirmPayment.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.run {
                    updateCashInJar(true, true, nodeId, totalPayable)
                }
            }

            pickUpCount.observe(viewLifecycleOwner) { pickups ->
                renderTabNumbers(NodeType.PickUp, pickups)
            }
            // When the flag is off, tvDONumber keeps the plain total written in onPaxListLoaded.
            dropOffCount.observe(viewLifecycleOwner) { dropOffs ->
                if (collectUponDropOffEnabled) {
                    renderTabNumbers(NodeType.DropOff, dropOffs)
                }
            }

        }
    }

    /**
     * Writes "checked/total". For example, 3 checked out of 5 passengers on the pick-up tab gives
     * "3/5", formatted with smartLocale so the digits follow that locale.
     */
    private fun renderTabNumbers(nodeType: NodeType, checkedPassengers: Int) {
        val totalPassengers = getPassengersCount(nodeType)
        val result = String.format(SwatLocalizeHelper.smartLocale, "%d/%d", checkedPassengers, totalPassengers)
        if (nodeType == NodeType.PickUp) {
            tvPUNumber.text = result
        } else {
            tvDONumber.text = result
        }
    }

    /**
     * Totals come from getAllPassengerCount over that tab's list; they are 0 before a route has
     * loaded.
     */
    private fun getPassengersCount(nodeType: NodeType): Int {
        return if (nodeType == NodeType.PickUp) {
            paxListDataHolder?.pickups?.run {
                getAllPassengerCount()
            } ?: 0
        } else {
            paxListDataHolder?.dropOffs?.run {
                getAllPassengerCount()
            } ?: 0
        }
    }

    /**
     * Phone path for editing demand. A cost change goes to updatePax, and a paid toggle goes to
     * setMarkChanged with the row position.
     */
    private fun showPaxDemandDialog(position: Int, display: PaxListDisplay){
        if (!dialogDebounce.allowRequest()) return
        val builder = DemandReviewDialog.Builder()
                .setConfig(toEditorConfig(display, this.isTablet, collectUponDropOffEnabled, ticketConfigs))
                .setListener(object: DemandReviewDialog.OnDemandReviewListener{

                    override fun onPaxDataHasChanged(costDetails: PricingCostDetails, isPaid: Boolean){
                        updatePax(costDetails, isPaid, display)
                    }

                    override fun onMarked(isPaid: Boolean) {
                        setMarkChanged(isPaid, position, display)
                    }

                }).apply {
                    build(childFragmentManager)
                }
    }

    private fun updatePax(costDetails: PricingCostDetails?, isPaid: Boolean, display: PaxListDisplay){
        // A missing cost is ignored, so nothing reaches the cash jar or the host.
        if (costDetails == null) return
        updatePaxCostToCashJar(isPaid, display, costDetails)
    }


    /**
     * Order: cash jar, then the pax loading state, then the host notification, then a recount for
     * the active tab.
     */
    private fun updatePaxCostToCashJar(
        isPaid: Boolean,
        display: PaxListDisplay,
        costDetails: PricingCostDetails
    ) {
        updateCashInJar(isPaid, display.isCash, display.nodeId, costDetails.totalPayable)
        with(paxListViewModel){
            showPaxLoading(true)
        }
        listener?.onPaxDemandHasChanged(isPaid, display.nodeId)
        updateTabTitle(getCurrentActiveTabNodeType())
    }

    private fun getCurrentActiveTabNodeType(): NodeType {
        // Tab index 0 is pick-up; every other index is treated as drop-off.
        return if(binding.tlChoosePuDo.selectedTabPosition == 0){
            NodeType.PickUp
        } else {
            NodeType.DropOff
        }
    }

    /**
     * Shared by checking, mark-as-paid and the review dialog. The adapter row is updated first;
     * the view model then remembers or forgets the nodeId, updates the cash jar with the row's
     * totalCostCents, and recounts the tab.
     */
    private fun setMarkChanged(isPaid: Boolean, position: Int, display: PaxListDisplay){
        // change the displayed value
        adapter.setMarkAsPaid(isPaid, position, getCurrentActiveTabNodeType())
        with(paxListViewModel){
            if(isPaid){
                rememberState(display.nodeId)
            }else{
                forgetState(display.nodeId)
            }
        }
        updateCashInJar(isPaid, display.isCash, display.nodeId, display.totalCostCents)
        updateTabTitle(getCurrentActiveTabNodeType())
    }

    /**
     * The same isPaid value is forwarded, so un-marking goes through the same check.
     */
    private fun updateCashInJar(isPaid: Boolean, isCash: Boolean, nodeId: Int, totalCostCents: Double) {
        if (isAllowedToCollectingCash(isCash)){
            with(paxListViewModel){
                updateCashInJar(isPaid, nodeId, totalCostCents)
            }
        }
    }

    /**
     * Examples: a non-cash row gives false. With the flag off, a cash row gives true on either
     * tab. With the flag on, a cash row gives false on the pick-up tab and true on the drop-off
     * tab.
     */
    private fun isAllowedToCollectingCash(isCash: Boolean) : Boolean {
        if (!isCash){
            return false
        }
        if (collectUponDropOffEnabled && getCurrentActiveTabNodeType() == NodeType.PickUp) {
            return false
        }
        return true
    }

    /**
     * Confirming in the review dialog leads to the same trackAndSubmit as the NoReview path.
     */
    private fun showStopReviewPage(stopReviewDisplay: StopReview.StopReviewDisplay) {
        val builder = StopReviewDialogFragment.Builder()
            .setViewMode(stopReviewDisplay.viewMode)
            .setTotalCashLabel(stopReviewDisplay.totalCashCollected)
            .setTotalPaidPassengerOfLabel(stopReviewDisplay.totalPaidAmountBy)
            .setTotalFailedBoardPassenger(stopReviewDisplay.failedToBoardCount)
            .setListener(object : StopReviewDialogFragment.OnDialogClickedListener{
                override fun onConfirmClicked(viewMode: StopReviewDialogFragment.ViewMode) {
                    trackAndSubmit()
                }
            })

        builder.build(this.childFragmentManager)
    }

    private fun initView(){
        // In read mode the submit container is hidden before any data arrives.
        showSubmitButton(!isReadMode)
        setupTabLayout()
        setupToolbarLayout()
    }

    private fun setupToolbarLayout(){
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //  Vertical offset == 0 indicates appBar is fully expanded.
            val hooray = abs(verticalOffset) >= appBarLayout.totalScrollRange * 0.95
            binding.collapsingToolbarLayout.isTitleEnabled = hooray
        })
    }

    private fun setupTabLayout(){
        // Tab 0 holds the pick-up views and tab 1 the drop-off views; a missing tab or id leaves
        // the field null.
        binding.tlChoosePuDo.getTabAt(0)?.run {
            _tvPUTitle = this.customView?.findViewById(R.id.tv_title_pick_up)
            _tvPUNumber = this.customView?.findViewById(R.id.tvPickupNumberOf)
            _llPUNumber = this.customView?.findViewById(R.id.ll_number_pick_up)
        }
        binding.tlChoosePuDo.getTabAt(1)?.run {
            _tvDOTitle = this.customView?.findViewById(R.id.tv_title_drop_off)
            _tvDONumber = this.customView?.findViewById(R.id.tvDropOffNumberOf)
            _llDONumber = this.customView?.findViewById(R.id.ll_number_drop_off)
        }

        binding.tlChoosePuDo.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            // Recolors both tabs and reloads the adapter with the selected tab's list. Before a
            // route arrives the holder is null, so only the colors change.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val highlightColor = ContextCompat.getColor(requireContext(), UtilsR.color.orange_700)
                val darkGrey = ContextCompat.getColor(requireContext(), UtilsR.color.darkest_grey)
                if (binding.tlChoosePuDo.selectedTabPosition == 0) {
                    tvPUTitle.setTextColor(highlightColor)
                    llPUNumber.background?.setTint(highlightColor)
                    tvDOTitle.setTextColor(darkGrey)
                    llDONumber.background?.setTint(darkGrey)

                    paxListDataHolder?.let { showPickUp(it) }
                } else {
                    tvDOTitle.setTextColor(highlightColor)
                    llDONumber.background?.setTint(highlightColor)
                    tvPUTitle.setTextColor(darkGrey)
                    llPUNumber.background?.setTint(darkGrey)

                    paxListDataHolder?.let { showDropOff(it) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * showCost comes from isPaidOnBoardInvolved. On phones the submit button stretches to the
     * parent start when the cost is hidden, and starts at guideline3 otherwise.
     */
    private fun setupFooterView(showCost: Boolean) {
        binding.tvTotalCost.visibility = if (showCost) VISIBLE else GONE
        binding.tvTotalCostLabel.visibility = if (showCost) VISIBLE else GONE
        binding.btnSubmit.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams && !isTablet) {
                if (!showCost) {
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    binding.btnSubmit.layoutParams = it
                } else {
                    it.startToStart = R.id.guideline3
                    binding.btnSubmit.layoutParams = it
                }
            }
        }
        // Re-applies the read-mode visibility after the footer changes.
        showSubmitButton(!isReadMode)
    }

    private fun showSubmitButton(show: Boolean) {
        binding.clSubmit.visibility = if (show) VISIBLE else GONE
    }

    private fun updateCostText(cost: SpannableString) {
        binding.tvTotalCost.text = cost
    }

    /**
     * Keeps the loaded route data in memory and renders it.
     */
    internal fun onRouteUpdate(dataHolder: PaxListDataHolder) {
        paxListDataHolder = dataHolder
        onPaxListLoaded()
    }

    /**
     * Renders a freshly loaded holder: empty state or header, per-tab totals and enabled states,
     * counts, the active tab's list, arrival orders, the title and the submit handler.
     */
    private fun onPaxListLoaded() {
        hideLoading()
        paxListDataHolder.let {
            // This return leaves onPaxListLoaded when no holder is stored.
            val data = it ?: return
            // An empty holder only shows the message; no tabs, header or submit listener are set.
            if (data.isEmpty) binding.tvNothingFound.visibility = VISIBLE
            else {
                setHeaderIcons(data)
                val pickPickupsCount = data.pickups.getAllPassengerCount()
                // A plain total is shown first; the count observers later overwrite it with
                // "checked/total".
                tvPUNumber.text = pickPickupsCount.toString() // update number of passengers to check
                // A tab with no passengers is disabled and the other tab is selected. For example,
                // with no pickups, tab 1 is selected and onTabSelected renders the drop-offs.
                val isTabEnabled = data.pickups.isNotEmpty()
                binding.tlChoosePuDo.getTabAt(0)?.view?.isEnabled = isTabEnabled
                if (!isTabEnabled) {
                    binding.tlChoosePuDo.getTabAt(1)?.select() // switch to drop-offs
                }

                val dropOffCount = data.dropOffs.getAllPassengerCount()
                val isTabEnabled2 = data.dropOffs.isNotEmpty()
                binding.tlChoosePuDo.getTabAt(1)?.view?.isEnabled = isTabEnabled2
                if (!isTabEnabled2) {
                    binding.tlChoosePuDo.getTabAt(0)?.select() // switch to pickups
                }

                // Counts are pushed only outside read mode; in read mode the button itself is
                // hidden.
                if (!isReadMode) {
                    paxListViewModel.onUpdatePickUpCount(data.pickups)
                    if (collectUponDropOffEnabled) {
                        paxListViewModel.onUpdateDropOffCount(data.dropOffs)
                    }
                } else {
                    binding.btnSubmit.visibility = GONE
                }

                tvDONumber.text = dropOffCount.toString() // update number of passengers to check
                // Renders the active tab directly, because select() does not fire onTabSelected
                // when that tab is already selected.
                val currentActiveTabNodeType = getCurrentActiveTabNodeType()
                if (currentActiveTabNodeType  == NodeType.PickUp && data.pickups.isNotEmpty()) {
                    showPickUp(data)
                } else if (currentActiveTabNodeType != NodeType.PickUp && data.dropOffs.isNotEmpty()) {
                    showDropOff(data)
                }

                if (!isReadMode) {
                    // Arrival orders cover the pickups only; a null agentId is sent as an empty
                    // string.
                    paxListViewModel.sendVehicleArrivalOrders(data.pickups, paxData.vehicleDisplay.agentId ?: "")
                }

                // Update Title
                val randomPoint = data.allPoints.first()
                // The schedule time comes from the first point's scheduledTs, inserted into the
                // "time" placeholder; a non-empty holder must contain at least one point.
                binding.tvSchedule.text = getString(UtilsR.string.labelscheduledTime).formatParenthesisMap(mapOf("time" to DateTimeHelper.parseTimePaxListHeader(randomPoint.scheduledTs)))
                binding.tvSubtitle.visibility = if (data.hideBoardingPass) GONE else VISIBLE
                binding.tvSubtitle.text = data.allBoardingPass
                // The collapsed title copies the boarding-pass text even when the subtitle is
                // hidden.
                binding.collapsingToolbarLayout.title = binding.tvSubtitle.text
                binding.tvAddress.text = randomPoint.address?.toSentenceCased()

                // Submit button
                binding.btnSubmit.setOnClickListener {
                    // The listener is replaced on each load and reads paxData at click time, so
                    // data from updatePaxList applies.
                    val vehicleId = paxData.vehicleId // not vehicle display Id
                    doStopReview(vehicleId, data)
                }
            }
        }
    }

    /**
     * The button tag holds the label resource set by setSubmitButtonLabel; a missing tag or 0
     * skips logging. Checked rows are split into pick-up and drop-off uids, and only the two known
     * labels produce a log.
     */
    private fun track() {
        val currentPoints = paxListDataHolder?.allPoints?.firstOrNull()
        val address = currentPoints?.simpleLocationName ?: ""
        val tagId = binding.btnSubmit.tag as? Int ?: 0
        if (tagId > 0) {
            val items = adapter.getCheckedItems()
            val pickups = items.filter { it.isPickup }.map { it.uid }
            val dropOffs = items.filter { it.isDropOff }.map { it.uid }

            val messageList = when (tagId) {
                UtilsR.string.buttongoToNextStop -> {
                    AnalyticsProvider.onDriverGotoNextStop(address, dropOffs, pickups)
                }

                UtilsR.string.buttonendTripVerbose -> {
                    AnalyticsProvider.onDriverEndTrip(address, dropOffs, pickups)
                }

                else -> null
            }

            if (messageList != null) {
                paxListViewModel.sendLog(messageList)
            }

        }
    }

    private fun doStopReview(vehicleId: Int, dataHolder: PaxListDataHolder) {
        // The outcome arrives through reviewLiveData, which either submits or opens the review
        // page.
        paxListViewModel.calculateStopReview(vehicleId, dataHolder)
    }

    private fun setHeaderIcons(dataHolder : PaxListDataHolder){
        // Wheelchair and luggage icons appear when the totals across all points are above 0.
        val totalWheelchairs = dataHolder.allPoints.map { it.wheelchairSum }.sum()
        val totalLuggages = dataHolder.allPoints.map { it.othersSum }.sum()

        binding.ivWheelchair.visibility = if(totalWheelchairs > 0) VISIBLE else GONE
        binding.ivLuggage.visibility = if(totalLuggages > 0) VISIBLE else GONE
    }

    /**
     * The reload result comes back through routeLiveData into onRouteUpdate.
     */
    override fun updatePaxList(paxData: PaxData) {
        this.paxData = paxData
        paxListViewModel.loadVehicleRoute(paxData)
    }

    override fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * Ignored when null or in read mode. Stored ids are reused on later tab switches, and the
     * adapter is refreshed for the active tab.
     */
    override fun updateCheckedMark(preCheckedIds: IntArray?) {
        if (preCheckedIds == null || isReadMode) return
        this.preCheckedIds = preCheckedIds
        adapter.updateCheckedMarkByIds(preCheckedIds, getCurrentActiveTabNodeType())
    }

    override fun dismissView() {
        try {
            // A plain dismiss needs the fragment added and its state not saved; otherwise, or if
            // dismiss throws IllegalStateException, the state-loss variant is used.
            if (isAdded && !isStateSaved) {
                dismiss()
            } else {
                dismissAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each result is handled once. On success the checked states are cleared and the dialog stays
     * open; on error the host is told and the dialog closes.
     */
    internal fun onSendingResult(event: Event<QueryResult>) {
        event.contentIfNotHandled?.let {
            val error = it.error
            // notify the listener.
            if (error == null) {
                listener?.onSuccess()
                paxListViewModel.clearCheckedStates()
            } else {
                listener?.onErrorUpdate(error)
                dismissView()
            }
        }
    }

    /**
     * show drop offs
     */
    private fun showDropOff(dataHolder: PaxListDataHolder) {
        // dropOff does not have check mechanism until Collect Upon Drop off is on.
        adapter.setItems(dataHolder.dropOffs, isReadMode, dataHolder.eligibleEditPax, preCheckedIds = if (collectUponDropOffEnabled) preCheckedIds else intArrayOf(), currentActiveTabNode = NodeType.DropOff)

        // Both counts are refreshed only while the drop-off tab is enabled and not in read mode.
        if (binding.tlChoosePuDo.getTabAt(1)?.view?.isEnabled == true) {
            if (!isReadMode) {
                paxListViewModel.onUpdatePickUpCount(dataHolder.pickups)
                paxListViewModel.onUpdateDropOffCount(dataHolder.dropOffs)
            }
        }

        // Cost, label and footer are refreshed on every tab render.
        publishCost(dataHolder)

        setSubmitButtonLabel()

        showPaidOnBoardByConfig(dataHolder)
    }

    /**
     * show pickups
     */
    private fun showPickUp(dataHolder: PaxListDataHolder) {
        // Pick-ups always receive the stored pre-checked ids; drop-offs receive them only when the
        // flag is on.
        adapter.setItems(dataHolder.pickups, isReadMode, dataHolder.eligibleEditPax, preCheckedIds, currentActiveTabNode = NodeType.PickUp)

        if (binding.tlChoosePuDo.getTabAt(0)?.view?.isEnabled == true) {
            if (!isReadMode) {
                paxListViewModel.onUpdatePickUpCount(dataHolder.pickups)
                paxListViewModel.onUpdateDropOffCount(dataHolder.dropOffs)
            }
        }

        publishCost(dataHolder)

        setSubmitButtonLabel()

        showPaidOnBoardByConfig(dataHolder)
    }

    private fun publishCost(dataHolder: PaxListDataHolder){
        if (isReadMode){
            return
        }
        // The list does not depend on the active tab: pickups when the flag is off, drop-offs when
        // it is on.
        val dataSet = if(!collectUponDropOffEnabled) dataHolder.pickups else dataHolder.dropOffs
        paxListViewModel.displayCosts(dataSet)
    }

    private fun showPaidOnBoardByConfig(dataHolder: PaxListDataHolder){
        // The footer cost shows when that same list involves paid-on-board passengers.
        setupFooterView(
            if (!collectUponDropOffEnabled)  isPaidOnBoardInvolved(dataHolder.pickups) else isPaidOnBoardInvolved(dataHolder.dropOffs)
        )
    }

    private fun setSubmitButtonLabel() {
        // A null end time is passed as an empty string. The resource id is also kept in the tag so
        // that track() can tell the two labels apart.
        val isSessionEnded = DrivingAndHotStandbyUtils.isVehicleSessionHasEnded(paxData.vehicleDisplay.endTime ?: "")
        val submitButtonTextResId = if (isSessionEnded) {
            UtilsR.string.buttonendTripVerbose
        } else {
            UtilsR.string.buttongoToNextStop
        }
        binding.btnSubmit.text = getString(submitButtonTextResId)
        binding.btnSubmit.tag = submitButtonTextResId
    }

    private fun trackAndSubmit() {
        // Tracking reads the adapter's checked items before submit locks the orders.
        track()
        submit()
    }

    private fun submit() {
        // With no holder loaded, nothing is sent and the orders stay unlocked.
        if (paxListDataHolder != null) {
            sendWaypointPassenger(paxListDataHolder!!)
            adapter.setLockOrders(true)
        }
    }

    private fun sendWaypointPassenger(dataHolder : PaxListDataHolder){
        paxListViewModel.sendPickupAndDropoffForPassenger(dataHolder)
    }

    /**
     * show loading
     */
    private fun showLoading() {
        binding.tvNothingFound.visibility = GONE
        binding.clLoading.visibility = VISIBLE
    }

    /**
     * hide loading
     */
    private fun hideLoading() {
        binding.btnSubmit.hideLoading()
        binding.clLoading.visibility = GONE
    }

    override fun onOrderClick(item: PaxListDisplay, position: Int) {
        // The tapped uid goes into the drop-off list or the pick-up list according to the row's
        // flags.
        paxListViewModel.sendLog(AnalyticsProvider.onOrderClick(item.isChecked,
        if (item.isDropOff) listOf(item.uid) else listOf(), if (item.isPickup) listOf(item.uid) else listOf()))
    }

    /**
     * Examples: a non-cash row toggles. A cash row costing 0.0 toggles. A cash row costing 12.5
     * toggles when the flag is on; when the flag is off it always gives false, so only
     * onMarkAsPaid can mark it paid.
     */
    override fun onCheckClick(item: PaxListDisplay, position: Int) {
        val isCash = item.isCash
        val isFree = item.isCash && item.totalCostCents == 0.0
        val isPaid = if (!isCash || isFree) !item.isPaid
        else{
            if(collectUponDropOffEnabled) {
                !item.isPaid
            }else {
                false
            }
        }

        setMarkChanged(isPaid, position, item)
    }

    override fun onMarkAsPaid(display: PaxListDisplay, position: Int) {
        // Non-cash rows are ignored; cash rows are always marked paid, never toggled.
        if(!display.isCash){
            return
        }
        setMarkChanged(true, position,display)
    }

    override fun onEditPaxActionClick(display: PaxListDisplay, position: Int) {
        // Tablets open the full demand editor; phones open the throttled review dialog.
        if( this.isTablet ){
            showEditDemandDialog(toEditorConfig(display, this.isTablet, collectUponDropOffEnabled, ticketConfigs),
                object: DemandEditorDialog.OnDemandEditorListener {
                    override fun onConfirmed(config: DemandEditorConfig, finalCost: PricingCostDetails?, updatedDisplays: List<DemandEditorDisplay>) {
                        updatePax(finalCost, config.isPaid, display)
                    }
                })
        }else{
            showPaxDemandDialog(position, display)
        }
    }

    private fun updateTabTitle(nodeType : NodeType){
        // Read mode never pushes counts; drop-offs are recounted only when the flag is on.
        if (isReadMode) {
            return
        }
        if (nodeType == NodeType.PickUp) {
            val pickups : List<PaxListDisplay> = paxListDataHolder?.pickups ?: emptyList()
            paxListViewModel.onUpdatePickUpCount(pickups)
        } else if (collectUponDropOffEnabled) { // nodeType == NodeType.DropOff
            val dropOffs : List<PaxListDisplay> = paxListDataHolder?.dropOffs ?: emptyList()
            paxListViewModel.onUpdateDropOffCount(dropOffs)
        }
    }

    companion object{
        /**
         * Argument keys shared by show() and the lazy readers.
         */
        private const val PAX_DATA = "PAX_DATA"
        private const val READ_MODE = "READ_MODE"
        private const val PRE_CHECKED_IDS = "pre_checked_ids"

        /**
         * Shared across instances. When set before the dialog opens, it is loaded instead of the
         * argument data; onDismiss clears it.
         */
        var paxPreviewData : PaxData? = null

        fun show(
            paxData: PaxData,
            fragmentManager: FragmentManager,
            isReadMode: Boolean = false,
            preCheckedIds : IntArray? = null,
            listener: PaxListSessionListener? = null
        ): PaxListFragment {
            val newFragmentInstance = PaxListFragment()
            // Read mode drops any pre-checked ids.
            val checkIds = if (isReadMode) intArrayOf() else preCheckedIds
            newFragmentInstance.apply {
                arguments = Bundle().apply {
                    putParcelable(PAX_DATA, paxData)
                    putBoolean(READ_MODE, isReadMode)
                    putIntArray(PRE_CHECKED_IDS, checkIds ?: intArrayOf())
                }
                // The listener is set on the instance and is not stored in the bundle.
                this.listener = listener
            }
            newFragmentInstance.show(fragmentManager, null)

            return newFragmentInstance
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared so that the next dialog loads its own arguments.
        paxPreviewData = null
        super.onDismiss(dialog)
    }

    /**
     * Any root tag other than "mobile", including none, counts as a tablet. It reads binding, so
     * it is valid only while the view exists.
     */
    val isTablet: Boolean
        get() = binding.root.tag != "mobile"

    override fun onDestroyView() {
        // After this the non-null accessors throw until setupTabLayout runs again.
        _tvDONumber = null
        _tvDOTitle = null
        _tvPUTitle = null
        _tvPUNumber = null
        _llDONumber = null
        _llPUNumber = null
        super.onDestroyView()
    }
}
