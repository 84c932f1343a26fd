/*
 * Drives the delivery-stop order list screen: each public method starts a coroutine that calls
 * NodeDeliveryUseCase, NodeValidatorUseCase or ProjectRepository, then publishes the result as an
 * Event on one of many LiveData streams the UI observes. Most jobs run on the IO dispatcher with a
 * shared exception handler, so results are posted with postValue and any uncaught throwable
 * surfaces on exceptionLiveData. Stop completion flows through validateOrders or revalidateOrders
 * into orderState, then proceedNextStop or endOfJobChecking into goToNextStopActionLiveData. Some
 * methods take plain callbacks instead, which are switched back to the main thread before being
 * invoked.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeContentDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeDisplayUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrdersWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeTabHeaderSimpleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeValidatorUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NavigateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isPlaceHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the three dependencies; useCase is internal rather than private, so other code in
 * the module can reach it directly.
 */
@HiltViewModel
class NodeDeliveryViewModel @Inject constructor(
    internal val useCase: NodeDeliveryUseCase,
    private val projectRepository: ProjectRepository,
    private val validatorUseCase: NodeValidatorUseCase
) : BaseViewModel() {

    companion object {
        private const val TAG = "NodeDeliveryViewModel"
    }

    // Errors thrown inside the background jobs are forwarded to the UI
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            _exceptionLiveData.postValue(Event(throwable))
        }

    /**
     * Jobs launched with this context run off the main thread, and a throw inside them (including
     * the IllegalStateException from the status updates) reaches exceptionLiveData instead of
     * crashing.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.IO + coroutineExceptionHandler

    /**
     * Emitted by loadOrders and loadOrdersWithDisplayCollection only when the use case returns a
     * non-null display.
     */
    private val _nodeLiveData = MutableLiveData<Event<NodeContentDisplay>>()
    internal val nodeLiveData: LiveData<Event<NodeContentDisplay>> = _nodeLiveData.asLiveData()

    private val _nodeHeaderUpdateLiveData =
        MutableLiveData<Event<NodeTabHeaderSimpleDisplay>>()
    internal val nodeHeaderUpdateLiveData: LiveData<Event<NodeTabHeaderSimpleDisplay>> =
        _nodeHeaderUpdateLiveData.asLiveData()

    /**
     * Shared outcome stream fed by loadOrdersWithDisplayCollection, validateOrders,
     * proceedNextStop and endOfJobChecking, so observers must handle every NodeOrderStateResult
     * variant from any of these callers.
     */
    internal val _goToNextStopActionLiveData =
        MutableLiveData<Event<NodeOrderStateResult>>()
    internal val goToNextStopActionLiveData: LiveData<Event<NodeOrderStateResult>> =
        _goToNextStopActionLiveData.asLiveData()

    /**
     * Written only by validate, always on the main thread via value, so observers see it
     * synchronously with the assignment.
     */
    internal val _orderState = MutableLiveData<Event<NodeOrderState>>()
    val orderState: LiveData<Event<NodeOrderState>> = _orderState.asLiveData()

    private val _proofLiveData = MutableLiveData<Event<Proof>>()
    val proofLiveData: LiveData<Event<Proof>> = _proofLiveData.asLiveData()

    internal val _nodePhotoProofRemoved = MutableLiveData<Event<Pair<Int, Photo>>>()
    val nodePhotoProofRemoved: LiveData<Event<Pair<Int, Photo>>> =
        _nodePhotoProofRemoved.asLiveData()

    internal val _exceptionLiveData = MutableLiveData<Event<Throwable>>()
    val exceptionLiveData = _exceptionLiveData.asLiveData()

    /**
     * Seeded with Event(false) so an observer attaching before any load sees a not-loading state.
     */
    private val _loadingLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>(Event(false))
    val loadingLiveData: LiveData<Event<Boolean>> = _loadingLiveData.asLiveData()

    private val _disableSubmitButtonLiveData = MutableLiveData<Event<Boolean>>()
    val disableSubmitButtonLiveData: LiveData<Event<Boolean>> =
        _disableSubmitButtonLiveData.asLiveData()

    private val _navigateLiveData = MutableLiveData<Event<NavigateResult>>()
    val navigateLiveData: LiveData<Event<NavigateResult>> = _navigateLiveData.asLiveData()

    internal val _driverNotesSavedLiveData =
        MutableLiveData<Event<DriverNotesDisplay>>()
    val driverNotesSavedLiveData: LiveData<Event<DriverNotesDisplay>> =
        _driverNotesSavedLiveData.asLiveData()

    private val _showDriverNotesDialog =
        MutableLiveData<Event<DriverNotesDisplay>>()
    val showDriverNotesDialog: LiveData<Event<DriverNotesDisplay>> =
        _showDriverNotesDialog.asLiveData()

    private val _methodViaLiveData =
        MutableLiveData<Event<List<String>>>()
    val methodViaLiveData: LiveData<Event<List<String>>> = _methodViaLiveData.asLiveData()

    private val _failedReasonLiveData =
        MutableLiveData<Event<String>>()
    val failedReasonLiveData: LiveData<Event<String>> = _failedReasonLiveData.asLiveData()

    private val _totalProofLiveData = MutableLiveData<Event<Int>>()
    val totalProofLiveData: LiveData<Event<Int>> = _totalProofLiveData.asLiveData()

    private val _totalProofUploadedLiveData = MutableLiveData<Event<Int>>()
    val totalProofUploadedLiveData: LiveData<Event<Int>> =
        _totalProofUploadedLiveData.asLiveData()


    /**
     * The callback receives the order-handover flag first and the change-next-stop flag second;
     * each is false when the repository has no logistic settings.
     */
    fun getDeliveryConfigs(result: (Boolean, Boolean) -> Unit) {
        viewModelScope.launchCatchException {
            result(isOrderHandOverEnabled(), isChangeNextStopEnabled())
        }
    }

    /**
     * A null display from the use case posts nothing, leaving the previous list on screen.
     */
    fun loadOrders(vehicleId: Int, preferredGroupId: String?) {
        viewModelScope.launch(context = coroutineContext) {
            val nodeDisplay = useCase.loadOrders(vehicleId, preferredGroupId)
            if (nodeDisplay != null) _nodeLiveData.postValue(Event(nodeDisplay))
        }
    }

    /**
     * Unlike loadOrders, a null display here is treated as no stops left and reported as
     * successAll on the next-stop stream.
     */
    fun loadOrdersWithDisplayCollection(displays: List<NodeDeliveryDisplay>) {
        viewModelScope.launch(context = coroutineContext) {
            val nodeDisplay = useCase.loadOrdersWithDisplayCollection(displays)
            if (nodeDisplay != null) {
                _nodeLiveData.postValue(Event(nodeDisplay))
            } else {
                _goToNextStopActionLiveData.postValue(Event(NodeOrderStateResult.successAll()))
            }
        }
    }

    /**
     * Persists the status first; only on success is the group header rebuilt and the callback run
     * on Main. On failure the thrown exception goes through the handler to exceptionLiveData and
     * the callback is never invoked.
     */
    fun updateNodeStatus(
        nodeActionStatus: NodeActionStatus,
        groupId: String,
        nodeId: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch(context = coroutineContext) {
            val isPersisted = useCase.updateNodeStatusLocally(nodeActionStatus, nodeId)
            if (isPersisted) {
                val headerDisplay = useCase.updateHeader(groupId)
                _nodeHeaderUpdateLiveData.postValue(Event(headerDisplay))
                launch(Dispatchers.Main) { callback() }
            } else {
                throw IllegalStateException("cannot change the order status, please try again.")
            }
        }
    }

    /**
     * Same path as updateNodeStatus but always writes NodeActionStatus.None, resetting the node.
     */
    fun clearAllNodeStatus(nodeId: Int, groupId: String, quickCallback: () -> Unit) {
        viewModelScope.launch(context = coroutineContext) {
            val isPersisted = useCase.updateNodeStatusLocally(NodeActionStatus.None, nodeId)
            if (isPersisted) {
                val headerDisplay = useCase.updateHeader(groupId)
                _nodeHeaderUpdateLiveData.postValue(Event(headerDisplay))
                launch(Dispatchers.Main) { quickCallback() }
            } else {
                throw IllegalStateException("cannot change the order status, please try again.")
            }
        }
    }

    /**
     * The callback runs after the write regardless of its outcome, since the use case result is
     * not checked; it defaults to a no-op.
     */
    fun updateFailedReason(
        failedReason: String?,
        nodeId: Int,
        callback: () -> Unit = {}
    ) {
        viewModelScope.launch(context = coroutineContext) {
            useCase.updateNodeFailedReasonLocally(failedReason, nodeId)
            launch(Dispatchers.Main) { callback() }
        }
    }

    fun savePhotoProofs(nodeId: Int, proof: Proof) {
        // require runs on the caller's thread before any coroutine starts, so a placeholder type
        // throws IllegalArgumentException straight to the caller, not to exceptionLiveData.
        require(!proof.type().isPlaceHolder) { "this proof-type: ${proof.type()} is not allowed" }
        // A proof with no files returns without launching a job or emitting anything.
        if (proof.data().isEmpty()) return
        viewModelScope.launch(context = coroutineContext) {
            val isPersisted = useCase.updatePhotoProofsLocally(nodeId, proof.data())
            // The whole proof is echoed back only when the use case reports it stored.
            if (isPersisted) _proofLiveData.postValue(Event(proof))
        }

    }

    fun saveSignatureProof(nodeId: Int, proof: Proof, signee: String) {
        require(!proof.type().isPlaceHolder) { "this proof-type: ${proof.type()} is not allowed" }
        if (proof.data().isEmpty()) return
        viewModelScope.launch(context = coroutineContext) {
            // Only the first file of the proof is saved together with the signee; no LiveData is
            // emitted afterwards.
            val imageFile = proof.data().firstOrNull() ?: ""
            useCase.updateSignatureProofWithSigneeLocally(nodeId, imageFile, signee)
        }
    }

    fun saveNotes(notes: DriverNotesDisplay) {
        viewModelScope.launch(context = coroutineContext) {
            useCase.saveDriverNotes(notes)
            // Posted only after saveDriverNotes returns, so a throwing save shows nothing here and
            // reports through exceptionLiveData instead.
            _driverNotesSavedLiveData.postValue(Event(notes))
        }
    }

    fun loadDriverNotes(display: NodeDeliveryDisplay, nodePosition: Int) {
        viewModelScope.launch(context = coroutineContext) {
            // The dialog display combines the project's allowChangeOrderLoad setting with the
            // locally stored pickup items for this node and its list position.
            val allow: Boolean = useCase.getNodeProjectSettings().allowChangeOrderLoad
            val pickupItems = useCase.getPickupItemsLocal(display.nodeId)
            val noteDisplay =
                NodeDisplayUtils.getDriverNoteDisplay(display, nodePosition, allow, pickupItems)
            _showDriverNotesDialog.postValue(Event(noteDisplay))
        }
    }

    fun removePhotoProof(nodeId: Int, currentProof: Proof, toRemove: Photo) {
        viewModelScope.launch(context = coroutineContext) {
            val isRemoved = useCase.removePhotoProofLocally(nodeId, currentProof, toRemove)
            // Emits (card position, photo) only when the use case reports a removal, so a failed
            // remove changes nothing on screen.
            if (isRemoved) _nodePhotoProofRemoved.postValue(Event(Pair(currentProof.parentPosition(), toRemove)))
        }
    }

    fun getReasonConfig(nodeType: NodeType, result: (List<String>) -> Unit) {
        viewModelScope.launch(context = coroutineContext) {
            val reasons = useCase.getReasonConfig(nodeType)
            // withContext suspends the job until the callback finishes on Main, so the callback
            // must not block.
            withContext(Dispatchers.Main) { result(reasons) }
        }
    }

    fun validateOrders(wrapper: NodeOrdersWrapper) {
        // The submit button is disabled synchronously before work starts, so a second tap cannot
        // launch a parallel validation.
        disableSubmitButton(true)
        viewModelScope.launch(context = coroutineContext) {
            val settings = useCase.getNodeProjectSettings()
            // Point-only stops skip validation entirely and publish the auto-mark result as the
            // next-stop outcome.
            if (wrapper.isCurrentlyPointOnly) {
                val result = useCase.autoMarkPoint(wrapper.groupId)
                _goToNextStopActionLiveData.postValue(Event(result))
            } else if (settings.requiredMarkAllOrder) {
                validate(wrapper, settings)
            } else {
                // Otherwise all orders are auto-marked first; only a NothingError result proceeds
                // to validation, and any other result goes straight to the next-stop stream.
                val pre = useCase.autoMarkAllOrders(wrapper.groupId)
                "Pre validation result: $pre".logD("SWAT-CALL-VALIDATION")
                launch(Dispatchers.Main) {
                    if (pre is NodeOrderStateResult.NothingError) {
                        validate(wrapper, settings)
                    } else {
                        // This block runs on Main, so value is set directly instead of posted.
                        _goToNextStopActionLiveData.value = Event(pre)
                    }
                }
            }
        }
    }

    /**
     * Skips auto-marking and does not touch the submit button; it only re-runs the validator with
     * fresh settings.
     */
    fun revalidateOrders(wrapper: NodeOrdersWrapper) {
        viewModelScope.launch(context = coroutineContext) {
            val settings = useCase.getNodeProjectSettings()
            validate(wrapper, settings)
        }
    }

    /**
     * The validator runs on whatever dispatcher the caller uses, and only the LiveData write is
     * moved to Main, because setting value from a background thread throws.
     */
    internal suspend fun validate(wrapper: NodeOrdersWrapper, settings: NodeProjectSettings) {
        val result = validatorUseCase.validateOrders(wrapper, settings)
        withContext(Dispatchers.Main) {
            _orderState.value = Event(result)
        }
    }

    fun proceedNextStop(simulationId: Int, vehicleId: Int, groupId: String) {
        disableSubmitButton(true)
        viewModelScope.launch(context = coroutineContext) {
            // The two method references let the use case report proof totals and upload progress
            // while it works; they post, so calling them from IO is allowed.
            val result = useCase.proceedNextStop(
                groupId,
                vehicleId,
                simulationId,
                ::setTotalProof,
                ::setTotalUploadedProof
            )
            "proceedNextStop result: $result".logD("SWAT-LOG-VALIDATE")
            _goToNextStopActionLiveData.postValue(Event(result))
        }
    }

    fun endOfJobChecking(vehicleId: Int) {
        // Loading is shown before the job and cleared once the use case returns, just before the
        // result is published.
        loading(true)
        viewModelScope.launch(context = coroutineContext) {
            val result = useCase.preferEndJobIfPossible(vehicleId)
            loading(false)
            _goToNextStopActionLiveData.postValue(Event(result))
        }
    }

    fun navigateToNodeGroup(vehicleId: Int, groupId: String) {
        loading(true)
        viewModelScope.launch(context = coroutineContext) {
            val restricted = useCase.restrictToNavigate(vehicleId, groupId)
            // A restricted group maps to Invalid, anything else to Proceed; both are published on
            // navigateLiveData.
            val result = if (restricted) NavigateResult.Invalid else NavigateResult.Proceed
            loading(false)
            _navigateLiveData.postValue(Event(result))
        }
    }

    private fun loading(isLoading: Boolean) {
        // postValue lets this be called from both the main thread and the IO jobs.
        _loadingLiveData.postValue(Event(isLoading))
    }

    fun disableSubmitButton(disable: Boolean) {
        _disableSubmitButtonLiveData.postValue(Event(disable))
    }

    fun loadMethodVia(nodeType: NodeType) {
        // Launched without the shared context, so it runs on viewModelScope's main dispatcher and
        // a throw here is not forwarded to exceptionLiveData.
        viewModelScope.launch {
            val methodViaConfig = useCase.loadMethodViaList(nodeType)
            _methodViaLiveData.postValue(Event(methodViaConfig))
        }
    }

    fun setFailedReason(reason: String) {
        // Only re-emits the given reason to observers; nothing is persisted.
        viewModelScope.launch {
            _failedReasonLiveData.postValue(Event(reason))
        }

    }

    fun sendVehicleArrivalSignal(vehicleId: Int, groupId: String) {
        // Fire-and-forget: no result is published, and errors reach only exceptionLiveData.
        viewModelScope.launch(context = coroutineContext) {
            useCase.sendVehicleArrivalSignal(vehicleId, groupId)
        }
    }

    fun onHandoverSenderTransferCompleted(vehicleId: Int) {
        // A finished handover transfer reuses the end-of-job check, so its outcome appears on
        // goToNextStopActionLiveData.
        endOfJobChecking(vehicleId)
    }

    internal suspend fun isOrderHandOverEnabled(): Boolean {
        // Missing logistic settings count as handover disabled.
        return projectRepository.getLogisticSettings()?.orderHandover ?: false
    }

    internal suspend fun isChangeNextStopEnabled(): Boolean {
        return projectRepository.getLogisticSettings()?.allowDriverChangeNextStop ?: false
    }

    fun navigateToDriving(vehicleId: Int, groupId: String) {
        viewModelScope.launch(context = coroutineContext) {
            // NewDriving is emitted only when the reorder reports a changed position; otherwise
            // nothing is posted and the screen stays put.
            val changePosition = useCase.reorderNextOrderSequence(vehicleId, groupId)
            if (changePosition) {
                _navigateLiveData.postValue(Event(NavigateResult.NewDriving))
            }
        }
    }

    internal fun setTotalProof(total: Int) {
        _totalProofLiveData.postValue(Event(total))
    }

    internal fun setTotalUploadedProof(total: Int) {
        _totalProofUploadedLiveData.postValue(Event(total))
    }

}
