/*
 * Drives a driver-to-driver handover from both sides and exposes each step as one-shot LiveData
 * events. On the sending side, generateCode obtains a token operation, runs it through the use
 * case and posts sending state 2. It then polls the handover state until the receiver commits,
 * posting state 3 and finally 4. On the receiving side, startAcceptHandover checks a token, posts
 * receiving state 2 and polls until commit to post state 3. Both polls share handoverCheckJob, so
 * starting either one cancels the other. Errors from the launched coroutines go through a single
 * handler into exceptionLiveData.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant.HandoverProcessState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model.HandoverResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model.HandoverTokenOperation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase.HandoverUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class HandoverViewModel @Inject constructor(
    private val useCase: HandoverUseCase
) : ViewModel() {
    /**
     * Each job field holds at most one running coroutine of its kind; every start cancels the
     * previous one first, so repeated taps never leave two pollers or generators running.
     */
    private var generateCodeJob: Job? = null
    private var handoverCheckJob: Job? = null

    /**
     * Receives exceptions not caught inside coroutines launched with it, such as the
     * IllegalStateException for a missing handoverId. It logs them and turns them into events,
     * which keeps the app from crashing.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                logError(exception, TAG)
                _exceptionLiveData.postValue(Event(exception))
            }
        }
    /**
     * The pollers and the accept and count calls run on the IO dispatcher, which is why every
     * LiveData update in this class uses postValue rather than setValue.
     */
    private val coroutineContext = Dispatchers.IO + coroutineExceptionHandler

    /**
     * Sender screen state: 2 means a code exists, 3 means the receiver accepted or committed, and
     * 4 means the handover is finished.
     */
    private val _currentSendingResult = MutableLiveData<Event<HandoverResult>>()
    val currentSendingResult: LiveData<Event<HandoverResult>> =
        _currentSendingResult.asLiveData()

    /**
     * Receiver screen state: 2 means the token was accepted, and 3 means the sender side was
     * committed.
     */
    private val _currentReceivingResult = MutableLiveData<Event<HandoverResult>>()
    val currentReceivingResult: LiveData<Event<HandoverResult>> =
        _currentReceivingResult.asLiveData()

    private val _handoverNodesLiveData = MutableLiveData<Event<Int>>()
    val handoverNodesLiveData: LiveData<Event<Int>> =
        _handoverNodesLiveData.asLiveData()

    private val _exceptionLiveData = MutableLiveData<Event<Throwable>>()
    val exceptionLiveData: LiveData<Event<Throwable>> =
        _exceptionLiveData.asLiveData()

    private val _loadingButtonLiveData = MutableLiveData<Event<Boolean>>()
    val loadingButtonLiveData: LiveData<Event<Boolean>> =
        _loadingButtonLiveData.asLiveData()

    /**
     * Set to false when the accept response has no handoverId, which the code treats as a wrong
     * token.
     */
    private val _isCorrectTokenLiveData = MutableLiveData<Event<Boolean>>()
    val isCorrectTokenLiveData: LiveData<Event<Boolean>> =
        _isCorrectTokenLiveData.asLiveData()

    fun setButtonLoading(show: Boolean) {
        _loadingButtonLiveData.postValue(Event(show))
    }

    private fun setIsCorrectToken(value: Boolean) {
        _isCorrectTokenLiveData.postValue(Event(value))
    }

    /**
     * Only state 2 carries the handover data as Success. For example, 3 and 4 become Others and
     * drop handoverData.
     */
    fun setSendingState(selectedState: Int, handoverData: DriverAction?) {

        val handoverResult = if (selectedState == 2) {
            HandoverResult.Success(selectedState, handoverData)
        } else {
            HandoverResult.Others(selectedState)
        }

        _currentSendingResult.postValue(Event(handoverResult))
    }

    /**
     * States 2 and 3 both carry the data as Success; any other number becomes Others.
     */
    fun setReceivingState(selectedState: Int, handoverData: DriverAction?) {

        val handoverResult =
            when (selectedState) {

                2 -> {
                    HandoverResult.Success(selectedState, handoverData)
                }

                3 -> {
                    HandoverResult.Success(selectedState, handoverData)
                }

                else -> {
                    HandoverResult.Others(selectedState)
                }
            }

        _currentReceivingResult.postValue(Event(handoverResult))
    }

    /**
     * With null handoverData a new handover is requested; with existing data that has a
     * handoverId, the token is refreshed for it.
     */
    fun generateCode(vehicleId: Int, handoverData: DriverAction?) {
        disposeGenerateCodeJob()

        // Launched without a dispatcher, so this runs on the viewModelScope default, with only the
        // exception handler added.
        generateCodeJob = viewModelScope.launch(coroutineExceptionHandler) {
            try {
                logD("init generateCode", TAG)

                setButtonLoading(true)

                val operation = useCase.fetchHandoverData(
                    "bookinghandover",
                    vehicleId
                )
                // The operation passed on below is the one from fetchHandoverData. This call still
                // throws IllegalArgumentException when handoverData is non-null but lacks a
                // handoverId, which ends the job before anything is posted.
                createHandoverOperation(vehicleId, handoverData)
                val newData = executeHandoverOperation(handoverData, operation)
                // Polling starts only after state 2 is posted, so the sender sees the code before
                // any accept or commit state can arrive.
                setSendingState(2, newData)
                startHandoverCompletionCheck(newData)
            } finally {
                // Runs on success, failure and cancellation alike, so the button spinner is always
                // cleared.
                logD("generateCode.finally", TAG)
                setButtonLoading(false)
            }

        }
    }

    /**
     * Polls every 3 seconds. Accepted posts state 3 on every poll but keeps waiting, while
     * Committed posts 3 and leaves the loop. For example, Created, Accepted, Committed gives 3, 3,
     * then 4 about 2 seconds after the break.
     */
    fun startHandoverCompletionCheck(handoverData: DriverAction?) {
        disposeHandoverStateCheckingJob()
        handoverCheckJob = viewModelScope.launch(coroutineContext) {
            logD("startHandoverCompletionCheck", TAG)
            // Poll the handover state until the receiver has committed it
            while (isActive) {
                // Checked on each pass. A null id throws, the handler reports it, and state 4 is
                // never posted.
                val handoverId = handoverData?.response?.handoverId
                    ?: throw IllegalStateException("handoverId cannot be null here")
                val response = useCase.getHandoverState(handoverId)
                when (response) {
                    HandoverProcessState.Committed -> {
                        logD(
                            "startHandoverCompletionCheck.HandoverProcessState.Committed",
                            TAG
                        )
                        setStateHandoverProcessingHandoverForSender(handoverData)
                        break
                    }

                    HandoverProcessState.Accepted -> {
                        logD(
                            "startHandoverCompletionCheck.HandoverProcessState.Accepted",
                            TAG
                        )
                        setStateHandoverProcessingHandoverForSender(handoverData)
                    }

                    else -> {
                        logD("handover has just been created", TAG)
                    }
                }
                delay(3000)
            }

            // Also reached after cancellation ends the loop, but delay then throws
            // CancellationException, so state 4 is not posted for a disposed poll.
            delay(2000)

            setSendingState(4, handoverData)
        }
    }

    private fun setStateHandoverProcessingHandoverForSender(handoverData: DriverAction?) {
        logD("setStateHandoverProcessingHandoverForSender", TAG)
        return setSendingState(3, handoverData)
    }

    /**
     * Null data means a first handover, built from the booking ids for the vehicle. Otherwise the
     * existing handoverId is reused for a refresh.
     */
    private suspend fun createHandoverOperation(
        vehicleId: Int,
        dataResult: DriverAction?
    ) = if (dataResult == null) {
        val bookingIds = useCase.getHandoverNodes(vehicleId)
        HandoverTokenOperation.Initial(vehicleId, bookingIds)
    } else {
        val handoverId = dataResult.response?.handoverId
            ?: throw IllegalArgumentException("handover_id cannot be null".toString())
        HandoverTokenOperation.Refresh(handoverId)
    }

    /**
     * Unlike the sender poll, only Committed matters here. Every other state just waits another 3
     * seconds.
     */
    private fun startHandoverCompletionCheckReceiver(handoverData: DriverAction?) {
        disposeHandoverStateCheckingJob()
        handoverCheckJob = viewModelScope.launch(coroutineContext) {
            while (isActive) {
                val handoverId = handoverData?.response?.handoverId
                    ?: throw IllegalStateException("handoverId cannot be null here")
                val response = useCase.getHandoverState(handoverId)
                when (response) {
                    HandoverProcessState.Committed -> {
                        break
                    }
                    else -> {
                        logD("handover has just been created", TAG)
                    }
                }
                delay(3000)
            }

            delay(2000)

            setReceivingState(3, handoverData)
        }
    }

    /**
     * Initial returns the use case result as is. Refresh replaces only handoverId in the response,
     * and a null response stays null.
     */
    private suspend fun executeHandoverOperation(
        oldData: DriverAction?,
        operation: HandoverTokenOperation
    ) = when (operation) {
        is HandoverTokenOperation.Initial -> useCase.initiateHandover(
            vehicleId = operation.vehicleId,
            bookingIds = operation.bookingIds
        )

        is HandoverTokenOperation.Refresh -> {
            val dataResult = useCase.updateToken(operation.handoverId)
            val oldHandoverId = oldData?.response?.handoverId
            // Prefers the id already held by the screen; for example, old id 7 and operation id 9
            // keep 7.
            val handoverId = oldHandoverId ?: operation.handoverId
            dataResult.copy(
                response = dataResult.response?.copy(
                    responseType = dataResult.response?.responseType,
                    token = dataResult.response?.token,
                    expiredDate = dataResult.response?.expiredDate,
                    handoverId = handoverId
                )
            )
        }
    }

    /**
     * This job is not stored, so disposeJobs does not cancel it; only clearing the view model
     * does.
     */
    fun startAcceptHandover(vehicleId: Int, token: String) {
        viewModelScope.launch(coroutineContext) {
            try {
                setButtonLoading(true)
                val response = useCase.acceptHandover(
                    token = token,
                    vehicleId = vehicleId,
                )
                // A non-null handoverId is the only sign of a valid token. The response is then
                // passed on for receiver polling.
                if (response.response?.handoverId != null) {
                    setIsCorrectToken(true)
                    setReceivingState(2, response)
                    startHandoverCompletionCheckReceiver(response)
                } else {
                    setIsCorrectToken(false)
                }
            } finally {
                setButtonLoading(false)
            }


        }
    }

    /**
     * Posts the count for the vehicle; a failure goes to exceptionLiveData instead.
     */
    fun getHandoverNodes(vehicleId: Int) {
        viewModelScope.launch(coroutineContext) {
            _handoverNodesLiveData.postValue(
                Event(useCase.getHandoverNodesCount(vehicleId))
            )
        }
    }

    /**
     * Cancels generation and whichever poll is active, sender or receiver, since they share one
     * job field.
     */
    fun disposeJobs() {
        logD("disposeJobs", TAG)
        disposeGenerateCodeJob()
        disposeHandoverStateCheckingJob()
    }

    private fun disposeGenerateCodeJob() {
        logD("disposeGenerateCodeJob", TAG)
        generateCodeJob?.cancel()
        generateCodeJob = null

    }

    fun disposeHandoverStateCheckingJob() {
        logD("disposeHandoverStateCheckingJob", TAG)
        handoverCheckJob?.cancel()
        handoverCheckJob = null

    }

    /**
     * Runs before viewModelScope is cancelled, so both jobs are stopped and their references
     * cleared.
     */
    override fun onCleared() {
        disposeJobs()
    }

    companion object {
        private const val TAG = "HandoverViewModel"
    }
}
