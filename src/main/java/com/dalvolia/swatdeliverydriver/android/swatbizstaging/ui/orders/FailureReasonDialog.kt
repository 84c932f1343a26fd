/*
 * A bottom sheet where the driver picks a failure reason for a Waypoint: one of two preset text
 * rows, or free text typed into a custom field. newInstance puts the Waypoint into the fragment
 * arguments, and initViews reads it back. initViews first ticks whichever choice matches the
 * stored failureReason, then wires the listeners. Every accepted choice writes the reason string
 * into that Waypoint's failureReason and dismisses the sheet 300 ms later. Before any row is
 * ticked, clearCheck hides all three ticks, so only one choice shows as selected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseBottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.DialogFailureReasonBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Bundle key shared by newInstance, which writes the Waypoint, and initViews, which reads it; the
 * two must match.
 */
private const val WAYPOINT_KEY = "WAYPOINT_KEY"

class FailureReasonDialog : BaseBottomSheetDialogFragment<DialogFailureReasonBinding>() {

    /**
     * The inflater is force-unwrapped, so a null inflater throws here.
     */
    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?) =
        DialogFailureReasonBinding.inflate(inflater!!, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog itself is built, or it has
        // no effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    private fun hideLoading() {}

    private fun showLoading() {}

    private fun initViews() {
        // This is null when no arguments were set; every later write to failureReason then goes
        // through a safe call and is skipped.
        val waypoint = arguments?.getParcelable<Waypoint>(WAYPOINT_KEY)
        clearCheck()

        binding.ivConfirmReason.visibility = View.GONE
        waypoint?.let {
            it.failureReason?.let { failureReason ->
                if (failureReason.isNotEmpty()) {
                    // The stored reason is compared with each preset row's displayed text. A match
                    // ticks that row; any other non-empty reason is copied into the custom field
                    // and marked as the custom choice.
                    when (failureReason) {
                        binding.tvRecipient.text -> {
                            binding.ivRecipientCheck.visibility = View.VISIBLE
                        }
                        binding.tvIncorrectAddress.text -> {
                            binding.ivAddressCheck.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.etCustomReason.setText(waypoint.failureReason)
                            binding.ivCheckCustomReason.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        binding.etCustomReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Any typed text shows the confirm button and removes the custom tick until the
                // text is confirmed again. An emptied field hides the confirm button.
                if (s.isNullOrEmpty().not()) {
                    binding.ivConfirmReason.visibility = View.VISIBLE
                    binding.ivCheckCustomReason.visibility = View.GONE
                } else {
                    binding.ivConfirmReason.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etCustomReason.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done submits only non-blank text, yet it returns true either way. For example,
                // typing "  " shows the confirm button, but pressing Done does nothing.
                if (binding.etCustomReason.text.isNullOrBlank().not()) {
                    binding.ivConfirmReason.performClick()
                }
                true
            } else {
                false
            }
        }

        binding.ivConfirmReason.setOnClickListener {
            binding.ivConfirmReason.visibility = View.GONE
            clearCheck()
            binding.ivCheckCustomReason.visibility = View.VISIBLE
            // The raw field text is stored as typed, surrounding whitespace included.
            waypoint?.failureReason = binding.etCustomReason.text.toString()
            // The delay leaves the new tick visible for 300 ms before closing. shutdown() stops
            // new tasks, but the already scheduled dismiss still runs.
            Executors.newSingleThreadScheduledExecutor()
                .apply { schedule({ dismiss() }, 300, TimeUnit.MILLISECONDS) }
                .shutdown()
        }

        binding.tvRecipient.setOnClickListener {
            // Tapping a row that is already ticked only unticks it, leaving failureReason
            // unchanged and the sheet open.
            val wasChecked = binding.ivRecipientCheck.visibility == View.VISIBLE
            clearCheck()
            if (!wasChecked) {
                binding.ivRecipientCheck.visibility = View.VISIBLE
                waypoint?.failureReason = binding.tvRecipient.text.toString()
                Executors.newSingleThreadScheduledExecutor()
                    .apply { schedule({ dismiss() }, 300, TimeUnit.MILLISECONDS) }
                    .shutdown()
            } else {
                binding.ivRecipientCheck.visibility = View.GONE
            }

        }

        binding.tvIncorrectAddress.setOnClickListener {
            val wasChecked = binding.ivAddressCheck.visibility == View.VISIBLE
            clearCheck()
            if (!wasChecked) {
                binding.ivAddressCheck.visibility = View.VISIBLE
                binding.ivCheckCustomReason.visibility = View.GONE
                waypoint?.failureReason = binding.tvIncorrectAddress.text.toString()
                Executors.newSingleThreadScheduledExecutor()
                    .apply { schedule({ dismiss() }, 300, TimeUnit.MILLISECONDS) }
                    .shutdown()
            } else {
                binding.ivAddressCheck.visibility = View.GONE
            }
        }

        // The custom field gets focus when the sheet opens, and the keyboard is requested for it.
        binding.etCustomReason.requestFocus()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etCustomReason, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides all three ticks so at most one choice looks selected.
     */
    private fun clearCheck() {
        binding.ivCheckCustomReason.visibility = View.GONE
        binding.ivRecipientCheck.visibility = View.GONE
        binding.ivAddressCheck.visibility = View.GONE
    }

    companion object {
        /**
         * The Waypoint is passed through the arguments Bundle rather than a constructor, so it is
         * still there when the fragment is recreated.
         */
        fun newInstance(waypoint: Waypoint): FailureReasonDialog {
            val args = Bundle()
            args.putParcelable(WAYPOINT_KEY, waypoint)
            val fragment = FailureReasonDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
