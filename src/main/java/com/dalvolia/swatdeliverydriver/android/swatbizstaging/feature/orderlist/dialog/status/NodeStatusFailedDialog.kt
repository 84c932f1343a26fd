/*
 * Shows a bottom sheet where the driver picks why a pickup or delivery failed, either from a
 * configured list or by typing a custom reason, and reports the choice through
 * OnReasonSelectedListener. The companion show() puts the reason display and the view mode into
 * the arguments and sets the listener, and lazy properties read those arguments back. initViews
 * builds the reason list first. Reading preSelected there may set failedReasonByCustom, which
 * setCustomReasonText then uses to prefill the text field. Both the list pick and the done button
 * go through dialogActionHandler, which closes the sheet and calls the listener only when the view
 * mode is DEFAULT.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeOptionsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeStatusFailedAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogBottomSheetNodeStatusFailedBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeFailedReasonDialogDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui.LeviathanBottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.KeyboardUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class NodeStatusFailedDialog :
    LeviathanBottomSheetDialogFragment(),
    NodeActionable {
    private lateinit var binding: DialogBottomSheetNodeStatusFailedBinding

    /**
     * A missing VIEW_MODE falls back to DEFAULT, but a name that matches no ViewMode makes valueOf
     * throw, and requireArguments throws when no arguments were set.
     */
    private val viewMode by lazy {
        val bundle = requireArguments()
        val mode = bundle.getString(VIEW_MODE) ?: ViewMode.DEFAULT.name
        ViewMode.valueOf(mode)
    }

    /**
     * API 33 and later use the class-typed getParcelable, and older versions use the generic
     * overload. Missing arguments or a missing REASON entry fail at the !! the first time display
     * is read.
     */
    private val display by lazy {
        val bundle = arguments
        val display =
            bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(REASON, NodeFailedReasonDialogDisplay::class.java)
                } else {
                    it.getParcelable<NodeFailedReasonDialogDisplay>(REASON)
                }
            }

        display!!
    }

    private lateinit var adapter: NodeStatusFailedAdapter
    /**
     * Set only as a side effect of reading preSelected, when the saved reason is not one of the
     * configured ones. Typed text is compared against it to choose between the check mark and the
     * done button.
     */
    private var failedReasonByCustom: String? = null
    private val preSelected: String
        get() {
            // Example with configs ["Closed", "No answer"]: a saved "Closed" returns "Closed" and
            // leaves the custom reason null. A saved "Gate locked" returns "Gate locked" and
            // stores it as the custom reason. A saved null returns "".
            val fromConfigs = display.reasonByConfigs.filter { it == display.savedFailedReason }
            return if (fromConfigs.firstOrNull() != null) {
                fromConfigs.first()
            } else {
                // Not from the configs, saved reason may be a custom one
                failedReasonByCustom = display.savedFailedReason
                display.savedFailedReason ?: ""
            }
        }

    interface OnReasonSelectedListener {
        fun onSelected(reason: String)
    }

    /**
     * Assigned by show() after construction. While it is null, selections only dismiss the sheet.
     */
    var listener: OnReasonSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, so it is applied in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogBottomSheetNodeStatusFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The window can be null here, and the safe call then skips the animation setup.
        with(dialog?.window?.attributes) {
            this?.windowAnimations = R.style.BottomSheetDialogAnimation
        }

        initViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super
            .onCreateDialog(
                savedInstanceState,
            ).also { dialog ->
                dialog.setOnShowListener { _ ->
                    val bottomSheet: FrameLayout =
                        dialog
                            .findViewById(
                                com.google.android.material.R.id.design_bottom_sheet,
                            )

                    // The container id comes from the Material library's bottom sheet layout, so
                    // this lookup depends on the default BottomSheetDialog layout being in use.
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // Forces the sheet to be expanded, to take up full height of the screen
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = 500

                    // Listens to keyboard event and expands the attached dialog again
                    // once the keyboard is hidden
                    KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
                        if (!isOpen) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }

    /**
     * The node type picks the pickup or delivery label, and the recipient name is filled into it
     * with formatParenthesisArgs.
     */
    private fun getRecipientName(): String {
        val name =
            if (display.nodeType == NodeType.PickUp) {
                getString(
                    R.string.labelFailedToPickupBecause,
                ).formatParenthesisArgs(
                    display.recipientName,
                )
            } else {
                getString(
                    R.string.labelFailedToDeliverBecause,
                ).formatParenthesisArgs(
                    display.recipientName,
                )
            }

        return name
    }

    private fun initViews(): Unit =
        with(binding) {
            // This must run before setCustomReasonText, because building the adapter reads
            // preSelected, which is what fills failedReasonByCustom.
            attachRecyclerView()
            setCustomReasonText()
            ivCustomReasonDone.isVisible = false
            tvRecipient.text = getRecipientName()
            with(etCustomReason) {
                setOnFocusChangeListener { view, isFocused ->
                    if (isFocused) {
                        // While the field has focus, the done button appears only if there is
                        // text, and the check mark stays hidden.
                        ivCustomReasonDone.isVisible = etCustomReason.text.isNullOrEmpty().not()
                        binding.llFillReason.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_true)

                        // Hides the custom reason check mark while editing
                        setCustomReasonChecked(false)
                    } else {
                        binding.llFillReason.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_false)
                        // Losing focus also hides the soft keyboard for this field.
                        KeyboardUtils.hideKeyboard(view)
                    }
                }

                addTextChangedListener(
                    object : TextWatcher {
                        override fun onTextChanged(
                            text: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // Example with a saved custom reason "Gate locked": typing "Gate lock"
                            // shows the done button without the check mark, and finishing the word
                            // swaps them. Blank text shows neither.
                            setCustomReasonChecked(text.isNullOrBlank().not() && text.toString() == failedReasonByCustom)

                            ivCustomReasonDone.isVisible = text.isNullOrBlank().not() && text.toString() != failedReasonByCustom
                        }

                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            text: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {}
                    },
                )

                // The keyboard Done action goes through the same handler as the button and returns
                // true to consume the event. Other actions return false, so the default handling
                // still runs.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        dialogActionHandler {
                            ivCustomReasonDone.performClick()
                        }
                        true
                    } else {
                        false
                    }
                }
            }

            ivCustomReasonDone.setOnClickListener {
                // A null or blank text does nothing, so an empty custom reason is never reported.
                val text = binding.etCustomReason.text ?: return@setOnClickListener
                if (text.isNotBlank()) {
                    // The field is reset before the listener runs, which also hides the done
                    // button.
                    clearFocus()
                    dialogActionHandler {
                        listener?.onSelected(text.toString())
                    }
                }
            }
        }

    /**
     * The sheet is always dismissed first. The callback runs only in actionable mode, so in any
     * other view mode a choice just closes the sheet.
     */
    private fun dialogActionHandler(clickable: () -> Unit) {
        dismiss()
        if (isActionable()) {
            clickable()
        }
    }

    private fun setCustomReasonText() =
        with(binding) {
            // The field is prefilled with a saved custom reason, or left empty when there is none.
            // The check mark shows whenever such a reason exists.
            etCustomReason.setText(failedReasonByCustom)
            ivCustomReasonDone.isVisible = etCustomReason.text.isNullOrEmpty().not()
            setCustomReasonChecked(failedReasonByCustom.isNullOrEmpty().not())
        }

    private fun setCustomReasonChecked(show: Boolean) {
        binding.ivCheckCustomReason.isVisible = show
    }

    private fun attachRecyclerView() =
        with(binding) {
            adapter =
                NodeStatusFailedAdapter(
                    display.reasonByConfigs,
                    preSelected,
                    object : NodeOptionsAdapter.OnOptionSelectedListener {
                        override fun onSelected(option: String) {
                            // Picking a configured reason always closes the sheet. The listener is
                            // notified only when the view mode allows actions.
                            dialogActionHandler {
                                listener?.onSelected(option)
                            }
                        }
                    },
                )
            // The configured reasons are shown in a vertical list, with preSelected passed to the
            // adapter as the already chosen option.
            rvReasons.layoutManager = LinearLayoutManager(requireContext())
            rvReasons.adapter = adapter
        }

    private fun clearFocus() =
        with(binding) {
            etCustomReason.clearFocus()
            // Clearing the text fires the text watcher with empty text, which hides the check
            // mark.
            etCustomReason.setText(null)
            ivCustomReasonDone.isVisible = false
        }

    /**
     * Actions are allowed only in the DEFAULT view mode. Both viewMode and dialogActionHandler
     * depend on this check.
     */
    override fun isActionable(): Boolean = viewMode == ViewMode.DEFAULT

    companion object {
        internal fun show(
            fragmentManager: FragmentManager,
            viewMode: ViewMode,
            reasonDisplay: NodeFailedReasonDialogDisplay,
            listener: OnReasonSelectedListener,
        ) {
            val dialog = NodeStatusFailedDialog()
            // The view mode is stored by its enum name and parsed back with valueOf in the
            // viewMode property.
            val bundle = bundleOf(REASON to reasonDisplay, VIEW_MODE to viewMode.name)
            dialog.arguments = bundle
            dialog.listener = listener
            dialog.show(fragmentManager, "NodeStatusFailedDialog")
        }

        private const val REASON = "reason"
        private const val VIEW_MODE = "view_mode"
    }
}
