/*
 * Runs the driver's side of receiving a handover: the driver enters a transfer code, then the
 * dialog shows progress, success or failure. HandoverViewModel emits a receiving state from 1 to 4
 * on currentReceivingResult. For each state the dialog shows one panel, rebinds the main and back
 * buttons, and sets the Lottie loop. Loading, code-correctness and exception events arrive on
 * separate LiveData streams, and how an HTTP error is handled depends on the last state received.
 * Back presses dismiss only while btnBack is visible. The dialog must be opened through show(),
 * and its parent fragment must implement HandoverReceiverViewListener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.databinding.DialogHandoverReceiverBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverReceiverDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverHttpException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverProcessStateException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandoverAcceptException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.HttpException

@AndroidEntryPoint
class HandoverReceiverDialog : Hilt_HandoverReceiverDialog<DialogHandoverReceiverBinding>() {
    private val viewModel: HandoverViewModel by viewModels()

    /**
     * Read lazily from the arguments that show() fills. API 33+ uses the typed getParcelable and
     * older versions use the deprecated one. requireNotNull throws IllegalArgumentException if the
     * key is missing. The first read happens in submitTransferCode.
     */
    private val parcel: HandoverReceiverDisplay by lazy {
        requireNotNull(
            requireArguments().let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(HANDOVER_DATA_RECEIVER, HandoverReceiverDisplay::class.java)
                } else {
                    @Suppress("Deprecation")
                    it.getParcelable<HandoverReceiverDisplay>(HANDOVER_DATA_RECEIVER)
                }
            }
        ) { "Handover data must not be null" }
    }
    /**
     * Assigned in onCreateView by casting parentFragment, which throws ClassCastException if the
     * parent does not implement the interface. Used only when the success panel's done button is
     * tapped.
     */
    private lateinit var handoverReceiverViewListener: HandoverReceiverViewListener
    /**
     * Holds the latest handoverData from the view model. setReceivingState passes it back, so
     * returning to state 1 keeps the last data.
     */
    private var currentHandoverData: DriverAction? = null
    /**
     * While true, the focus listener leaves the error background in place, so the red border
     * survives focus changes until hideTextError runs.
     */
    private var isTextError = false

    // Last receiving state reported by the view model, used to route HTTP errors
    private var handleExceptionByState = 0

    /**
     * Holds at most one pending delayed switch to the failed state. It is cancelled before each
     * relaunch and in onDestroyView, so it cannot touch binding after the view is gone.
     */
    private var jobHandleStateException: Job? = null

    override fun customStyle(): Int? = R.style.Theme_DeliveryDriver_Bright

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogHandoverReceiverBinding {
        return DialogHandoverReceiverBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModelStates()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On API 33+, a callback is registered on this dialog's back dispatcher. It consumes every
        // back gesture but dismisses only when btnBack is visible, so back does nothing on the
        // processing and success panels. binding is read when back is pressed, not at
        // registration.
        return object : Dialog(requireContext(), theme) {
            init {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    onBackInvokedDispatcher.registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                        {
                            if (binding.btnBack.isVisible) {
                                dismiss()
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before any state that finishes with onReceiveCompleted. A parent that is not a
        // HandoverReceiverViewListener fails here.
        handoverReceiverViewListener = parentFragment as HandoverReceiverViewListener
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 the key listener does the same job. On ACTION_UP of BACK it returns
            // true, which stops the dialog's default cancel, and it dismisses only if btnBack is
            // visible. ACTION_DOWN and other keys return false.
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (binding.btnBack.isVisible) {
                            dismiss()
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        // Cancel before super so a pending failed-state switch cannot run against a destroyed
        // view.
        jobHandleStateException?.cancel()
        super.onDestroyView()
    }

    private fun initViews() {
        defaultFieldsAppearance()
    }

    private fun defaultFieldsAppearance() {
        // Sends state 1 to the view model and resets the animation. initViews runs before
        // observeViewModelStates in onViewCreated, and the panel itself is rendered by the
        // observer of currentReceivingResult.
        setReceivingState(1)
        setTransferCodeEt()
    }

    private fun observeViewModelStates() {
        viewModel.currentReceivingResult.nonNullEventObserve(viewLifecycleOwner) { state ->
            handleExceptionByState = state.state
            currentHandoverData = state.handoverData
            // Any?.toString() gives the text "null" when handoverData or response is null, so the
            // labels would read "null" rather than a count.
            val bookingCount = state.handoverData?.response?.bookingCount.toString()
            updateHandoverState(state.state, bookingCount)
            adjustImageAnimation(state.state)
        }

        viewModel.loadingButtonLiveData.nonNullEventObserve(viewLifecycleOwner, ::updateLoadingState)
        viewModel.isCorrectTokenLiveData.nonNullEventObserve(viewLifecycleOwner, ::updateErrorText)
        viewModel.exceptionLiveData.nonNullEventObserve(viewLifecycleOwner, ::handleException)
    }

    private fun updateHandoverState(state: Int, bookingCount: String) {
        try {
            // All four panels are hidden first, so exactly one is visible after a valid state. An
            // unknown state throws and lands in handleError, which shows a toast and dismisses.
            resetViews()
            when (state) {
                1 -> showInputCode() // waiting for the transfer code
                2 -> showProcessingHandover(bookingCount) // transfer in progress
                3 -> showHandoverSuccess(bookingCount) // transfer done
                4 -> showHandoverFailed() // transfer failed
                else -> throw IllegalStateException("Invalid handover state: $state")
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

    private fun resetViews() {
        listOf(
            binding.clEnterCode, binding.clProcessingTransfer,
            binding.clHandoverSuccess, binding.clHandoverFailed
        ).forEach { it.visibility = View.GONE }
        binding.btnHandover.resetButtonState()
        // Each state change clears any wrong-code error display.
        hideTextError()
    }

    private fun showInputCode() {
        binding.clEnterCode.visibility = View.VISIBLE
        setupHandoverButton(
            text = getString(R.string.buttoncontinue),
            onClick = { submitTransferCode() }
        )
        setupBackButton(visible = true)
        // Starts disabled when the field is blank. The text watcher in setTransferCodeEt enables
        // the button again once the driver types.
        if (getHandoverToken().isNullOrBlank()) {
            binding.btnHandover.disableButton(R.color.medium_grey, R.color.dark_grey)
        }
    }

    private fun showProcessingHandover(bookingCount: String) {
        // The literal placeholder {{totalOrder}} is replaced, e.g. bookingCount "3" puts 3 into
        // the loading text.
        binding.tvTotalBookingTransferred.text = getString(R.string.labellabelHandoverTransferLoading)
            .replace("{{totalOrder}}", bookingCount)
        binding.clProcessingTransfer.visibility = View.VISIBLE
        // With no onClick, the click listener is removed and the button hidden, so the code cannot
        // be resubmitted mid-transfer.
        setupHandoverButton(text = getString(R.string.buttoncontinue), visible = false)
        setupBackButton(visible = false)
    }

    private fun showHandoverSuccess(bookingCount: String) {
        binding.tvTotalBookingReceived.text = getString(R.string.labellabelHandoverReceiveSuccessDesc)
            .replace("{{totalOrder}}", bookingCount)
        binding.clHandoverSuccess.visibility = View.VISIBLE
        setupHandoverButton(
            text = getString(R.string.buttondone),
            onClick = {
                dismiss()
                handoverReceiverViewListener.onReceiveCompleted()
            }
        )
        setupBackButton(visible = false)
    }

    private fun showHandoverFailed() {
        binding.clHandoverFailed.visibility = View.VISIBLE
        setupHandoverButton(
            text = getString(R.string.labelbtnHandoverReceive),
            onClick = { returnToTransferCode() }
        )
        // On the failed panel, both the retry button and back return to state 1 instead of closing
        // the dialog.
        setupBackButton(
            visible = true,
            backAction = { returnToTransferCode() }
        )
    }

    private fun updateLoadingState(isLoading: Boolean) {
        with(binding.btnHandover) {
            if (isLoading) showLoading() else hideLoading()
        }
    }

    private fun updateErrorText(isCorrect: Boolean) {
        if (isCorrect) hideTextError() else showTextError()
    }

    private fun submitTransferCode() {
        val handoverToken = getHandoverToken()
            ?: throw NullPointerException("Transfer code cannot be empty")
        // getHandoverToken is null only for empty or whitespace-only text. Non-blank text is sent
        // untrimmed with the vehicle id from the arguments.
        viewModel.startAcceptHandover(parcel.vehicleId, handoverToken)
    }

    private fun getHandoverToken(): String? {
        return binding.etHandoverCode.text?.takeIf { !it.isBlank() }?.toString()
    }

    private fun returnToTransferCode() {
        setReceivingState(1)
    }

    private fun setTransferCodeEt() {
        with(binding.etHandoverCode) {
            setHint(R.string.labellabelHandoverReceivePH)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon and the button's enabled look both follow whether the text is
                    // blank, on every edit.
                    binding.ivClearText.isVisible = !s.isNullOrBlank()
                    if (!s.isNullOrBlank()) {
                        binding.btnHandover.resetButtonState()
                    } else {
                        binding.btnHandover.disableButton(R.color.medium_grey, R.color.dark_grey)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            setOnFocusChangeListener { _, hasFocus ->
                if (!isTextError) {
                    if (hasFocus) {
                        binding.clTransferCode.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_true)
                    } else {
                        binding.clTransferCode.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_false)
                    }
                }
            }
        }

        binding.ivClearText.setOnClickListener {
            // Clearing fires onTextChanged with blank text, which hides the icon and disables the
            // button.
            binding.etHandoverCode.text?.clear()
        }
    }


    private fun adjustImageAnimation(state: Int) {
        // Loop the animation only while the transfer is in progress
        if (state == 2) {
            with(binding.handOverAnimationView) {
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        } else if (binding.handOverAnimationView.repeatCount != 0) {
            with(binding.handOverAnimationView) {
                pauseAnimation()
                repeatCount = 0
            }
        }
    }

    private fun setupHandoverButton(
        text: String,
        visible: Boolean = true,
        onClick: (() -> Unit)? = null
    ) {
        with(binding.btnHandover) {
            this.text = text
            if (onClick != null) {
                // Each call installs a new SingleClickListener, replacing the previous one, so
                // only the current state's action stays bound to the button.
                val listener = SingleClickListener(1000L)
                setOnClickListener(listener)
                listener.consume { onClick() }
            } else {
                setOnClickListener(null)
            }
            isVisible = visible
        }
    }

    private fun setupBackButton(visible: Boolean, backAction: () -> Unit = { dismiss() }) {
        with(binding.btnBack) {
            isVisible = visible
            // When hidden, the back button keeps its old listener but cannot be tapped. The
            // default action dismisses the dialog.
            if (visible) {
                val listener = SingleClickListener(1000L)
                setOnClickListener(listener)
                listener.consume { backAction() }
            }
        }
    }

    private fun setReceivingState(handoverState: Int) {
        viewModel.setReceivingState(handoverState, currentHandoverData)
        adjustImageAnimation(handoverState)
    }

    private fun showTextError() {
        isTextError = true
        binding.tvErrorCode.visibility = View.VISIBLE
        binding.clTransferCode.setBackgroundResource(R.drawable.bg_swat_edit_text_error)
    }

    private fun hideTextError() {
        isTextError = false
        binding.tvErrorCode.visibility = View.GONE
        binding.clTransferCode.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_false)
    }

    private fun handleException(throwable: Throwable) {
        // Loading is stopped before routing so the button never stays spinning after an error.
        viewModel.setButtonLoading(false)
        when (throwable) {
            is HandoverAcceptException -> showTextError()
            is HttpException -> showExceptionByState()
            is HandOverHttpException -> setToFailedPageAndDisposeJob()
            is HandOverProcessStateException -> setToFailedPageAndDisposeJob()
            else -> showErrorToast(throwable.message)
        }
    }

    private fun showExceptionByState() {
        // State 1 shows the wrong-code error and state 2 schedules the failed panel. In states 3
        // and 4 an HTTP error is ignored.
        when (handleExceptionByState) {
            1 -> showTextError()
            2 -> setToFailedPageAndDisposeJob()
        }
    }

    private fun setToFailedPageAndDisposeJob() {
        // Cancelling first means repeated errors within the delay restart it, so only one switch
        // to the failed state happens. After 2000 ms it sets state 4 and tells the view model to
        // stop its state-checking job.
        jobHandleStateException?.cancel()
        jobHandleStateException = lifecycleScope.launch {
            delay(2000L)
            setReceivingState(4)
            viewModel.disposeHandoverStateCheckingJob()
        }
    }

    private fun showErrorToast(message: String?) {
        Toast.makeText(
            requireContext(),
            "Something went wrong: ${message ?: "Unknown error"}",
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        private const val HANDOVER_DATA_RECEIVER = "handover_data_receiver"

        /**
         * The data goes into the arguments before show(), so the lazy parcel can read it. No tag
         * is used, and the returned dialog lets the caller keep a reference.
         */
        internal fun show(fm: FragmentManager, data: HandoverReceiverDisplay): HandoverReceiverDialog {
            val dialog = HandoverReceiverDialog()
            dialog.arguments = bundleOf(HANDOVER_DATA_RECEIVER to data)
            dialog.show(fm, null)
            return dialog
        }
    }
}
