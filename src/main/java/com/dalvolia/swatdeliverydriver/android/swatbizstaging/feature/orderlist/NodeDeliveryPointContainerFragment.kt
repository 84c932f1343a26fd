/*
 * A bottom-sheet-style dialog fragment that shows the pickup and drop-off orders of one delivery
 * stop on two ViewPager2 tabs and lets the driver mark each order successful or failed, attach
 * photo or signature proof, add notes and submit the stop. Arguments from createBundle are read
 * lazily, and the delivery configs from the view model must arrive before any view wiring,
 * observers or data loading start. Data flows one way: the fragment asks NodeDeliveryViewModel for
 * work, the view model answers through the event LiveData handled in observe(), and the fragment
 * then updates the tab pages. The tab pages are looked up by tag through getFragment. Submission
 * runs validateOrders, then either proceedNextStop or a violation dialog, and finally the dialog
 * is dismissed through the OnNodeDeliveryDialogDismissListener taken from the parent fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverSenderViewListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.ItemNodeDeliveryAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointFragmentStateAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodePhotoPODAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.FragmentNodeDeliveryPointContainerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.PopupOrderListLogisticBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.contact.NodeContactDetailsDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading.NodeSubmitLoadingDialogContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading.nodeSubmitLoadingDialogShow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.DriverNotesType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.NodeDeliveryAddDriverNotesDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.driverNotesDialogShow
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeStatusFailedDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeStatusMakerDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ContactAdapterDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeContentDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeFailedReasonDialogDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeHeaderDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrdersWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeParcelWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeSubmitLoadingDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PhotoProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectDeliveryPointFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.capture_photo.NodePhotoParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateAccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isSuccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageFileUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisArgs
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openCallDial
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.openSms
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertConfirmationNavigateDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertNavigateDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertOrderConfirmationWithoutProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertRedelivery
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showCameraPermissionDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showDoneDelivery
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showRemovePODDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showRouteOptionMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.CameraPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.openSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatProgressBarDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTabLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class NodeDeliveryPointContainerFragment : Hilt_NodeDeliveryPointContainerFragment<FragmentNodeDeliveryPointContainerBinding>(),
    NodeDeliveryPointAdapter.OnChipClickListener, NodeDeliveryAddDriverNotesDialog.OnDriverNotesListener,OrderContract,
    HandoverSenderViewListener {

    companion object {

        /**
         * Creates the fragment with the given arguments, shows it with no tag and returns it as an
         * OrderContract so callers can drive it, for example through dismissDialog.
         */
        fun show(fm: FragmentManager, bundle: Bundle):OrderContract {
            val fragment = NodeDeliveryPointContainerFragment().apply {
                arguments = bundle
            }
            fragment.show(fm, null)
            return fragment
        }

        /**
         * The keys written here are the ones the lazy properties below read back; enums are stored
         * by name and turned back with valueOf. The group id may be null here, but
         * needValidateGroupId and getAllOrders throw when it is null, so a stop that will be
         * submitted needs one. No "node_displays" list is written, so initData loads orders by
         * vehicle and group unless the caller adds that list itself.
         */
        fun createBundle(vehicleId: Int, simulationId: Int, viewMode: ViewMode, viewAccess: NavigateAccess, assignedGroupId: String?): Bundle {
            return bundleOf(
                "vehicle_id" to vehicleId,
                "simulation_id" to simulationId,
                "view_mode" to viewMode.name,
                "view_access" to viewAccess.name,
                "group_id" to assignedGroupId
            )
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNodeDeliveryPointContainerBinding =
        FragmentNodeDeliveryPointContainerBinding.inflate(inflater)

    /**
     * The dialog always uses the bright delivery-driver theme from the utils resources.
     */
    override fun customStyle(): Int? = R.style.Theme_DeliveryDriver_Bright

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent id reads as 0 and is not caught by
     * the -1 check in onAttach.
     */
    internal val vehicleId by lazy { requireArguments().getInt("vehicle_id") }

    private val simulationId by lazy { requireArguments().getInt("simulation_id") }

    /**
     * A missing view_access argument throws at first access, and an unknown name throws
     * IllegalArgumentException from the enum valueOf.
     */
    private val viewAccess by lazy {
        val arg = requireArguments().getString("view_access") ?: throw NullPointerException(
            "view_access argument cannot be null. must set it before initializing this fragment"
        )
        NavigateAccess.valueOf(arg)
    }

    /**
     * Created on first use, so it needs the fragment to be attached to a context by then.
     */
    private val swatProgressBarDialog by lazy {
        SwatProgressBarDialog(requireContext())
    }

    internal val cameraRequest by lazy { CameraPermissionRequest() }

    /**
     * Registered while the fragment is constructed, because permission launchers must be
     * registered before the fragment reaches the started state. On grant it opens the camera for
     * the node stored in selectedNodeDeliveryDisplay; when that is null nothing happens, and a
     * null position is sent as -1.
     */
    val launcher = cameraRequest.attach(this, object : PermissionResultListener {
        override fun onGranted() {
            selectedNodeDeliveryDisplay?.apply {
                navigateToCapturePhoto(nodeId, proofOfPhotoUrls, recipientName, selectedNodePosition?.toInt() ?: -1, externalId, type, actionStatus)
            }
        }

        override fun onDenied() {
            showCameraPermissionDialog()
        }

        override fun onPreviouslyDenied() {
            showCameraPermissionDialog()
        }
    })

    /**
     * Set by other code in this package before a camera request, and read only by the permission
     * callback above.
     */
    internal var selectedNodePosition: Int? = null
    /**
     * Holds the node the camera, driver notes or success action works on. onChipSuccessClicked and
     * dispatchDriverNotes overwrite it on each call.
     */
    internal var selectedNodeDeliveryDisplay: NodeDeliveryDisplay? = null

    /**
     * The stored name is upper-cased before lookup, so "preview" maps to PREVIEW; a missing
     * argument falls back to DEFAULT.
     */
    private val viewMode by lazy {
        val mode = requireArguments().getString("view_mode") ?: ViewMode.DEFAULT.name
        ViewMode.valueOf(mode.uppercase())
    }

    /**
     * One shared listener for the submit button; its action is set with consume in onViewCreated
     * before the listener is attached.
     */
    private val submitSingleClickListener = SingleClickListener()

    @Inject
    lateinit var imageUtils: ImageUtils
    private var optionsMenuBalloon: Balloon? = null
    private lateinit var swatTabLayoutManager: SwatTabLayoutManager
    /**
     * Computed in onCreateView before the binding is built; true for both PREVIEW and HISTORY.
     */
    private var isViewOnly: Boolean = false
    /**
     * This flag and the next one are filled from the view model's delivery configs and decide
     * whether the menu button and its entries appear.
     */
    private var isHandoverOrderEnabled = false
    private var isChangeNextStopEnabled = false

    /**
     * Copied from each node emission; when true, the transfer and navigate menu entries are turned
     * off and the header shows the last header display.
     */
    private var isCurrentNodePointOnly = false

    /**
     * Created in setupBody, so any use before the first node emission needs the isInitialized
     * check used in performMarkingUnmarkedOrdersAsFailed.
     */
    private lateinit var fragmentStateAdapter: NodeDeliveryPointFragmentStateAdapter

    /**
     * Set only when a submit uploads more than one proof, and cleared in onDestroyView so upload
     * progress does not reach a dialog from a destroyed view.
     */
    private var nodeSubmitLoadingDialogContract: NodeSubmitLoadingDialogContract? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects an explicit -1 for either id as soon as the fragment attaches, before any view
        // or view model work starts.
        if (vehicleId == -1 || simulationId == -1) {
            throw IllegalArgumentException(
                "found invalid id with value -1 [vehicleId: $vehicleId, simulationId: $simulationId]"
            )
        }
    }

    internal val viewModel: NodeDeliveryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before super builds the binding, since setupBody and the submit button
        // visibility read this flag later.
        isViewOnly = viewMode != ViewMode.DEFAULT
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything below waits for the delivery configs, so the menu visibility and option list
        // always see the loaded handover and next-stop flags. If the callback never fires, the
        // screen stays unbound.
        viewModel.getDeliveryConfigs { handoverEnabled, canGoNextStop ->
            isHandoverOrderEnabled = handoverEnabled
            isChangeNextStopEnabled = canGoNextStop
            // The dismiss listener is set only when the parent fragment implements it; a dialog
            // shown straight from an activity gets null and its dismiss callbacks go nowhere.
            listener = parentFragment as? OnNodeDeliveryDialogDismissListener
            /**bind title UI **/
            binding.apply {
                // The same mode title goes to the alternate text, the plain title and the
                // collapsing toolbar, so whichever one is visible agrees.
                alternativeTextview.text = getTitleByViewMode()
                tvTitle.text = getTitleByViewMode()
                collapsingToolbarLayout.title = getTitleByViewMode()

                //dynamically adjust the visibility of the collapsing toolbar title when users drag the appbar
                appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offest ->
                    val maximumScrolling = appBarLayout.totalScrollRange * 0.95
                    // The collapsed title shows once the app bar has moved at least 95 percent of
                    // its range. For example, with totalScrollRange 200 the limit is 190, so an
                    // offset of -195 shows it and -150 hides it.
                    if (abs(offest) >= maximumScrolling) {
                        collapsingToolbarLayout.isTitleEnabled = true
                        alternativeTextview.isVisible = true
                    } else {
                        collapsingToolbarLayout.isTitleEnabled = false
                        alternativeTextview.isVisible = false
                    }
                })

                btnBack.setOnClickListener { dismiss() }

                //options menu
                btnMenu.setOnClickListener {
                    // HISTORY has no menu action, and updateNavigateButtonVisibility also hides
                    // the button in that mode.
                    when (viewMode) {
                        ViewMode.DEFAULT -> showOptionButtons(isHandoverOrderEnabled)
                        ViewMode.PREVIEW -> showRouteOptionMenu(it, viewLifecycleOwner) {
                            navigateToPreferredStop(argNodeGroupId)
                        }
                        ViewMode.HISTORY -> {}
                    }
                }

                btnSubmit.isVisible = !isViewOnly
                // Submitting goes through the shared single-click listener so a double tap starts
                // only one validation.
                submitSingleClickListener.consume {
                    submitAndValidate()
                }
                btnSubmit.setOnClickListener(submitSingleClickListener)
            }
            // Runs once here with the config flags and again on each node emission, when the
            // point-only flag may change.
            updateNavigateButtonVisibility()
            initData()
            //viewmodel observers
            observe()
        }
    }

    private fun updateNavigateButtonVisibility() {
        // DEFAULT shows the menu for order transfer, PREVIEW for navigation to a preferred stop,
        // and HISTORY never shows it.
        val isMenuVisible = when (viewMode) {
            ViewMode.DEFAULT -> enableTransferOrder()
            ViewMode.PREVIEW -> enableNavigateButton()
            ViewMode.HISTORY -> false
        }
        binding.btnMenu.isVisible = isMenuVisible
    }

    private fun getTitleByViewMode(): String {
        return when (viewMode) {
            ViewMode.DEFAULT -> getString(R.string.labelorderList)
            ViewMode.PREVIEW -> getString(R.string.labelstopPreview)
            ViewMode.HISTORY -> getString(R.string.labelstopHistory)
        }
    }

    private fun showCameraPermissionDialog() {
        // The dialog's positive action opens the app's system settings so the driver can grant the
        // camera permission by hand.
        requireContext().showCameraPermissionDialog {
            requireContext().openSettings()
        }
    }

    //load the orders from the passed displays, or from the view model when none were passed
    private fun initData() {
        val bundle = requireArguments()
        // From Android 13 the typed getParcelableArrayList overload is used; older releases use
        // the untyped call.
        val displays = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("node_displays", NodeDeliveryDisplay::class.java)
        } else {
            bundle.getParcelableArrayList("node_displays")
        }
        if (displays != null) {
            viewModel.loadOrdersWithDisplayCollection(displays)
        } else {
            viewModel.loadOrders(vehicleId, argNodeGroupId)
        }
    }

    private fun sendArrivalSignals(contentDisplay: NodeContentDisplay) {
        // Only the live DEFAULT mode reports arrival; preview and history screens never send the
        // signal.
        if (viewMode == ViewMode.DEFAULT) {
            viewModel.sendVehicleArrivalSignal(vehicleId, contentDisplay.groupId)
        }
    }


    /**
     * Taken from the parent fragment in onViewCreated and called by backToDrivingScreen and
     * backToSelectDeliveryRoute just before dismissing.
     */
    internal var listener: OnNodeDeliveryDialogDismissListener? = null

    private fun observe() {
        // Each node emission rebuilds the whole pager: header, pages, tab listener and default
        // tab, then the arrival signal.
        viewModel.nodeLiveData.nonNullEventObserve(viewLifecycleOwner) {
            isCurrentNodePointOnly = it.isPointOnly
            updateNavigateButtonVisibility()

            // A point-only node uses the last header; otherwise the header matches the page the
            // pager is on at this moment.
            if (isCurrentNodePointOnly) {
                it.headersDisplay.last().let(::setupHeader)
            } else {
                it.headersDisplay[binding.viewPager.currentItem].let(::setupHeader)
            }

            // setupBody creates swatTabLayoutManager, so it has to run before the tab listener and
            // selectTab calls below that use it.
            setupBody(it.nodeProjectSettings, it.body)
            setupTabSelectedChanged(it)

            //auto select pickup first if pickup orders are not empty
            val isTabPickupShown = it
                .body
                .first()
                .data
                .isNotEmpty()

            // Index 0 is selected when the first parcel, the pickups, has data, and index 1
            // otherwise; the selection fires the tab listener, which sets the header and scroll
            // again.
            selectTab(isTabPickupShown)
            sendArrivalSignals(it)
        }

        // Updates only the tab badges with the remaining pickup and drop-off counts, without
        // rebuilding the pages.
        viewModel.nodeHeaderUpdateLiveData.nonNullEventObserve(viewLifecycleOwner) {
            setBadgeCounterForTabs(it.remainingPickupOrders, it.remainingDropOffOrders)
        }

        // This is the answer to validateOrders from submitAndValidate: good orders move on to the
        // next stop, and errors go to onOrdersViolated.
        viewModel.orderState.nonNullEventObserve(viewLifecycleOwner) { orderState ->
            //if everything is good, we proceed for the next step
            if (orderState is NodeOrderState.OrdersAreGood) {
                // The submit button is re-enabled before proceedNextStop starts, so a later
                // failure does not leave it locked.
                viewModel.disableSubmitButton(false)
                logD("NodeOrderState.OrdersAreGood $orderState", "SWAT-CALL-VALIDATION")
                proceedNextStop()
            } else if (orderState is NodeOrderState.OrdersHaveError) {
                onOrdersViolated(orderState)
            }
        }

        // The result of proceedNextStop or a revalidation. Auto-fail first marks every unmarked
        // order on all pages as failed and revalidates; the error and go-to cases leave through
        // backToDrivingScreen or navigateToPreferredStop; any result not listed only re-enables
        // submit.
        viewModel.goToNextStopActionLiveData.nonNullEventObserve(viewLifecycleOwner) {
            logD("stateResult: $it", "SWAT-CALL-VALIDATION")
            when (it) {
                is NodeOrderStateResult.NothingError -> {
                    proceedNextStop()
                }
                is NodeOrderStateResult.AutoMarkAsFailedAndSuccess -> {
                    performMarkingUnmarkedOrdersAsFailed()
                }
                is NodeOrderStateResult.AutoMarkPointAsSuccess -> {
                    proceedNextStop()
                }
                is NodeOrderStateResult.ErrorRequiredToNextStop -> {
                    backToDrivingScreen(null)
                }
                is NodeOrderStateResult.ErrorRequiredConfirmationRedelivery -> {
                    showAlertConfirmationRedelivery()
                }
                is NodeOrderStateResult.GoToLastNonFailedNode -> {
                    navigateToPreferredStop(it.groupId)
                }
                is NodeOrderStateResult.GoBackToSelectDeliveryRoute -> {
                    // The flag is set before the dialog shows and this class never resets it, so
                    // the end-of-job dialog appears at most once for each fragment instance.
                    if (!isShowingEndOfJobDialog) {
                        isShowingEndOfJobDialog = true
                        showDoneDelivery {
                            backToSelectDeliveryRoute()
                        }
                    }
                }
                is NodeOrderStateResult.UnknownError -> {
                    // Only the toast and re-enabling submit; the driver has to press submit again.
                    Toast.makeText(requireContext(), "Unknown error, please try again", Toast.LENGTH_SHORT).show()
                    viewModel.disableSubmitButton(false)
                }
                else -> viewModel.disableSubmitButton(false)
            }
        }

        // A saved proof is added only to the page the pager shows now, so it has to be the page
        // that started the capture.
        viewModel.proofLiveData.nonNullEventObserve(viewLifecycleOwner) {
            getCurrentActiveTabFragment()?.addProofToAdapter(it)
        }

        // The pair holds the proof position first and the removed photo second.
        viewModel.nodePhotoProofRemoved.nonNullEventObserve(viewLifecycleOwner) {
            val podPosition = it.first
            val photo = it.second
            //this is tricky. we do rely on the current active tab fragment to perform remove an item
            getCurrentActiveTabFragment()?.removeProof(photo, podPosition)
        }

        viewModel.exceptionLiveData.nonNullEventObserve(viewLifecycleOwner) {
            it.localizedMessage
            Snackbar.make(
                binding.root,
                "Error: ${it.message}",
                Snackbar.LENGTH_SHORT
            ).show()
        }

        // The Boolean from the view model is passed straight to the progress dialog, which shows
        // it when true and hides it when false.
        viewModel.loadingLiveData.nonNullEventObserve(viewLifecycleOwner) { proceedLogic ->
            swatProgressBarDialog.show(proceedLogic)
        }

        // True locks the submit button with its spinner and the full-screen loading overlay, false
        // releases both.
        viewModel.disableSubmitButtonLiveData.nonNullEventObserve(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }

        // Invalid asks for confirmation and then goes back to driving, NewDriving goes back at
        // once, and every other result offers a return to route selection.
        viewModel.navigateLiveData.nonNullEventObserve(viewLifecycleOwner) {
            when (it) {
                is NavigateResult.Invalid -> {
                    requireContext().showAlertNavigateDialog {
                        backToDrivingScreen(null)
                    }
                }
                is NavigateResult.NewDriving -> {
                    backToDrivingScreen(null)
                }
                else -> {
                    requireContext().showAlertConfirmationNavigateDialog {
                        backToSelectDeliveryRoute()
                    }
                }
            }
        }

        // After notes are saved, the pickup items are rebuilt from name and quantity only and the
        // node status is then updated through updateNodeDataByDriverNote, with an empty
        // completion.
        viewModel.driverNotesSavedLiveData.nonNullEventObserve(viewLifecycleOwner) {
            val fragment = getCurrentActiveTabFragment()
            val pickups = it.pickupItems.map { d ->
                NodePickupItemDisplay(
                    d.itemName,
                    d.itemQty
                )
            }
            fragment?.updatePickupItems(it.nodePosition, pickups) {
                updateNodeDataByDriverNote(it) {}
            }
        }

        // The view model asks for the notes dialog once loadDriverNotes has the data for the node
        // chosen in dispatchDriverNotes.
        viewModel.showDriverNotesDialog.nonNullEventObserve(viewLifecycleOwner) {
            driverNotesDialogShow(it)
        }

        // The upload progress dialog appears only for more than one proof; with 3 proofs it starts
        // at 3 to upload, and with 1 no dialog is shown.
        viewModel.totalProofLiveData.nonNullEventObserve(viewLifecycleOwner) { proofSize ->
            if (proofSize > 1) {
                val data = NodeSubmitLoadingDisplay(proofSize)
                //show the loading dialog immediately
                nodeSubmitLoadingDialogContract = nodeSubmitLoadingDialogShow(data)
            }
        }

        // Progress updates are dropped while no dialog was created for this submit.
        viewModel.totalProofUploadedLiveData.nonNullEventObserve(viewLifecycleOwner) { uploaded ->
            nodeSubmitLoadingDialogContract?.uploadedProof(uploaded)
        }
    }

    /**
     * Rebinds only the visible page through its adapter position, leaving the other tab untouched.
     */
    private fun refreshCurrentPage() {
        val position = binding.viewPager.currentItem
        fragmentStateAdapter.notifyItemChanged(position)
    }

    /**
     * The node status is written first, then the page is refreshed, then
     * UpdateNodeDataByDriverNoteAction applies the note data at its position and calls complete. A
     * missing group id throws before anything changes.
     */
    internal fun updateNodeDataByDriverNote(newData: DriverNotesDisplay, complete: () -> Unit) {
        val position = newData.nodePosition
        needValidateGroupId { groupId ->
            viewModel.updateNodeStatus(newData.actionStatus, groupId, newData.nodeId) {
                refreshCurrentPage()
                UpdateNodeDataByDriverNoteAction(this, newData, position, complete).invoke()
            }
        }
    }

    private fun performMarkingUnmarkedOrdersAsFailed() {
        // The check guards the case where no node emission has built the pager yet; then only the
        // toast is shown.
        if (::fragmentStateAdapter.isInitialized) {
            val size = fragmentStateAdapter.itemCount
            (0 until size).forEach { i ->
                getFragment(i)?.setUnmarkedOrdersAsFailed()
            }

            //wait a couple of ms before a reload data
            viewLifecycleOwner.lifecycleScope.launch {
                // revalidateOrders collects the orders only after this wait, so the failed marks
                // set on the pages above are in the submitted data; the coroutine ends with the
                // view lifecycle.
                delay(400)
                viewModel.revalidateOrders(getAllOrders()) //submit with fresh values
            }
        } else {
            Toast.makeText(
                requireContext(),
                "Your data contains an error, please relaunch or re-login to recover. We are sorry for the inconvenient",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Moves to the next stop for this simulation, vehicle and group; the outcome comes back
     * through goToNextStopActionLiveData.
     */
    private fun proceedNextStop() {
        needValidateGroupId { groupId ->
            viewModel.proceedNextStop(simulationId, vehicleId, groupId)
        }
    }

    /**State Result: will undergo multiple conditions**/
    private fun onOrdersViolated(orderState: NodeOrderState.OrdersHaveError) {
        val stateResult = orderState.stateResult
        var remainingOrders = ""
        // If the label or its formatting fails, remainingOrders stays empty and the dialog below
        // is built without a title.
        try {
            remainingOrders = getString(stateResult.labelResId)
                .formatParenthesisArgs(
                    stateResult.remainingOrdersToComplete
                )
        } catch (e: Exception) {
        }

        logD("showAlertViolationDialog $stateResult, remaining orders: $remainingOrders", "SWAT-CALL-VALIDATION")
        // Marking every order needs a dialog whose message bolds the words for successful and
        // failed; OK closes it and scrolls to the violating item.
        if (stateResult is NodeOrderStateResult.ErrorRequiredMarkingAllOrder) {
            val fragment = this
            val labelDescription = getString(stateResult.labelDescResId)
            val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogOrangeButtonTheme)

            if (remainingOrders.isNotEmpty()) {
                builder.setTitle(remainingOrders)
            }

            val textDataSuccessful = fragment.getString(R.string.labelsuccessfulLog)
            val textFailedData = fragment.getString(R.string.labelfailedLog)

            //bold required string
            SpannableString(labelDescription).apply {
                // For example, with a description "Mark as Successful or Failed" and the label
                // "Successful", the bold span runs from 8 to 18. If a label is not found, indexOf
                // gives -1, setSpan throws, the error is logged and the message shows without
                // bold.
                val successfulIndexOfStart = labelDescription.indexOf(textDataSuccessful)
                val successfulIndexOfEnd = successfulIndexOfStart + textDataSuccessful.length
                val indexOfFail = labelDescription.indexOf(textFailedData)
                val indexOfFailEnd = indexOfFail + textFailedData.length
                try {
                    setSpan(StyleSpan(Typeface.BOLD), successfulIndexOfStart, successfulIndexOfEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), indexOfFail, indexOfFailEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    logError(e, "SWAT-SPAN-ERROR")
                }
                builder.setMessage(this)

                builder.setPositiveButton(R.string.buttonok) { dialog, _ ->
                    dialog.dismiss()
                    performScroll(stateResult)
                }
                builder.create().show()
            }
        } else if (stateResult is NodeOrderStateResult.ErrorRequiredProofForAll) {
            // Proof errors can sit on both tabs, so every page gets the violations, unlike the
            // final else branch, which only informs the visible page.
            logD("onOrdersViolated -> ErrorRequiredProofForAll -> $stateResult", "SWAT-CALL-VALIDATION")
            (0 until fragmentStateAdapter.itemCount).forEach { index ->
                getFragment(index)?.dispatchViolations(orderState.errorInOrders) {
                    performScroll(stateResult)
                }
            }
            viewModel.disableSubmitButton(false)

            // Returns early because submit was already re-enabled above.
            return
        } else if (stateResult is NodeOrderStateResult.ErrorRequiredConfirmationWithoutProof) {
            // The driver can proceed without proof, which calls proceedNextStop, or go back and
            // scroll to the order that needs it.
            showAlertConfirmationWithoutProofDialog(stateResult)
        } else {
            logD("onOrdersViolated -> $stateResult", "SWAT-CALL-VALIDATION")
            getCurrentActiveTabFragment()?.dispatchViolations(orderState.errorInOrders) {
                performScroll(stateResult)
            }
        }
        // Reached by every branch except the proof-for-all branch, which returns after re-enabling
        // on its own.
        viewModel.disableSubmitButton(false) // making sure the button is enabled even not in the branches above.
    }

    internal var isShowingEndOfJobDialog = false //flag to prevent showing the end-of-job dialog twice
    /**
     * When allowRequest refuses, the call returns without showing a dialog; this keeps a burst of
     * identical results from stacking redelivery dialogs.
     */
    private val debounceRedeliveryDialog = Throttler(500)
    private fun showAlertConfirmationRedelivery() {
        //debounce
        if (!debounceRedeliveryDialog.allowRequest()) return
        // The first action returns to the driving screen, and the second starts the end-of-job
        // check, which can later produce GoBackToSelectDeliveryRoute.
        showAlertRedelivery({
            backToDrivingScreen(null)
        }, {
            viewModel.endOfJobChecking(vehicleId)
        })
    }

    private val debounceMissingProofConfirmationDialog = Throttler(500)
    private fun showAlertConfirmationWithoutProofDialog(stateResult: NodeOrderStateResult) {
        //debounce
        if (!debounceMissingProofConfirmationDialog.allowRequest()) return

        // The description label is formatted with the count of remaining orders, such as the
        // remaining number filling the label's parenthesis arguments.
        val title = getString(stateResult.labelResId)
        val person = getString(stateResult.labelDescResId)
        val description = person.formatParenthesisArgs(stateResult.remainingOrdersToComplete)
        showAlertOrderConfirmationWithoutProof(title, description, {
            proceedNextStop()
        }, {
            performScroll(stateResult)
        })
    }

    private fun performScroll(stateResult: NodeOrderStateResult) {
        // scrollToPosition returns the row scrolled to; the app bar is expanded when that is 0 or
        // below, which includes RecyclerView.NO_POSITION (-1), and collapsed for any later row.
        lifecycleScope.launch(Dispatchers.Main) {
            val position = getCurrentActiveTabFragment()?.scrollToPosition(true) ?: RecyclerView.NO_POSITION
            binding.appBarLayout.setExpanded(position <= 0)
        }
    }

    private fun navigateToPreferredStop(groupId: String?) {
        // A non-null group id tells the parent which stop to open; backToDrivingScreen with null
        // leaves that choice to the parent.
        backToDrivingScreen(groupId)
    }

    private fun backToDrivingScreen(groupId: String?) {
        // Submit is locked before the async cleanup so no second submit can start while the files
        // are deleted and the dialog closes.
        swatProgressBarDialog.dismiss()
        viewModel.disableSubmitButton(true)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Private images and the image cache are deleted on the IO dispatcher; only then, on
            // the main thread, is the listener told and the dialog dismissed.
            deleteAllPrivateFiles()
            launch(Dispatchers.Main) {
                listener?.onDismissedAndChanged(groupId)
                dismiss()
            }
        }
    }

    internal fun deleteAllPrivateFiles() {
        val isDeletedFiles = ImageFileUtils.deleteAllPrivateImages(requireContext())
        // Counted as cleared when clearImageCache returns a value above zero; both results are
        // only logged and never stop the dismissal.
        val isImagesCacheDeleted = ImageFileUtils.clearImageCache(requireContext()) > 0
        logD("delete all private images: $isDeletedFiles", "SWAT-PHOTO")
        logD("delete all cache images: $isImagesCacheDeleted", "SWAT-PHOTO")
    }

    /**
     * Same locking as backToDrivingScreen, but it reports onJobsDone and deletes no files.
     */
    internal fun backToSelectDeliveryRoute() {
        swatProgressBarDialog.dismiss()
        viewModel.disableSubmitButton(true)
        safeThread {
            viewLifecycleOwner.lifecycleScope.launch {
                listener?.onJobsDone()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The progress dialog is hidden inside a try block, so an error there is logged and
        // super.onDismiss still runs.
        try {
            swatProgressBarDialog.show(false)
        } catch (e: Exception) {
            logError(e, "SWAT-NODE")
        }
        super.onDismiss(dialog)
    }

    private fun showLoading() {
        binding.btnSubmit.showLoading()
        binding.flLoading.isVisible = true
    }

    private fun hideLoading() {
        binding.btnSubmit.hideLoading()
        binding.flLoading.isVisible = false
    }

    private fun setupBody(projectSettings: NodeProjectSettings, nodeParcels: List<NodeParcelWrapper>) {
        // With no parcels nothing is built, including swatTabLayoutManager. Otherwise the pages
        // come from the parcels, the tab titles are pickup at 0 and drop-offs at 1, and the badge
        // counts come from parcels 0 and 1.
        if (nodeParcels.isEmpty()) return
        fragmentStateAdapter = NodeDeliveryPointFragmentStateAdapter.Builder().setParcels(nodeParcels).setIsViewOnly(isViewOnly)
            .setViewMode(viewMode).setSettings(projectSettings).build(this);
        binding.viewPager.adapter = fragmentStateAdapter
        swatTabLayoutManager = SwatTabLayoutManager(binding.tabLayout).apply {
            attach(
                listOf(getString(R.string.labelTabPickup), getString(R.string.labelTabDropOffs)),
                binding.viewPager
            )
        }
        setBadgeCounterForTabs(nodeParcels[0].remainingOrders, nodeParcels[1].remainingOrders);
    }

    private fun setupHeader(headerDisplay: NodeHeaderDisplay) {
        // A disabled header leaves the address and time from the previous header on screen.
        headerDisplay.takeIf { it.enabled }?.let {
            binding.tvAddress.text = it.address
            binding.tvTime.text = it.scheduledTsFormatted
        }
    }

    private fun setupTabSelectedChanged(nodeContentDisplay: NodeContentDisplay) {
        // The listener keeps the display from this emission, so headers and scrolling on tab
        // change use that snapshot until the next emission builds a new manager.
        swatTabLayoutManager.addTabSelectedListener(object : SwatTabLayoutManager.OnTabClickListener {
            override fun onSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setupHeader(nodeContentDisplay.headersDisplay[it.position])
                    behaveScroll(nodeContentDisplay, it.position)
                }
            }

            override fun onUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun selectTab(isPickup: Boolean) {
        // Pickup is tab 0 and drop-offs tab 1, matching the titles attached in setupBody.
        val tabIndexToSelect = if (isPickup) 0 else 1
        selectTabIndex(tabIndexToSelect)
    }

    internal fun selectTabIndex(tabIndexToSelect: Int) {
        swatTabLayoutManager.selectTab(tabIndexToSelect)
    }

    private fun setBadgeCounterForTabs(tab1Counter: Int, tab2Counter: Int) { //pickup, drop-offs remaining
        // The tab indexes here are fixed: the pickup count goes on tab 0 and the drop-off count on
        // tab 1.
        swatTabLayoutManager.setTabCounter(0, tab1Counter)
        swatTabLayoutManager.setTabCounter(1, tab2Counter)
    }

    /**
     * Finds a page by the tag "f" plus position, which is how ViewPager2's FragmentStateAdapter
     * tags pages when their item ids equal positions; a page not created yet returns null.
     */
    private fun getFragment(position: Int): NodeObjectDeliveryPointFragment? =
        childFragmentManager.findFragmentByTag("f$position") as? NodeObjectDeliveryPointFragment

    /**
     * Uses the pager's current item, so the answer changes as soon as the driver swipes.
     */
    internal fun getCurrentActiveTabFragment(): NodeObjectDeliveryPointFragment? = getFragment(currentActiveTabId())

    /**
     * The property form of getCurrentActiveTabFragment() that the extension files use.
     */
    internal val currentActiveTabFragment: NodeObjectDeliveryPointFragment?
        @JvmName("currentActiveTabFragment") get() = getCurrentActiveTabFragment()

    private fun behaveScroll(nodeContentDisplay: NodeContentDisplay, currentAtIndex: Int) {
        // The header's enabled flag is passed to scrollToPosition, and the returned row decides
        // the app bar state in the same way as performScroll.
        val headerDisplay = nodeContentDisplay.headersDisplay[currentAtIndex]
        val firstNonPickUpDeliveryItemId = getCurrentActiveTabFragment()?.scrollToPosition(headerDisplay.enabled) ?: RecyclerView.NO_POSITION
        //scroll given the inner item
        //expand the appbar....
        binding.appBarLayout.setExpanded(firstNonPickUpDeliveryItemId <= 0) //we expect expanding the appbar
    }

    override fun onChipFailedClicked(adapter: NodeDeliveryPointAdapter, item: NodeDeliveryDisplay, position: Int) {
        // The failure dialog opens only after the reason list for this node type is loaded, and a
        // chosen reason is saved through updateNodeAsFailed.
        viewModel.getReasonConfig(item.type) {
            showFailedDialogOptions(item, it) { display ->
                updateNodeAsFailed(display, adapter, position)
            }
        }
    }

    override fun onChipSuccessClicked(adapter: NodeDeliveryPointAdapter, item: NodeDeliveryDisplay, position: Int) {
        // Stored before the update so later camera or notes actions act on this node.
        selectedNodeDeliveryDisplay = item
        updateNodeDataSuccessWithoutDriverNotes(position, item)
    }

    override fun onChipEditStatusClicked(adapter: NodeDeliveryPointAdapter, item: NodeDeliveryDisplay, position: Int) {
        // Editing opens the marking dialog, whose listener routes choices back into this fragment.
        showNodeMarkingDialog(adapter, item, position)
    }

    /**
     * Each photo strip gets its own listener bound to the node, this fragment and the row
     * position.
     */
    override fun photoClickListener(adapter: NodeDeliveryPointAdapter, item: NodeDeliveryDisplay, position: Int): NodePhotoPODAdapter.OnImageClickListener =
        PhotoClickListener(item, this, position)

    /* watermark the signature and save it as the proof of the node */
    internal fun saveAndDisplaySignatureProof(item: NodeDeliveryDisplay, signature: SignatureDisplay, position: Int) {
        // Without a bitmap nothing is saved; without a signee name the sender placeholder string
        // is stamped instead.
        val signatureBitmap = signature.signatureBitmap ?: return
        val signee = signature.signee ?: getString(R.string.deliveryplaceholderSenderName)
        val bitmap = imageUtils.addWaterMark(signatureBitmap, signee)
        viewLifecycleOwner.lifecycleScope.launch {
            // This calls the overload that takes a bitmap, inside a coroutine that ends with the
            // view lifecycle.
            saveAndDisplaySignatureProof(item, bitmap, position, signature)
        }
    }


    override fun onViewContactClicked(adapter: NodeDeliveryPointAdapter, item: NodeDeliveryDisplay, position: Int) {
        showContactDialog(item)
    }

    override fun onDriverNotesShow(
        adapter: NodeDeliveryPointAdapter,
        item: ItemNodeDeliveryAdapter,
        position: Int,
        driverNotesType: DriverNotesType
    ) {
        // The notes open for the status shown on the row, taken from the wrapper's action status
        // rather than from the raw display.
        dispatchDriverNotes(item.raw, item.actionStatus, position)
    }

    internal fun dispatchDriverNotes(
        display: NodeDeliveryDisplay,
        forActionStatus: NodeActionStatus,
        position: Int
    ) {
        // When the requested status differs, a copy carries the new status. For example, a Failed
        // node opened for Success gets a null failed reason, while one opened for another
        // non-success status keeps its reason.
        val custom = if (forActionStatus != display.actionStatus) {
            display.copy(
                actionStatus = forActionStatus, failedReason = display.failedReason.takeUnless { forActionStatus.isSuccess() }
            )
        } else {
            display
        }

        selectedNodeDeliveryDisplay = custom
        viewModel.loadDriverNotes(custom, position)
    }

    override fun onSaved(newData: DriverNotesDisplay) {
        // Saving goes through the view model, whose answer arrives on driverNotesSavedLiveData in
        // observe().
        viewModel.saveNotes(newData)
    }

    private fun showContactDialog(item: NodeDeliveryDisplay) {
        // A node with null contacts opens no dialog; call and SMS both use the chosen contact's
        // phone number.
        item.contacts?.let { contacts ->
            NodeContactDetailsDialog.show(
                parentFragmentManager,
                contacts,
                object : NodeContactDetailsDialog.OnContactDialogListener {
                    override fun onClickCall(item: ContactAdapterDisplay) {
                        openCallDial(item.phoneNumber)
                    }

                    override fun onClickSms(item: ContactAdapterDisplay) {
                        openSms(item.phoneNumber)
                    }
                }
            )
        }
    }

    private fun showNodeMarkingDialog(
        adapter: NodeDeliveryPointAdapter,
        item: NodeDeliveryDisplay,
        position: Int
    ) {
        // The marking dialog opens only once the view model answers the reason-config request for
        // this node type.
        viewModel.getReasonConfig(item.type) {
            NodeStatusMakerDialog.show(
                parentFragmentManager,
                viewMode,
                item,
                NodeMarkingDialogListener(this, adapter, position, item)
            )
        }
    }

    internal fun clearStatus(
        result: NodeDeliveryDisplay,
        adapter: NodeDeliveryPointAdapter,
        position: Int
    ) {
        // Every status of the node is cleared first; the failed-reason update then runs with the
        // given display.
        needValidateGroupId { groupId ->
            viewModel.clearAllNodeStatus(result.nodeId, groupId) {
                updateNodeAsFailed(result, adapter, position)
            }
        }
    }


    internal fun updateNodeAsFailed(
        result: NodeDeliveryDisplay,
        adapter: NodeDeliveryPointAdapter,
        position: Int
    ) {
        // The action object gets the adapter, display and row, so the view model's result can
        // update that row.
        viewModel.updateFailedReason(result.failedReason, result.nodeId, UpdateNodeAsFailedAction(adapter, result, position))
    }


    private fun showFailedDialogOptions(
        givenNodeDisplay: NodeDeliveryDisplay,
        reasonByConfigs: List<String>,
        callback: (NodeDeliveryDisplay) -> Unit
    ) {
        // The dialog gets the node's current failed reason as its preselected value, and the
        // chosen display comes back through the callback.
        NodeStatusFailedDialog.show(
            parentFragmentManager,
            viewMode,
            NodeFailedReasonDialogDisplay(
                givenNodeDisplay.recipientName,
                givenNodeDisplay.type,
                reasonByConfigs,
                givenNodeDisplay.failedReason
            ), //do not change from the original display
            FailedDialogOptionsListener(givenNodeDisplay, callback)
        )
    }

    internal fun updateNodeDataSuccessWithoutDriverNotes(position: Int, current: NodeDeliveryDisplay) {
        // The status is written through the view model first; only its callback refreshes the page
        // and applies the success action to the row.
        needValidateGroupId { groupId ->
            viewModel.updateNodeStatus(NodeActionStatus.Success, groupId, current.nodeId) {
                refreshCurrentPage()
                UpdateNodeDataSuccessAction(current, this, position).invoke()
            }
        }
    }

    internal fun submitAndValidate() {
        // The group id is only checked here, but a missing one throws before validation starts;
        // the answer arrives on orderState.
        needValidateGroupId { _ ->
            viewModel.validateOrders(getAllOrders())
        }
    }

    private fun getAllOrders(): NodeOrdersWrapper {
        // Unlike needValidateGroupId, a missing group id throws IllegalStateException here.
        val groupId = argNodeGroupId ?: throw IllegalStateException("group id cannot be null here. Please check again!")
        val wrapper = NodeOrdersWrapper(
            groupId,
            vehicleId,
            currentActiveTabId(),
            isCurrentNodePointOnly
        )
        // A page that has not been created gives an empty list, so the wrapper always has both
        // lists set.
        wrapper.pickupOrders = getFragment(0)?.getOrders() ?: emptyList()
        wrapper.dropOffOrders = getFragment(1)?.getOrders() ?: emptyList()
        return wrapper
    }

    /**
     * The same index is stored in the wrapper, so validation knows which tab the driver was on.
     */
    internal fun currentActiveTabId() = binding.viewPager.currentItem

    /**
     * Registered during construction, as activity-result launchers must be. Only result code 99 is
     * handled; any other code, including a cancel, saves nothing.
     */
    private val launcherCaptureImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val intent = result.data
        if (resultCode == 99) {
            val nodeResultParcel = if (intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("node_parcel", NodePhotoParcel::class.java)
                } else {
                    intent.getParcelableExtra("node_parcel")
                }
            } else {
                null
            }

            // The saved proof keeps the image paths and the node position, and the view model then
            // emits proofLiveData to add it to the visible page.
            val proof = PhotoProof(nodeResultParcel!!.imagePaths, nodeResultParcel.nodePosition)
            viewModel.savePhotoProofs(nodeResultParcel.nodeId, proof)
        }
    }

    private fun navigateToCapturePhoto(
        nodeId: Int,
        imagePaths: List<String>?,
        recipient: String,
        sectionPosition: Int,
        externalId: String,
        nodeType: NodeType,
        actionStatus: NodeActionStatus
    ) {
        // The capture activity is found by class name at run time; if that class is absent,
        // Class.forName throws ClassNotFoundException.
        val capturePhotoClazz = getPhotoClazz("capture_photo.CapturePhotoActivity")
        val intent = Intent(requireContext(), capturePhotoClazz)
        val parcel = NodePhotoParcel(
            nodeId,
            recipient,
            imagePaths.orEmpty(),
            sectionPosition,
            externalId,
            nodeType,
            actionStatus
        )
        intent.putExtras(bundleOf("node_parcel" to parcel))
        launcherCaptureImage.launch(intent)
    }

    internal fun navigateToImagePreview(parcel: ProofParcel) {
        ImagePreviewActivity.start(requireContext(), parcel)
    }

    private fun getPhotoClazz(name: String): Class<*> {
        // The short name given is appended to a fixed photo package, so
        // "capture_photo.CapturePhotoActivity" resolves under that package.
        return Class.forName("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.$name")
    }

    internal fun showRemovePODDialog(nodeId: Int, recipientName: String, photo: Photo, position: Int) {
        requireContext().showRemovePODDialog(nodeId, recipientName) {
            // On confirmation the proofs of that type at the given row are read from the visible
            // page; if there is no page or no proofs, nothing is removed.
            getCurrentActiveTabFragment()?.getCurrentProofs(position, photo.proofType)?.let {
                viewModel.removePhotoProof(nodeId, it, photo)
            }
        }
    }

    /**
     * Read once from the arguments; null when createBundle was called without a group id.
     */
    internal val argNodeGroupId by lazy { requireArguments().getString("group_id") }
    internal fun needValidateGroupId(block: (String) -> Unit) {
        // Runs the block at once with the id, or throws before it when the id is missing.
        val groupId = argNodeGroupId ?: throw NullPointerException("nodeGroupId cannot be null here, please check the flow again.")
        block(groupId)
    }

    private fun enableNavigateButton(): Boolean {
        // Navigation needs all four: PREVIEW mode, enabled access, a stop that is not point-only,
        // and the next-stop config.
        return viewMode == ViewMode.PREVIEW && viewAccess == NavigateAccess.ENABLED_ACCESS && !isCurrentNodePointOnly && isChangeNextStopEnabled
    }

    private fun enableTransferOrder(): Boolean {
        // Order transfer needs DEFAULT mode, a stop that is not point-only, and handover enabled
        // in the configs.
        return viewMode == ViewMode.DEFAULT && !isCurrentNodePointOnly && isHandoverOrderEnabled
    }

    private fun showOptionButtons(isEnabled: Boolean) {
        // When disabled, the menu press does nothing at all.
        if (isEnabled) {
            val binding = PopupOrderListLogisticBinding.inflate(layoutInflater)
            // The balloon is tied to the view lifecycle, so it is removed with the view; its width
            // is fixed at 242 by equal minimum and maximum.
            val balloon = Balloon.Builder(requireContext())
                .setLayout(binding.root)
                .setIsVisibleArrow(false)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setCornerRadius(16F)
                .setLifecycleOwner(viewLifecycleOwner)
                .setElevation(4)
                .setMarginBottom(16)
                .setMarginRight(16)
                .setMinWidth(242)
                .setMaxWidth(242)
                .build()
            binding.tvTrfOrders.apply {
                // Its own 500 throttle, so a double tap opens the handover and dismisses the
                // balloon only once.
                val listener = SingleClickListener(500)
                this.setOnClickListener(listener)
                listener.consume(LogisticOptionClickListener(balloon, this@NodeDeliveryPointContainerFragment))
            }
            // Clearing the reference on dismiss means optionsMenuBalloon only points at a balloon
            // that is on screen.
            balloon.setOnBalloonDismissListener {
                optionsMenuBalloon = null
            }

            optionsMenuBalloon = balloon
            optionsMenuBalloon?.showAlignBottom(this@NodeDeliveryPointContainerFragment.binding.btnMenu)
        }
    }

    override fun onTransferCompleted() {
        // A completed handover is reported to the view model for this vehicle.
        viewModel.onHandoverSenderTransferCompleted(vehicleId)
    }


    override fun onDestroyView() {
        // The progress dialog holds the context, so it is closed here, and the upload dialog
        // reference is dropped with the view.
        swatProgressBarDialog.dismiss()
        nodeSubmitLoadingDialogContract = null
        super.onDestroyView()
    }

    override fun dismissDialog(delay: Long) {
        // Runs only while the fragment is added and neither removing nor detached; otherwise the
        // request is ignored.
        activity?.takeIf {
            !isRemoving && !isDetached && isAdded
        }?.let {
            // The wait runs on the view lifecycle scope, so destroying the view first cancels the
            // dismiss.
            viewLifecycleOwner.lifecycleScope.launch {
                kotlinx.coroutines.delay(delay)
                dismiss()
            }
        }
    }

    /**
     * The parent fragment implements this to learn how the dialog closed: with a stop to open,
     * null for the default, or finished jobs.
     */
    interface OnNodeDeliveryDialogDismissListener {
        fun onDismissedAndChanged(assignedGroupId: String?)
        /**
         * The empty default lets a parent implement only onDismissedAndChanged.
         */
        fun onJobsDone() {
        }
    }
}
