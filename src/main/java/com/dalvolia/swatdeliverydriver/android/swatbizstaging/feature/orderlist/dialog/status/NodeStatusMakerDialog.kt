/*
 * Shows a bottom sheet where a driver marks a pickup or dropoff node as succeeded or failed, or
 * clears its mark. The companion show stores the node and view mode in the arguments and attaches
 * the listener. onCreate reads the node back, and onViewCreated wires the taps and paints the
 * current status. Every tap first dismisses the sheet. Only in DEFAULT view mode does it then pass
 * a copied node to the listener or hand the failure choice to it. Other modes hide the clear,
 * divider and failed rows.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogBottomSheetNodeStatusMakerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui.LeviathanBottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisArgs
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import java.util.Locale

/**
 * Argument key for the parcelable node; show writes it and onCreate reads it.
 */
private const val NODE_ACTION = "node-action"

/**
 * Argument key for the view mode, stored as the enum name string and parsed back in viewMode.
 */
private const val VIEW_MODE = "view_mode"

class NodeStatusMakerDialog: LeviathanBottomSheetDialogFragment(),
    NodeActionable {

    private lateinit var binding: DialogBottomSheetNodeStatusMakerBinding
    private lateinit var givenNodeDisplay: NodeDeliveryDisplay

    /**
     * Lazy, so the arguments are read on first use. A missing key falls back to DEFAULT, and a
     * name with no matching constant makes valueOf throw IllegalArgumentException.
     */
    private val viewMode by lazy {
        val mode = requireArguments().getString(VIEW_MODE) ?: ViewMode.DEFAULT.name
        ViewMode.valueOf(mode)
    }

    interface OnMarkDialogListener {
        fun onFailedOptionDialogClicked(dialog: DialogFragment)
        fun onResult(result: NodeDeliveryDisplay)
    }

    /**
     * Assigned only by show; the safe calls mean a tap with no listener just dismisses.
     */
    private var listener: OnMarkDialogListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog window is created, so the bottom sheet theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val nodeDisplay = arguments?.getParcelable<NodeDeliveryDisplay>(NODE_ACTION)
        // The !! throws if the node argument is absent; show always supplies one.
        givenNodeDisplay = nodeDisplay!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetNodeStatusMakerBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        initViews()
    }

    private fun initViews() {
        binding.tvAddress.text= getTitleLabel()

        binding.tvSuccess.setOnClickListener {
            dialogActionHandler {
                // The listener gets a copy marked Success, and the original display object is left
                // unchanged.
                listener?.onResult(successNode(givenNodeDisplay))
            }
        }
        binding.llFailed.setOnClickListener {
            dialogActionHandler {
                // Hands over this dialog, already dismissed by the handler, so the listener can
                // open the failure options itself.
                listener?.onFailedOptionDialogClicked(this)
            }
        }

        binding.tvReason.setOnClickListener {
            dialogActionHandler {
                // Tapping the reason reuses the failed row's click, which goes through the handler
                // again and calls dismiss a second time.
                binding.llFailed.performClick()
            }
        }

        binding.tvClearSelect.setOnClickListener {
            dialogActionHandler {
                listener?.onResult(clearNode(givenNodeDisplay))
            }
        }
        // Status is painted before the view mode hides rows, so the colours and icons are set even
        // on rows that end up hidden.
        setStatus(givenNodeDisplay)
        setViewMode()
    }

    private fun setViewMode() {
        binding.tvClearSelect.visibility = if (isActionable()) View.VISIBLE else View.GONE
        binding.divider.visibility = if (isActionable()) View.VISIBLE else View.GONE
        binding.llFailed.visibility = if (isActionable()) View.VISIBLE else View.GONE
    }

    /**
     * dismiss runs before the mode check, so in a non-DEFAULT mode any tap closes the sheet
     * without a callback.
     */
    private fun dialogActionHandler(clickable: () -> Unit) {
        dismiss()
        if (isActionable()) {
            clickable()
        }
    }

    /**
     * Only PickUp uses the pickup template; every other node type falls through to the dropoff
     * template.
     */
    private fun getTitleLabel(): String = if (givenNodeDisplay.type == NodeType.PickUp) {
        getString(R.string.labelpickupStatusForFormat).formatParenthesisArgs(
            givenNodeDisplay.recipientName
        )
    } else {
        getString(R.string.labeldropoffStatusForFormat).formatParenthesisArgs(
            givenNodeDisplay.recipientName
        )
    }


    /**
     * copy keeps the other fields, so an earlier failedReason stays on a node marked Success.
     */
    private fun successNode(origin: NodeDeliveryDisplay): NodeDeliveryDisplay {
        return origin.copy(
            actionStatus = NodeActionStatus.Success
        )
    }


    /**
     * Resets both the reason and the status, so the node returns to an unmarked state.
     */
    private fun clearNode(origin: NodeDeliveryDisplay): NodeDeliveryDisplay {
        return origin.copy(
            failedReason = null,
            actionStatus = NodeActionStatus.None
        )
    }

    /**
     * Each option gets its accent colour only when the status matches it. For Failed, the failed
     * text is red with a red-tinted failed icon, and the success text is mid_night with no icon.
     * For None, both use mid_night and show no icon.
     */
    private fun setStatus(node: NodeDeliveryDisplay) {
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.mid_night)
        val failedColor = ContextCompat.getColor(requireContext(), R.color.red).let { color ->
            if (node.actionStatus == NodeActionStatus.Failed) color else defaultColor
        }
        val successColor = ContextCompat.getColor(requireContext(), R.color.green_700).let { color ->
            if (node.actionStatus == NodeActionStatus.Success) color else defaultColor
        }

        // An icon is built only when the option's colour differs from the default, which happens
        // only when the status matches that option.
        val successEnd = if (successColor != defaultColor)  getDrawableEnd(node.actionStatus, isSuccess = true) else null
        val failedEnd = if (failedColor != defaultColor) getDrawableEnd(node.actionStatus, isSuccess = false) else null

        // SRC_IN replaces the icon's colours with the tint while keeping its alpha shape.
        successEnd?.colorFilter = getColorFilter(isSuccess = true)
        failedEnd?.colorFilter = getColorFilter(isSuccess = false)

       @StringRes val success = if (node.type == NodeType.PickUp) {
            R.string.buttonsuccessfullPickedUp
        } else {
            R.string.buttonsuccessfullyDelivered
        }

        binding.tvSuccess.setTextColor(successColor)
        binding.tvSuccess.setText(success)
        binding.tvSuccess.setCompoundDrawablesWithIntrinsicBounds(
            null, null, successEnd, null
        )

        binding.tvFailed.setText(if (node.type == NodeType.PickUp) {
            R.string.buttonFailedToPickUp
        } else {
            R.string.buttonFailedToDeliver
        })

        binding.tvFailed.setTextColor(failedColor)

        binding.tvFailed.setCompoundDrawablesWithIntrinsicBounds(
            null,null, failedEnd, null
        )
        // The reason row shows only for Failed, and the status alone controls it, not the view
        // mode.
        binding.tvReason.visibility = if (node.actionStatus == NodeActionStatus.Failed) {
            View.VISIBLE
        } else {
            View.GONE
        }

        logD("failed reason: ${node.failedReason}", tag = "SWAT-FAILED")

        // The text is only set when a reason exists. For a reason "Closed", it becomes "Closed "
        // followed by the tap-to-edit label.
        node.failedReason?.let {
            binding.tvReason.text = String.format(
                Locale.getDefault(),
                "%s %s",
                it, getString(R.string.labeltapToEdit)
            )
        }
    }

    /**
     * Returns null for None; otherwise it picks the success or failed check icon by the flag.
     */
    private fun getDrawableEnd(nodeStatus: NodeActionStatus, isSuccess: Boolean): Drawable? {
        @DrawableRes val checked = if (isSuccess) R.drawable.ic_checked_success else R.drawable.ic_checked_failed
        return if (nodeStatus != NodeActionStatus.None) ContextCompat.getDrawable(requireContext(), checked) else null
    }

    private fun getColorFilter(isSuccess: Boolean): ColorFilter {
        // Named as it stands, but it holds red when isSuccess is false.
        @ColorRes val successColor = if (isSuccess) R.color.green_700 else R.color.red
        return PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), successColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The DEFAULT mode alone allows actions; this drives both the row visibility and the click
     * handler.
     */
    override fun isActionable(): Boolean {
        return viewMode == ViewMode.DEFAULT
    }

    companion object {
        /**
         * The only place the arguments and the listener are set; callers must use it rather than
         * the constructor.
         */
        internal fun show(
            fragmentManager: FragmentManager,
            viewMode: ViewMode,
            nodeDisplay: NodeDeliveryDisplay,
            listener: OnMarkDialogListener
        ) {

            val dialog = NodeStatusMakerDialog().apply {
                arguments = bundleOf(
                    NODE_ACTION to nodeDisplay,
                    VIEW_MODE to viewMode.name
                )
                this.listener = listener
            }

            // The fragment tag is the class's simple name.
            dialog.show(fragmentManager, dialog::class.java.simpleName)

        }
    }
}
