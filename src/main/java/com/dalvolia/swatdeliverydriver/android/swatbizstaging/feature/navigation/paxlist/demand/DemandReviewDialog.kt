/*
 * Shows one passenger's demand lines, total cost and a mark/undo button as a bottom-sheet dialog,
 * created and shown in one step through Builder. The config arrives as a parcelable argument, is
 * read in onCreateView, and is then replaced by modified copies when the user toggles the mark or
 * confirms an edit. Edits open a separate editor dialog on a copy of the config; its confirmation
 * refreshes the list and total and reports the new cost to the listener. A view model's edit flag
 * decides whether the edit button shows, and every listener call is skipped when no listener was
 * set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.FragmentDemandReviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter.DemandEditorAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.copies
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.DemandEditorUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.showEditDemandDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toLocalized
import dagger.hilt.android.AndroidEntryPoint
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@AndroidEntryPoint
class DemandReviewDialog : Hilt_DemandReviewDialog() {

    /**
     * Assigned in onCreateView; the show listener reads it too, which works because that listener
     * only runs when the dialog is shown, after the view exists.
     */
    private lateinit var config: DemandEditorConfig

    /**
     * Stops a second editor from opening; set in showEdit and cleared only by the editor's
     * onDismissed.
     */
    private var isEditingDemand = false

    private lateinit var binding: FragmentDemandReviewBinding

    private lateinit var adapter: DemandEditorAdapter

    private val viewModel: DemandReviewViewModel by viewModels()

    /**
     * Set only by show; every call site checks isInitialized, so a dialog without a listener
     * silently skips its callbacks.
     */
    private lateinit var listener: OnDemandReviewListener

    /**
     * Stays null until the dialog is first shown, which is why every use goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * onMarked gets true on mark and false on undo; onPaxDataHasChanged gets the new cost and the
     * current isPaid after an edit confirmed with a non-null cost.
     */
    interface OnDemandReviewListener {
        fun onMarked(confirmPayment: Boolean)
        fun onPaxDataHasChanged(costDetails: PricingCostDetails, confirmPayment: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // API 33 and later use the typed getParcelable overload; `!!` throws if the arguments hold
        // no config, which happens if the dialog is built without show.
        config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                CONFIG, DemandEditorConfig::class.java
            )!!
        } else {
            @Suppress("DEPRECATION") requireArguments().getParcelable<DemandEditorConfig>(
                CONFIG
            )!!
        }
        binding = FragmentDemandReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        initViews()
        observe()
        viewModel.enableEditButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            // `!!` relies on the Material bottom-sheet dialog layout containing this view.
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

            val sections = DemandEditorUtils.getDemandSectionDisplays(config.displays)
            val children = DemandEditorUtils.getDemandChildDisplays(config.displays)

            // Example: 3 sections plus 3 children is 6, over 5, so the sheet height becomes 88% of
            // the screen, 1760 px on a 2000 px display; with 5 or fewer the height is left as laid
            // out.
            val isLongList = sections.size + children.size > 5
            if (isLongList) {
                val parentLayoutParams = bottomSheet.layoutParams
                parentLayoutParams.height = (resources.displayMetrics.heightPixels * 0.88).toInt()
                bottomSheet.layoutParams = parentLayoutParams
            }

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opening expanded with skipCollapsed, together with the callback that hides collapsed
            // sheets, means the sheet is either fully open or gone.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.skipCollapsed = true
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
            bottomSheetBehavior?.isFitToContents = true

            // When the keyboard closes (the flag is false) the sheet is forced back to expanded;
            // tying the listener to viewLifecycleOwner ends it with the view.
            KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {
                if (!it) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    private fun initViews() {
        adapter = DemandEditorAdapter(false, null)
        binding.header1.tvName.text = config.passenger
        binding.rvDemandList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDemandList.adapter = adapter
        adapter.submitList(config.displays)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.header1.btnEdit.setOnClickListener {
            showEdit()
        }
        binding.tvTotal.text = config.totalCost
        adjustButtonStyle()
        binding.btnAction.setOnClickListener {
            // Requests the opposite of the current isPaid; toggleMark then stores that value, so
            // each tap alternates mark and undo.
            toggleMark(!config.isPaid)
        }
    }

    /**
     * Lazy so one callback object exists, created on its first use in the show listener.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                this@DemandReviewDialog.onStateChanged(newState)
            }

            @Suppress("", "EmptyMethod")
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
    }

    // A collapsed or half-expanded sheet is hidden instead of staying partly visible.
    internal fun onStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Unpaid gives a midnight fill with white text; paid gives a background fill, red text and a
     * light gray stroke.
     */
    private fun adjustButtonStyle() {
        val btnTextRes = getButtonTextResId()
        val contentStrRes = getString(btnTextRes)
        val bgResId = if (!config.isPaid) R.color.mid_night else R.color.background
        val contentColorResId = if (!config.isPaid) R.color.white else R.color.red
        val strokeResId = if (!config.isPaid) R.color.mid_night else R.color.light_gray

        // Once removed for the red style, the state list animator is not put back when the button
        // returns to the unpaid style.
        if (contentColorResId == R.color.red) binding.btnAction.stateListAnimator = null

        binding.btnAction.apply {
            setTextColor(ContextCompat.getColor(requireContext(), contentColorResId))
            setBackgroundColor(ContextCompat.getColor(requireContext(), bgResId))
            setStrokeColorResource(strokeResId)
            text = contentStrRes
        }
    }

    /**
     * The listener hears the new value before config changes; restyling comes last so the label
     * reads the updated isPaid. Example: unpaid, tap, onMarked(true), isPaid becomes true, the
     * label switches to its undo text.
     */
    private fun toggleMark(mark: Boolean) {
        if (mark) performMark() else performUndoMark()
        config = config.copy(isPaid = mark)
        adjustButtonStyle()
    }

    private fun performMark() {
        if (::listener.isInitialized) listener.onMarked(true)
    }

    private fun performUndoMark() {
        if (::listener.isInitialized) listener.onMarked(false)
    }

    /**
     * isCash picks the paid labels, otherwise the boarded labels; isPaid picks mark or undo.
     */
    private fun getButtonTextResId(): Int {
        return if (config.isCash) {
            if (!config.isPaid) {
                R.string.labelmarkAsPaid
            } else {
                R.string.labelundoMarkAsPaid
            }
        } else {
            if (!config.isPaid) {
                R.string.labelmarkAsBoarded
            } else {
                R.string.labelundoMarkAsBoarded
            }
        }
    }

    private fun observe() {
        // Each error event whose content is returned becomes a short toast with the throwable's
        // localized message.
        viewModel.errorState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { th ->
                Toast.makeText(
                    requireContext(), "there was an error, caused: ${th.localizedMessage}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.editPaxLiveData.observe(viewLifecycleOwner) {
            // The button is visible only when the flag is true and config.editIsVisible holds;
            // isEditable alone drives the enabled look.
            setEditButtonEnable(
                config.isEditable,

                if (it) config.editIsVisible else false

            )
        }
    }

    /**
     * INVISIBLE keeps the button's space in the header; clicks need both flags, but the text color
     * follows isEnabled only.
     */
    private fun setEditButtonEnable(isEnabled: Boolean, isVisible: Boolean) {
        val textColor = if (!isEnabled) R.color.dark_grey else R.color.orange_700
        val visibility = if (isVisible) View.VISIBLE else View.INVISIBLE

        binding.header1.btnEdit.visibility = visibility
        binding.header1.btnEdit.isEnabled = isEnabled && isVisible
        binding.header1.apply { btnEdit.setTextColor(ContextCompat.getColor(requireContext(), textColor)) }
    }

    private fun showEdit() {
        if (isEditingDemand) return
        isEditingDemand = true
        // The editor gets the total currently shown, which after an earlier edit comes from
        // tvTotal, since updateDisplay never updates config.totalCost.
        val totalText = binding.tvTotal.text
        val c = config.copy(
            displays = config.displays.copies(), totalCost = totalText.toString(), isEditable = true
        )
        showEditDemandDialog(config = c, listener = object : DemandEditorDialog.OnDemandEditorListener {
            override fun onConfirmed(
                config: DemandEditorConfig,
                finalCost: PricingCostDetails?,
                updatedDisplays: List<DemandEditorDisplay>
            ) {
                updateDisplay(finalCost, updatedDisplays)
                // This config is the editor's returned parameter, shadowing the field; a paid
                // result closes this dialog as well.
                if (config.isPaid) {
                    dismiss()
                }
            }

            override fun onDismissed() {
                isEditingDemand = false
            }
        })
    }

    private fun updateDisplay(
        finalCost: PricingCostDetails?, updatedDisplays: List<DemandEditorDisplay>
    ) {
        // A null cost changes nothing: the list, total and listener stay untouched even if
        // updatedDisplays differ.
        finalCost?.let { cost ->
            binding.tvTotal.text = cost.totalPayableFormattedLocalized.toLocalized()
            this@DemandReviewDialog.config = this@DemandReviewDialog.config.copy(
                displays = updatedDisplays
            )
            adapter.submitList(updatedDisplays)
            // Here config is the field, so the listener receives this dialog's isPaid, not the
            // editor's.
            if (::listener.isInitialized) listener.onPaxDataHasChanged(cost, config.isPaid)
        }
    }

    companion object {
        /**
         * Bundle key shared by show and onCreateView.
         */
        private const val CONFIG = "config"
        private const val TAG = "DemandReviewDialog"
        private fun show(
            fm: FragmentManager, config: DemandEditorConfig, listener: OnDemandReviewListener
        ): DemandReviewDialog {
            val dialog = DemandReviewDialog()
            dialog.arguments = bundleOf(CONFIG to config)
            // The listener lives only on this instance, not in the arguments, so an instance
            // recreated by the system has none and its callbacks go nowhere.
            dialog.listener = listener
            dialog.show(fm, TAG)
            return dialog
        }
    }

    /**
     * Both setters must be called before build, or reading the lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var config: DemandEditorConfig
        private lateinit var listener: OnDemandReviewListener

        fun setConfig(config: DemandEditorConfig) = apply {
            this.config = config
        }

        fun setListener(listener: OnDemandReviewListener) = apply {
            this.listener = listener
        }

        /**
         * Shows the dialog immediately on the given manager and returns the instance.
         */
        fun build(fm: FragmentManager): DemandReviewDialog {
            return show(
                fm, config, listener
            )
        }
    }
}
