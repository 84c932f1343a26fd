/*
 * Shows a non-cancelable progress dialog while proof images upload and closes itself when the
 * reported count equals the total. Callers open it through show, keep the returned instance and
 * push counts via uploadedProof; the total comes from the NodeSubmitLoadingDisplay in the
 * arguments.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieDrawable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogNodeSubmitLoadingBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeSubmitLoadingDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NodeSubmitLoadingDialog : Hilt_NodeSubmitLoadingDialog<DialogNodeSubmitLoadingBinding>(),
    NodeSubmitLoadingDialogContract {

    /**
     * Throws IllegalArgumentException if the arguments lack the display, so the dialog must be
     * built through show.
     */
    private val parcel: NodeSubmitLoadingDisplay by lazy {
        val bundle = requireArguments()
        // Typed lookup is only available from API 33
        val display = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(NODE_SUBMIT_LOADING_DATA, NodeSubmitLoadingDisplay::class.java)
        } else {
            bundle.getParcelable<NodeSubmitLoadingDisplay>(NODE_SUBMIT_LOADING_DATA)
        }
        display ?: throw IllegalArgumentException("Total proof must not be null")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNodeSubmitLoadingBinding = DialogNodeSubmitLoadingBinding.inflate(inflater)

    override fun customStyle(): Int? = R.style.Theme_DeliveryDriver_Bright

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Blocks back press and outside taps, so it stays open until dismissed in code, normally
        // by validateUploadCompletion.
        dialog?.setCancelable(false)
        return view
    }

    private fun initViews() {
        with(binding) {
            pbUploadProof.max = parcel.totalProof
            pbUploadProof.progress = 0
            // For a total of 3 the placeholder is replaced to read 0/3; if the string lacks the
            // exact placeholder text, replace leaves it unchanged.
            binding.tvUploadProgress.text = getString(R.string.labeluploadImagesProgress).replace(
                "({{totalUploaded}})", "0/${parcel.totalProof}")
            // Only starts the animation if it is idle, so it is never restarted.
            if(!binding.loadingAnimation.isAnimating) {
                binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
                binding.loadingAnimation.playAnimation()
            }
        }
    }

    private fun updateProgress(current: Int) {
        with(binding) {
            pbUploadProof.progress = current
        }
    }

    private fun validateUploadCompletion(total: Int, current: Int) {
        // Closes only on exact equality: with total 3, calls with 1 and 2 keep it open and 3
        // dismisses; a count that skips past the total never closes it.
        if(total == current) dismiss()
    }

    companion object {
        private const val NODE_SUBMIT_LOADING_DATA = "node_submit_loading_data"

        fun show(
            fm: FragmentManager, data: NodeSubmitLoadingDisplay
        ): NodeSubmitLoadingDialog {
            val dialog = NodeSubmitLoadingDialog().apply {
                arguments = bundleOf(NODE_SUBMIT_LOADING_DATA to data)
            }
            // Shown without a tag; the instance is returned so the caller can report progress
            // through uploadedProof.
            dialog.show(fm, null)
            return dialog
        }
    }

    override fun uploadedProof(current: Int) {
        // Runs inside safeThread; with total 3 and current 2 the label reads 2/3.
        safeThread {
            binding.tvUploadProgress.text = getString(R.string.labeluploadImagesProgress).replace(
                "({{totalUploaded}})", "$current/${parcel.totalProof}")
            updateProgress(current)
            validateUploadCompletion(parcel.totalProof, current)
        }
    }
}
