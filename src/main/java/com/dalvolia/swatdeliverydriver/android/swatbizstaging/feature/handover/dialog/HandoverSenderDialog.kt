/*
 * Drives the sender side of an order handover in a dialog. It confirms code generation, shows the
 * code with a countdown, then shows the transfer progress and finally success. Panels are never
 * switched directly: every step asks the view model for a state, and the currentSendingResult
 * observer calls updateHandoverState, which picks one of four panels by a state number from 1 to
 * 4. The countdown lives in a StateFlow that startTimer decrements and observeTimerState renders.
 * onCreateView must bind the parent listener before onViewCreated requests the first state, and
 * the back key is honoured only while btnBack is visible.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.databinding.DialogHandoverSenderBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverSenderDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverInitiateException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverProcessStateException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverProcessStateRejectedException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverTokenException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimerUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisArgs
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertFailedGenerateHandoverCode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showAlertFailedToTransferOrders
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HandoverSenderDialog : Hilt_HandoverSenderDialog<DialogHandoverSenderBinding>() {

    private val viewModel: HandoverViewModel by viewModels()
    private lateinit var handoverSenderViewListener: HandoverSenderViewListener

    /**
     * Seconds left on the code countdown; it starts at 60, and resetTimer restores it to
     * tokenExpiredDuration or 60.
     */
    private val _timerState = MutableStateFlow(60)
    private val timerState = _timerState.asStateFlow()
    private var timerJob: Job? = null
    /**
     * Set only when a code is shown, so later resets reuse the last code's duration instead of 60.
     */
    private var tokenExpiredDuration: Int? = null

    //store current Handover data
    private var currentHandoverData: DriverAction? = null

    //parcel arguments
    private val parcel: HandoverSenderDisplay by lazy {
        //populate arguments to parcel
        requireArguments().let {
            // From API 33 the typed getParcelable overload is used, and older versions fall back
            // to the untyped one; either way a missing argument throws, so the dialog must be
            // built through newInstance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(HANDOVER_DATA_SENDER, HandoverSenderDisplay::class.java)
            } else {
                it.getParcelable(HANDOVER_DATA_SENDER)
            }
        } ?: throw IllegalArgumentException("Handover data must not be null")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogHandoverSenderBinding.inflate(inflater)

    companion object {
        private const val HANDOVER_DATA_SENDER = "handover_data_sender"
        // Stores the display data under the same key that parcel reads back.
        fun newInstance(data: HandoverSenderDisplay) = HandoverSenderDialog().apply {
            arguments = bundleOf(HANDOVER_DATA_SENDER to data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeHandoverProcess()
        observeViewModelStates()
        observeTimerState()
    }

    /**
     * From API 33 a back callback with priority 0 is registered on the dialog; back dismisses only
     * while btnBack is visible, so during processing and success the press does nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        init {
            // Configure back handler for Android 13+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(0) {
                    if (binding.btnBack.isVisible) {
                        // dismisses this dialog instance
                        dismiss()
                    }
                }
            }
        }
    }

    override fun customStyle(): Int? = R.style.Theme_DeliveryDriver_Bright

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // The cast throws if the parent fragment is missing or doesn't implement
        // HandoverSenderViewListener, so the dialog must be shown as a child fragment.
        handoverSenderViewListener = parentFragment as HandoverSenderViewListener
        val view = super.onCreateView(inflater, container, bundle)

        // Before API 33 the key listener plays the same role as the back callback; it consumes
        // every back key-up but dismisses only while btnBack is visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Handle back button for older Android versions
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (binding.btnBack.isVisible) {
                        dismiss()
                    }
                    true
                } else false
            }
        }
        return view
    }

    private fun initializeHandoverProcess() {
        // Asks the view model for state 1, so the first panel arrives through the
        // currentSendingResult observer like every later state.
        setSendingStateGenerateCodeConfirmation()
        viewModel.getHandoverNodes(parcel.vehicleId)
    }

    private fun observeViewModelStates() {
        with(viewModel) {
            viewModel.currentSendingResult.nonNullEventObserve(viewLifecycleOwner) {
                // Stored before updateHandoverState is called because
                // calculateTokenExpiredDuration reads this field to get the countdown length.
                currentHandoverData = it.handoverData
                updateHandoverState(
                    state = it.state,
                    token = it.handoverData?.response?.token,
                    tokenExpiredDuration = calculateTokenExpiredDuration()
                )
            }

            exceptionLiveData.nonNullEventObserve(viewLifecycleOwner) { handleException(it) }
            handoverNodesLiveData.nonNullEventObserve(viewLifecycleOwner) { updateNodeInformation(it) }
            loadingButtonLiveData.nonNullEventObserve(viewLifecycleOwner) { updateLoadingState(it) }
        }
    }

    /**
     * Uses the seconds between the token's parsed expiry time and now, negated; with no response
     * or no expiry date the countdown is 60 seconds.
     */
    private fun calculateTokenExpiredDuration(): Int {
        //calculate token expired duration
        return currentHandoverData?.response?.expiredDate?.let { expirationDate ->
            TimerUtils.getTimeDifferenceInSeconds(
                from = DateTimeHelper.parseApiTime(expirationDate).time,
                current = System.currentTimeMillis()
            ).toInt() * -1
        } ?: 60
    }

    private fun handleException(exception: Throwable) {
        // Clears the loading spinner first so the button is usable again whatever alert follows.
        viewModel.setButtonLoading(false)

        // Initiate and token failures show the code-generation alert, and process-state failures,
        // rejected or not, show the transfer alert; anything else only shows a toast.
        when {
            exception is HandOverInitiateException || exception is HandOverTokenException -> {
                showAlertFailedGenerateHandoverCode()
            }
            exception is HandOverProcessStateException ||
                    exception is HandOverProcessStateRejectedException -> {
                showAlertFailedToTransferOrders()
            }
            else -> showErrorToast(exception.message)
        }
    }

    private fun showErrorToast(message: String?) {
        val errorMessage = message ?: "Unknown error"
        val toastMessage = "Something went wrong: $errorMessage"
        Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
    }

    private fun updateLoadingState(isLoading: Boolean) {
        when (isLoading) {
            true -> binding.btnHandover.showLoading()
            else -> binding.btnHandover.hideLoading()
        }
    }

    private fun updateNodeInformation(totalNodes: Int) {
        binding.apply {
            val nodesText = totalNodes.toString()
            // Each label template has the node count filled in by formatParenthesisArgs, so all
            // three texts show the same total.
            tvConfirmTitle.text = getString(R.string.labellabelHandoverConfirmationTitle).formatParenthesisArgs(nodesText)
            tvTransferTitle.text = getString(R.string.labellabelHandoverTransferLoading).formatParenthesisArgs(nodesText)
            tvTransferSuccessDesc.text = getString(R.string.labellabelHandoverReceiveSuccessDesc).formatParenthesisArgs(nodesText)
        }
    }

    private fun observeTimerState() {
        // Runs for the view's lifetime; a StateFlow hands its current value to a new collector at
        // once, so the label is filled as soon as the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            timerState.collect { updateTimerUI(it) }
        }
    }

    @VisibleForTesting
    fun updateTimerUI(currentDuration: Int) {
        binding.tvCountDown.apply {
            setTextColor(
                ContextCompat.getColor(requireContext(),
                    if (currentDuration > 0) R.color.mid_night else R.color.red)
            )
            text = if (currentDuration > 0) {
                getString(R.string.labellabelHandoverGenerateTime)
                    .formatParenthesisArgs(currentDuration.toString())
            } else {
                getString(R.string.labellabelHandoverGenerateTimeExpired)
            }
        }
        binding.tvCode.isEnabled = currentDuration > 0
    }


    /**
     * Cancels any running countdown so only one job decrements the shared state. A value already
     * at zero or below expires at once.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewLifecycleOwner.lifecycleScope.launch {
            if (_timerState.value <= 0) {
                handleTimerExpiration()
                return@launch
            }

            // The first decrement waits one second, so a start of 3 reads 2, 1, then 0 and expires
            // after three seconds.
            delay(1000L)
            while (true) {
                _timerState.update { current -> current - 1 }
                if (_timerState.value <= 0) {
                    handleTimerExpiration()
                    return@launch
                }
                delay(1000L)
            }
        }
    }

    /**
     * resetButtonState is called before the button is relabelled for regeneration. Regenerating
     * needs the stored handover data, and without it the token-failure alert is shown instead.
     */
    private fun handleTimerExpiration() {
        binding.btnHandover.resetButtonState()
        viewModel.disposeJobs()
        val regenerateCode = getString(R.string.labelbtnHandoverRegenerateCode)
        setupHandoverButton(
            regenerateCode,
            onClick = {
                if (currentHandoverData != null) {
                    viewModel.generateCode(parcel.vehicleId, currentHandoverData!!)
                } else {
                    handleException(HandOverTokenException())
                }
            }
        )
    }

    /**
     * Only restores the value and does not restart counting; the collector redraws the label from
     * the new value.
     */
    private fun resetTimer() {
        timerJob?.cancel()
        timerJob = null
        _timerState.value = tokenExpiredDuration ?: 60
    }


    /**
     * States: 1 confirmation, 2 code shown, 3 transfer in progress, 4 success. A missing token in
     * state 2, an unknown state or any exception thrown while building a panel ends in
     * handleError, which dismisses the dialog.
     */
    private fun updateHandoverState(
        state: Int,
        token: String?,
        tokenExpiredDuration: Int,
    ) {
        try {
            resetViews()
            logD("updateHandoverState state => $state", "SWAT-HANDOVER")
            when (state) {
                1 -> showGenerateCodeConfirmation()
                2 -> {
                    requireNotNull(token) { "Code must not be null in success state" }
                    showGenerateCodeSuccess(token, tokenExpiredDuration)
                }
                3 -> showProcessingHandover()
                4 -> showHandoverSuccess()
                else -> error("Invalid handover state: $state")
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun handleError(error: Exception) {
        Toast.makeText(
            requireContext(),
            "Oops, something went wrong: ${error.message ?: "Unknown error"}. Please contact admin if the issue persists.",
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    /**
     * Hides all four panels so that only the one chosen next is visible.
     */
    private fun resetViews() {
        binding.apply {
            listOf(clGenerateCodeConfirm, clGenerateCodeSuccess, clProcessingTransfer, clHandoverSuccess)
                .forEach { it.isVisible = false }
            btnHandover.resetButtonState()
        }
    }

    private fun showGenerateCodeConfirmation() {
        resetTimer()
        binding.clGenerateCodeConfirm.isVisible = true
        val generateCode = getString(R.string.labelbtnHandoverConfirmation)
        setupHandoverButton(generateCode, onClick = { generateTransferCode() })
        setupBackButton(true)
        logD("showGenerateCodeConfirmation", "SWAT-HANDOVER")
    }

    private fun showGenerateCodeSuccess(
        token: String,
        tokenExpiredDuration: Int,
    ) {
        // Saved before resetTimer so the countdown starts from this token's duration.
        this.tokenExpiredDuration = tokenExpiredDuration
        resetTimer()

        binding.apply {
            clGenerateCodeSuccess.isVisible = true
            tvCode.apply {
                isEnabled = true
                text = token
            }

            // While the code is valid the handover button is disabled and has no click action;
            // handleTimerExpiration gives it the regenerate action once time runs out.
            btnHandover.disableButton(R.color.medium_grey, R.color.dark_grey)
            val regenerateCode = getString(R.string.labelbtnHandoverRegenerateCode)
            setupHandoverButton(regenerateCode)
            // Back here doesn't dismiss. It clears the code and asks the view model for state 1,
            // returning to the confirmation panel.
            setupBackButton(true) {
                binding.tvCode.text = ""
                setSendingStateGenerateCodeConfirmation() }
        }
        startTimer()
        logD("showGenerateCodeSuccess", "SWAT-HANDOVER")
    }

    private fun showProcessingHandover() {
        resetTimer()
        binding.apply {
            clProcessingTransfer.isVisible = true
            if (!handOverAnimationView.isAnimating) handOverAnimationView.playAnimation()
            // Keeps the current label but hides the button, and hides btnBack so both back
            // handlers ignore presses during the transfer.
            setupHandoverButton(btnHandover.text, false)
            setupBackButton(false, null)
        }
        logD("showProcessingHandover", "SWAT-HANDOVER")
        // The completion check starts only when handover data is stored; otherwise the method
        // returns without starting it.
        viewModel.startHandoverCompletionCheck(currentHandoverData ?: return)
    }

    private fun showHandoverSuccess() {
        resetTimer()
        binding.clHandoverSuccess.isVisible = true
        val done = getString(R.string.buttondone)
        // The dialog is dismissed before the parent is told the transfer completed.
        setupHandoverButton(done, onClick = {
                dismiss()
                handoverSenderViewListener.onTransferCompleted()
            })
        setupBackButton(false)
        viewModel.disposeJobs()
        logD("showHandoverSuccess", "SWAT-HANDOVER")
    }

    // UI Helper Methods
    private fun setupHandoverButton(
        text: String,
        isVisible: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) {
        binding.btnHandover.apply {
            this.text = text
            // A new SingleClickListener with a 1000 ms value replaces any earlier listener, and
            // the action is handed to it through consume; a null action clears the listener, so
            // the button does nothing.
            if (onClick != null) {
                val listener = SingleClickListener(1000L)
                setOnClickListener(listener)
                listener.consume { onClick() }
            } else {
                setOnClickListener(null)
            }
            this.isVisible = isVisible
        }
    }

    private fun setupBackButton(
        showBack: Boolean,
        backAction: (() -> Unit)? = { dismiss() },
    ) {
        binding.btnBack.apply {
            isVisible = showBack
            // When hidden, the previous listener is left attached but cannot be clicked.
            if (showBack) {
                val listener = SingleClickListener(1000L)
                setOnClickListener(listener)
                // A null backAction makes the click do nothing.
                listener.consume { backAction?.invoke() }
            }
        }
    }

    // Data Operations
    private fun generateTransferCode() {
        // Passes the stored handover data even when it is null, leaving that case to the view
        // model.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.generateCode(parcel.vehicleId, currentHandoverData)
        }
    }

    @VisibleForTesting
    fun setSendingStateGenerateCodeConfirmation() {
        viewModel.setSendingState(1, currentHandoverData)
    }

    override fun onDestroyView() {
        // Stops the view model's jobs before the view goes away, so their results are not
        // delivered to views that no longer exist.
        viewModel.disposeJobs()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the countdown on dismissal, because the dialog can be dismissed while its view
        // is still alive.
        cleanup()
    }

    private fun cleanup() {
        timerJob?.cancel()
        timerJob = null
    }

}
