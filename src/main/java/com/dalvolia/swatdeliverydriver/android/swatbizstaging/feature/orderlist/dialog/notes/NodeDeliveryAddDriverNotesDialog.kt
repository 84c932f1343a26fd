/*
 * Shows a full-screen dialog where a driver edits the notes for one delivery node: free-text
 * additional notes, the pickup or drop-off method, a failure reason when the node failed, and,
 * when enabled, lists of fixed and custom pickup items. It reads a DriverNotesDisplay and a
 * DriverNotesType from its arguments, fills the views from them, and hands an edited copy of that
 * display to the parent fragment through OnDriverNotesListener.onSaved. Method-via options and
 * failure reasons reach it as view-model events or callbacks and open further dialogs. Saving
 * waits for the soft keyboard to close: Done sets aboutToSaveData and clears focus, and the
 * keyboard-visibility listener then calls saveAndDismiss. The didChange flag decides whether
 * leaving asks before discarding edits.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.AddPickupItemsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.PickupItemsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.PickupItemsAdapterUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogAddDriverNotesBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeStatusFailedDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.MethodViaDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeFailedReasonDialogDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.KeyboardUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.defaultStyle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.sentenceCased
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.shortErrorSnackBar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.Locale

/**
 * The parent fragment must implement OnDriverNotesListener, because initViews casts parentFragment
 * to it and the cast throws ClassCastException otherwise.
 */
@AndroidEntryPoint
internal class NodeDeliveryAddDriverNotesDialog : Hilt_NodeDeliveryAddDriverNotesDialog<DialogAddDriverNotesBinding>() {
    /**
     * Adapter for the fixed pickup items (ItemViewPickup). It is created lazily on first access,
     * which happens only in pickup-items mode or when save and validation read it.
     */
    private val adapterPickupItems by lazy { PickupItemsAdapter() }
    /**
     * Adapter for driver-added custom items (NewItemViewPickup). It is created lazily, like the
     * fixed adapter.
     */
    private val adapterAddPickupItems by lazy { AddPickupItemsAdapter() }

    internal val viewModel: NodeDeliveryViewModel by viewModels()
    /**
     * Seeded from parcel.methodVia in defaultFieldsAppearance. It is passed as savedMethodVia when
     * the method dialog opens and written into the saved copy by save.
     */
    internal var currentMethodVia: String? = null

    /**
     * Seeded from parcel.failedReason and replaced when the view model emits a non-empty reason.
     * In non-pickup mode on a Failed node, Done stays disabled while this value is null or blank.
     */
    private var selectedFailedReason: String? = null
    /**
     * Assigned in initViews. A save before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnDriverNotesListener

    /**
     * On API 33 and later the typed getParcelable overload is used, and the deprecated one on
     * older versions. Missing arguments or a missing parcel throw on first access, which is the
     * first call to defaultFieldsAppearance.
     */
    private val parcel: DriverNotesDisplay by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(PARCEL_DRIVER_NOTES_KEY, DriverNotesDisplay::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<DriverNotesDisplay>(PARCEL_DRIVER_NOTES_KEY)
        }) ?: throw NullPointerException("driver notes data cannot be null")
    }
    /**
     * valueOf throws IllegalArgumentException for an unknown name. show() stores
     * data.driverNotesType.name, so the value round-trips.
     */
    private val type: DriverNotesType by lazy {
        DriverNotesType.valueOf(requireArguments().getString(DRIVER_NOTES_TYPE_KEY)
            ?: throw NullPointerException("driver notes type cannot be null"))
    }
    /**
     * Written only through dataSetsChanged. promptToDiscardChanges reads it to choose between
     * asking first and dismissing at once.
     */
    private var didChange = false
    /**
     * Set by checkAndValidate while the keyboard is showing. The keyboard listener saves as soon
     * as the keyboard hides while this is true.
     */
    private var aboutToSaveData = false
    /**
     * Mirrors the most recent keyboard-visibility event, and starts false before any event
     * arrives.
     */
    private var keyboardHasShown = false
    /**
     * Held as a function, so invalidateCustomItems can capture its latest validation results and
     * Done can both test for errors and redraw the failing items. It starts out returning an empty
     * list, so without pickup items no errors are ever reported.
     */
    private var deferredNewItemPickupsWithErrors: () -> List<PickupItemDisplay> = { emptyList() }

    override fun customStyle(): Int? {
        return R.style.Theme_DeliveryDriver_Bright
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAddDriverNotesBinding.inflate(inflater)

    /**
     * Runs initViews before observe. The loading overlay stays up until the delayed coroutine in
     * the mode-specific init calls onComplete, about 400 ms later.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews(
            onPreLoad = {
                // Load
                showLoading(true)
            },
            onComplete = {
                // Done
                showLoading(false)
            }
        )
        observe()
    }

    /**
     * Builds the whole screen. onPreLoad runs first so the loading overlay covers setup, and
     * onComplete is passed down to whichever mode-specific init runs.
     */
    private fun initViews(onPreLoad: () -> Unit, onComplete: () -> Unit) {
        onPreLoad.invoke()
        // A system back press shows the same discard prompt as btnBack.
        (requireDialog() as ComponentDialog)
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner) { promptToDiscardChanges() }
        listener = (parentFragment) as OnDriverNotesListener

        // Runs before the mode-specific init because it seeds currentMethodVia and
        // selectedFailedReason, which invalidateAllFieldsAndButton later reads.
        defaultFieldsAppearance()

        if (type == DriverNotesType.PICKUP_ITEMS_ENABLED) {
            initViewWithPickupItems(onComplete)
        } else {
            initViewWithoutPickupItems(onComplete)
        }

        // The listener is tied to viewLifecycleOwner and drives the deferred save that
        // checkAndValidate starts.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { keyboardHasShown ->
            this.keyboardHasShown = keyboardHasShown

            // Saves only on a hide event that arrives after Done was accepted. Ordinary keyboard
            // closes just update keyboardHasShown.
            if (!keyboardHasShown && aboutToSaveData) {
                // Keyboard dismissed, save and dismiss the dialog
                saveAndDismiss()
            }
        }
    }

    private fun observe() {
        // Each event carries the method options loaded by requestMethodViaDialog. The child dialog
        // gets a pickup or drop-off variant according to the node type, and preselects
        // currentMethodVia.
        viewModel.methodViaLiveData.nonNullEventObserve(viewLifecycleOwner) { viaOptions ->
            NodeDeliveryMethodViaDialog.show(
                fragmentManager = childFragmentManager,
                display = MethodViaDisplay(
                    type = if (parcel.nodeType.isPickup()) {
                        MethodViaType.PickupVia(list = viaOptions)
                    } else {
                        MethodViaType.DropOffVia(list = viaOptions)
                    },
                    savedMethodVia = currentMethodVia
                ),
                listener = MethodViaSelectedListener(this)
            )
        }

        // Reacts only when the node failed. An empty reason restores the placeholder in grey and
        // resets didChange to false. A non-empty reason is stored, shown in the darker colour, and
        // marks the data as changed.
        viewModel.failedReasonLiveData.nonNullEventObserve(viewLifecycleOwner) { reason ->
            val view = binding

            if (parcel.actionStatus == NodeActionStatus.Failed) {
                if (reason.isEmpty()) {
                    view.tvViaSubtitle.text = getString(R.string.labeladdFailedPickupReason)
                    binding.tvViaSubtitle.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.darkest_grey)
                    )
                    // In non-pickup mode this re-evaluates Done against the selectedFailedReason
                    // already held, because an empty emission does not clear that field.
                    invalidateAllFieldsAndButton(dataSetsHasChanged = false)
                } else {
                    selectedFailedReason = reason
                    view.tvViaSubtitle.text = reason
                    binding.tvViaSubtitle.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.mid_night)
                    )
                    dataSetsChanged(true)
                    invalidateAllFieldsAndButton(dataSetsHasChanged = true)
                }
            }
        }
    }

    /**
     * Sets the fixed parts of the form once: hint, seeded state, visibility of the name, ID and
     * method row, and the back button.
     */
    private fun defaultFieldsAppearance() {
        binding.tvAdditionalNotes.hint = getString(R.string.labeladditionalNotesHere)
        currentMethodVia = parcel.methodVia
        selectedFailedReason = parcel.failedReason
        binding.tvRecipientName.visibility = View.VISIBLE
        binding.tvExternalId.visibility = View.VISIBLE
        binding.contentVia.visibility = View.VISIBLE

        // The back action is attached through consume on a listener debounced by 1_000 ms, so
        // rapid double taps open only one prompt.
        val backClickListener = SingleClickListener(debounceTime = 1_000L)
        binding.btnBack.setOnClickListener(backClickListener)
        backClickListener.consume {
            promptToDiscardChanges()
        }

        // setAdditionalNotes installs its TextWatcher before it pre-fills the text. Pre-filled
        // notes therefore trigger onTextChanged and set didChange to true. The delayed invalidate
        // with false in the init coroutine resets it about 200 ms later.
        setAdditionalNotes()
        setOrderDetails()
        setMethodVia()
    }

    private fun setAdditionalNotes() {
        val notes = parcel.additionalNotes
        binding.tvAdditionalNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the text has a non-blank character. For
                // example, "  " hides it and "a" shows it.
                binding.ivClearText.visibility = if (!s.isNullOrBlank()) View.VISIBLE else View.GONE
                // Every edit marks the form as changed and re-runs validation, including edits
                // made by the clear icon.
                invalidateAllFieldsAndButton(dataSetsHasChanged = true)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Swaps the container background between its focused and unfocused drawables.
        binding.tvAdditionalNotes.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.clAdditionalNote.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_true)
            } else {
                binding.clAdditionalNote.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_false)
            }
        }

        binding.ivClearText.setOnClickListener {
            // Clearing goes through the TextWatcher, so it also hides the icon and sets didChange.
            binding.tvAdditionalNotes.text?.clear()
        }

        // Null, empty or blank notes leave the field untouched, so the hint shows and no change
        // event fires.
        if (!notes.isNullOrEmptyOrBlank()) {
            binding.tvAdditionalNotes.setText(notes)
        }
    }

    private fun setOrderDetails() {
        binding.tvRecipientName.text = parcel.recipientName
        // The ID is formatted with SwatLocalizeHelper.smartLocale rather than the default locale.
        binding.tvExternalId.text = "ID: %s".format(SwatLocalizeHelper.smartLocale, parcel.externalId)
    }

    /**
     * Configures the method or failure-reason row: its title, its subtitle, and the tap that opens
     * the matching picker.
     */
    private fun setMethodVia() {
        val pickup = parcel.nodeType.isPickup()
        val viewVisibility = binding.contentVia.visibility
        // defaultFieldsAppearance sets contentVia to VISIBLE before this runs, so with that order
        // the divider keeps its layout params.
        if (viewVisibility != View.VISIBLE) {
            binding.divider.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 16.convertDpToPx()
                params.topToBottom =
                    com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R.id.tvExternalId
                layoutParams = params
            }
        }

        // For a failed node the title reads "failed to pick up" or "failed to deliver" by node
        // type. The parcel's reason is pushed to viewModel.setFailedReason, and a null reason
        // throws there, so a Failed parcel must carry a non-null reason (an empty string passes).
        if (parcel.actionStatus == NodeActionStatus.Failed) {
            binding.tvViaTitle.text = getString(if (pickup) {
                R.string.labelfailedToPickupBecause2
            } else {
                R.string.labelfailedToDeliverBecause
            })

            ensureFailedReason(parcel.failedReason, viewModel::setFailedReason)
        } else {
            binding.tvViaTitle.text = getString(
                if (pickup) R.string.labelpickupMethodVia else R.string.labeldropoffMethodVia
            )

            // For other statuses the subtitle shows the saved method or the "add method"
            // placeholder.
            binding.tvViaSubtitle.text = setSuccessMethodViaSubtitleText(currentMethodVia)
        }

        val viaClickListener = SingleClickListener(debounceTime = 1000L)
        binding.contentVia.setOnClickListener(viaClickListener)
        // Taps are debounced by 1000 ms before showMethodViaOptions runs.
        viaClickListener.consume {
            showMethodViaOptions()
        }
    }
    /**
     * Only triggers the load. The options arrive later through the methodViaLiveData observer.
     */
    private fun requestMethodViaDialog() = viewModel.loadMethodVia(parcel.nodeType)
    /**
     * Returns the subtitle text and, only when the node's status is Success, also recolours
     * tvViaSubtitle as a side effect. For example, null or "" returns the add-pickup or
     * add-drop-off placeholder in grey, and "Front desk" is returned as is in mid_night.
     */
    internal fun setSuccessMethodViaSubtitleText(selectedMethod: String?): String {
        val pickup = parcel.nodeType.isPickup()

        val text = if (selectedMethod.isNullOrEmpty()) {
            if (parcel.actionStatus == NodeActionStatus.Success) {
                binding.tvViaSubtitle.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.darkest_grey)
                )
            }
            getString(if (pickup) {
                R.string.labeladdPickupMethod
            } else {
                R.string.labeladdDropoffMethod
            })
        } else {
            if (parcel.actionStatus == NodeActionStatus.Success) {
                binding.tvViaSubtitle.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.mid_night)
                )
            }
            selectedMethod.toString()
        }

        return text
    }

    /**
     * Pickup-items mode uses two lists, fixed items and custom items, each with its own adapter.
     * Done validates them before saving.
     */
    private fun initViewWithPickupItems(onComplete: () -> Unit) {
        binding.tvPickupItems.visibility = View.VISIBLE

        // Fixed Pickup
        binding.rvPickupItems.apply {
            adapter = adapterPickupItems
            // Any edit inside a fixed item re-runs validation and marks the form as changed.
            adapterPickupItems.contentChangedListener = (object : PickupItemsAdapter.OnContentChangedListener {
                override fun onContentChanged() {
                    invalidateAllFieldsAndButton(dataSetsHasChanged = true)
                }
            })
        }
        // parcel.pickupItems mixes both kinds. Each adapter receives only its own type through a
        // safe cast, so items of any other type are dropped here.
        adapterPickupItems.setItems(parcel.pickupItems.mapNotNull { it as? ItemViewPickup })

        // Custom Item
        binding.rvNewPickupItems.apply {
            adapter = adapterAddPickupItems
            // Custom items are inserted through the utility, which is given the RecyclerView
            // itself instead of a plain setItems call on the adapter.
            PickupItemsAdapterUtils.insertItems(
                binding.rvNewPickupItems,
                parcel.pickupItems.mapNotNull { it as? NewItemViewPickup }
            )
            adapterAddPickupItems.listener = PickupItemClickListener(adapterAddPickupItems, this@NodeDeliveryAddDriverNotesDialog, this@NodeDeliveryAddDriverNotesDialog)
            // Edits to custom items likewise re-validate and mark the form as changed.
            adapterAddPickupItems.contentChangedListener = (object : AddPickupItemsAdapter.OnContentChangedListener {
                override fun onContentChanged() {
                    invalidateAllFieldsAndButton(dataSetsHasChanged = true)
                }
            })
        }

        val doneClickListener = SingleClickListener(
            debounceTime = 1_000L
        )
        binding.btnDone.setOnClickListener(doneClickListener)
        // Done first checks the errors captured by the last validation. Without errors, an
        // all-zero quantity across both lists asks for confirmation before checkAndValidate, and
        // otherwise checkAndValidate runs directly.
        doneClickListener.consume {
            if (!isPickupItemWithErrors()) {
                if (PickupItemsAdapterUtils.checkIsAllPickupItemsHaveZeroQuantity(
                        adapterPickupItems.pickupItems,
                        adapterAddPickupItems.customPickupItems()
                    )
                ) {
                    // Show Warning Dialog
                    showEmptyPickupItemDialog()
                } else {
                    checkAndValidate()
                }
            } else {
                // Add the error state for all items
                deferredNewItemPickupsWithErrors.invoke().apply {
                    // The captured error list is split back by type. Only a non-empty group
                    // replaces that adapter's contents, so a list with no failing items keeps its
                    // current rows.
                    val fixed = this.mapNotNull { it as? ItemViewPickup }
                    val new = this.mapNotNull { it as? NewItemViewPickup }
                    if (fixed.isNotEmpty()) {
                        adapterPickupItems.setItems(fixed)
                    }
                    if (new.isNotEmpty()) {
                        adapterAddPickupItems.updateItems(
                            recyclerView = binding.rvNewPickupItems,
                            data = new
                        )
                    }
                }
                // Focus is cleared and the keyboard hidden before the error snackbar appears.
                clearFocus()
                errorSnackBar()
            }
        }

        // Applies sentence casing to the pickup-items heading text.
        binding.tvPickupItems.sentenceCased()

        // Register touch area. clear focus on tap outside
        registerTouchArea(true)

        // Event/s after initial load
        lifecycleScope.launch(Dispatchers.Main) {
            // The first 200 ms wait lets the initial population settle before validation runs with
            // false, which resets didChange set by pre-filled text. After another 200 ms,
            // onComplete runs through safeThread to hide the loading overlay.
            delay(200L)
            invalidateAllFieldsAndButton(dataSetsHasChanged = false)
            delay(200L)
            this@NodeDeliveryAddDriverNotesDialog.safeThread {
                onComplete()
            }
        }
    }

    /**
     * Mode without item lists: both RecyclerViews and their heading are hidden, and Done goes
     * straight to checkAndValidate.
     */
    private fun initViewWithoutPickupItems(onComplete: () -> Unit) {
        binding.rvPickupItems.visibility = View.GONE
        // rvPickupItems was hidden on the previous line, so this evaluates to GONE.
        binding.rvNewPickupItems.visibility = if (binding.rvPickupItems.isVisible) View.VISIBLE else View.GONE
        binding.tvPickupItems.visibility = View.GONE

        // Only the common panels clear focus on touch here, since no item lists are shown.
        registerTouchArea(false)

        val doneClickListener = SingleClickListener(
            debounceTime = 1_000L
        )
        binding.btnDone.setOnClickListener(doneClickListener)
        doneClickListener.consume {
            checkAndValidate()
        }

        // Uses the same delayed sequence as pickup mode: validate with false after 200 ms, then
        // hide the loading overlay after another 200 ms.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200L)
            invalidateAllFieldsAndButton(dataSetsHasChanged = false)
            delay(200L)

            this@NodeDeliveryAddDriverNotesDialog.safeThread {
                onComplete()
            }
        }
    }

    /**
     * Reflects only the most recent invalidateCustomItems run, not the live adapter state.
     */
    private fun isPickupItemWithErrors() = deferredNewItemPickupsWithErrors.invoke().isNotEmpty()
    private fun registerTouchArea(includePickupItems: Boolean) {
        // Returning false leaves each touch unconsumed, so scrolling and clicks still reach the
        // panels.
        val touchHandler: (view: View, event: MotionEvent) -> Boolean = { _, _ ->
            clearFocus()
            false
        }

        // Register touch handlers for the common layout and views
        listOf(
            binding.linearLayoutCompat2,
            binding.contentBody,
            binding.nestedScrollView
        ).forEach { contentPanel ->
            contentPanel.setOnTouchListener(touchHandler)
        }

        // Without item lists there are no RecyclerViews to watch.
        if (!includePickupItems) return

        // Register OnItemTouchListener to detect touches over RecyclerView items, but not on EditText areas.
        binding.rvPickupItems.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                // Interception always returns false, so item views still receive the touch. Focus
                // is cleared only when the touch lands on an item but outside any EditText in it.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    findAndClearFocus(rv, e)
                    return false
                }
            }
        )
        binding.rvNewPickupItems.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    findAndClearFocus(rv, e)
                    return false
                }
            }
        )
    }
    /**
     * Does nothing when no view holds focus. Otherwise it hides the keyboard from the focused
     * view, which can fire the keyboard listener and a pending save.
     */
    private fun clearFocus() {
        binding.root.findFocus()?.also {
            KeyboardUtils.hideKeyboard(it)
            binding.rvPickupItems.clearFocus()
            binding.rvNewPickupItems.clearFocus()
            binding.tvAdditionalNotes.clearFocus()
        }
    }
    private fun findAndClearFocus(rv: RecyclerView, e: MotionEvent) {
        // A touch in empty space between or below items finds no child, so focus is kept.
        val child = rv.findChildViewUnder(e.x, e.y)

        if (child != null && !child.isTouchOnEditText(e)) {
            // If not on EditText, hide keyboard and clear focus
            clearFocus()
        }
    }
    /**
     * Compares raw screen coordinates with each EditText's on-screen bounds, including the edges,
     * and searches child views depth-first. For example, an EditText at (100, 500) sized 300×80
     * contains a touch at (250, 540) but not one at (401, 540).
     */
    private fun View.isTouchOnEditText(event: MotionEvent): Boolean {
        // Check if the touch is over an EditText
        if (this is EditText) {
            val location = IntArray(2)
            this.getLocationOnScreen(location)

            val x = event.rawX
            val y = event.rawY

            return x >= location[0] && x <= location[0] + this.width &&
                y >= location[1] && y <= location[1] + this.height
        }

        // Recursively check child views if this is a ViewGroup
        if (this is ViewGroup) {
            for (i in 0 until this.childCount) {
                val child = this.getChildAt(i)
                if (child.isTouchOnEditText(event)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Without changes it dismisses at once. With changes it confirms first, and Discard dismisses
     * this dialog and then the alert.
     */
    private fun promptToDiscardChanges() {
        if (didChange) {
            // Guards requireContext, which throws once the fragment is detached.
            if (!isAdded) {
                return
            }

            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogOrangeButtonTheme)
                .setTitle(getString(R.string.alertdiscardChanges))
                .setMessage(getString(R.string.alertanyChangesYouHaveMade))
                .setPositiveButton(R.string.buttondiscard) { dialog, _ ->
                    dismiss()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.buttoncancel, null)
                .show()
                .defaultStyle()
        } else {
            dismiss()
        }
    }

    /**
     * Continue proceeds with the zero-quantity save through checkAndValidate, and Cancel leaves
     * the form open.
     */
    private fun showEmptyPickupItemDialog() {
        if (!isAdded) {
            return
        }

        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogOrangeButtonTheme)
            .setTitle(getString(R.string.labelemptyPickupDialogTitle))
            .setMessage(getString(R.string.labelemptyPickupDialogDesc))
            .setPositiveButton(R.string.buttoncontinue) { dialog, _ ->
                checkAndValidate()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.buttoncancel, null)
            .show()
            .defaultStyle()
    }

    /**
     * In pickup mode Done is always enabled, and validation is only captured for Done to act on.
     * Otherwise, for a Failed node Done needs a non-blank selectedFailedReason, and for any other
     * status it is enabled. For example, a Failed node with reason "  " disables Done.
     */
    internal fun invalidateAllFieldsAndButton(dataSetsHasChanged: Boolean) {
        if (type == DriverNotesType.PICKUP_ITEMS_ENABLED) {
            invalidateCustomItems()
            dataSetsChanged(dataSetsHasChanged)
            enableButtonDone(enable = true)
        } else {
            val status = if (parcel.actionStatus == NodeActionStatus.Failed) {
                selectedFailedReason.isNullOrEmptyOrBlank().not()
            } else {
                true
            }
            enableButtonDone(enable = status)
            dataSetsChanged(dataSetsHasChanged)
        }
    }
    /**
     * The only writer of didChange. Passing false clears any earlier change.
     */
    private fun dataSetsChanged(dataSetsHasChanged: Boolean) {
        didChange = dataSetsHasChanged
    }
    /**
     * With the keyboard hidden it saves immediately. With the keyboard shown it marks the save as
     * pending and clears focus, and the keyboard-hide event completes it. Taps while a save is
     * pending do nothing.
     */
    private fun checkAndValidate() {
        // Close the keyboard before saving the data for all fields
        if (!keyboardHasShown) {
            // Keyboard wasn't show that means the user didn't touch any fields
            saveAndDismiss()
        } else if (!aboutToSaveData) {
            // Start the process of saving data:
            //
            // (1) Execute OnClearFocus
            // (2) Then kick in the OnKeyboardVisibilityListener callback
            // (3) Call saveAndDismiss();
            aboutToSaveData = true
            clearFocus()
        }
    }
    private fun save() {
        // Pickup mode saves the current adapter contents, fixed items before custom ones. The
        // other mode returns the parcel's items unchanged.
        val items = if (type == DriverNotesType.PICKUP_ITEMS_ENABLED) {
            adapterPickupItems.pickupItems + adapterAddPickupItems.customPickupItems()
        } else {
            parcel.pickupItems
        }

        // copy keeps every other field of the parcel and overrides only the edited ones.
        val newData = parcel.copy(
            pickupItems = items,
            methodVia = currentMethodVia,
            failedReason = selectedFailedReason,
            additionalNotes = getAdditionalNotes()
        )
        listener.onSaved(newData)
    }
    /**
     * save runs before dismiss, so it reads the views while they still exist.
     */
    private fun saveAndDismiss() {
        save()
        dismiss()
    }

    /**
     * Blank text becomes null. For example, "   " is saved as null and " ok " is kept with its
     * spaces.
     */
    private fun getAdditionalNotes(): String? {
        return binding.tvAdditionalNotes.text
            .takeIf { !it.isNullOrBlank() }
            ?.toString()
    }

    /**
     * Reads the "view_mode" argument and defaults to DEFAULT when it is absent. The name is
     * upper-cased with Locale.ROOT before valueOf, and an unknown name throws.
     */
    private val viewMode: ViewMode by lazy {
        ViewMode.valueOf(
            (requireArguments().getString("view_mode") ?: ViewMode.DEFAULT.name).uppercase(Locale.ROOT)
        )
    }
    /**
     * Validates both lists against their field states and captures the failing items in
     * deferredNewItemPickupsWithErrors instead of showing them now.
     */
    private fun invalidateCustomItems() {
        val fixed = adapterPickupItems.allFieldStates()
        val new = adapterAddPickupItems.allFieldStates()

        val results1 = PickupItemsAdapterUtils.validatedFixedPickupItems(adapterPickupItems.pickupItems, fixed, HasValidItemsCheck(fixed))
        val results2 = PickupItemsAdapterUtils.validatedNewPickupItems(adapterAddPickupItems.customPickupItems(), new, new.count())

        // Items with errors are applied to the views when the user taps done
        deferredNewItemPickupsWithErrors = { results1 + results2 }
    }

    private fun enableButtonDone(enable: Boolean) {
        // The enabled state is the only gate here, and validation errors are checked separately
        // when Done is tapped.
        binding.btnDone.isEnabled = enable
    }
    private fun errorSnackBar() {
        // Shown on the root view when Done finds items with errors.
        binding.root.shortErrorSnackBar(R.string.labelpleaseEnterBothNameAndQuantity)
    }
    private fun showLoading(show: Boolean) {
        // Toggles the full-screen loading overlay around the delayed initial setup.
        binding.flLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /*
    *
    * Failed reasons
    *
    */
    private fun showFailedOptions(
        givenNodeDisplay: DriverNotesDisplay,
        reasonByConfigs: List<String>,
        callback: (DriverNotesDisplay) -> Unit
    ) {
        // Opened on parentFragmentManager, unlike the method-via dialog, and preselects the
        // current selectedFailedReason. The listener wraps the given display and callback.
        NodeStatusFailedDialog.show(
            fragmentManager = parentFragmentManager,
            viewMode = viewMode,
            reasonDisplay = NodeFailedReasonDialogDisplay(
                givenNodeDisplay.recipientName,
                givenNodeDisplay.nodeType,
                reasonByConfigs,
                selectedFailedReason
            ),
            listener = FailedReasonSelectedListener(givenNodeDisplay, callback)
        )
    }
    private fun showMethodViaOptions() {
        // Clears focus first so the keyboard closes before a picker opens.
        clearFocus()
        if (parcel.actionStatus == NodeActionStatus.Failed) {
            // For a failed node the reason list is fetched from the view model, the failure dialog
            // opens, and the chosen reason goes back to viewModel.setFailedReason. Success loads
            // method options instead, and any other status does nothing.
            viewModel.getReasonConfig(parcel.nodeType) {
                showFailedOptions(parcel, it) { display ->
                    ensureFailedReason(display.failedReason, viewModel::setFailedReason)
                }
            }
        } else if (parcel.actionStatus == NodeActionStatus.Success) {
            requestMethodViaDialog()
        }
    }

    /**
     * Throws NullPointerException on null and otherwise passes the reason on unchanged, including
     * an empty string, which the failedReason observer treats as no reason.
     */
    internal fun ensureFailedReason(reason: String?, result: (String) -> Unit) {
        if (reason == null) {
            throw NullPointerException("reason is mandatory and cannot be null")
        }
        result.invoke(reason)
    }

    /**
     * Receives the edited copy from save, just before the dialog dismisses itself.
     */
    interface OnDriverNotesListener {
        fun onSaved(newData: DriverNotesDisplay)
    }

    companion object {
        private const val PARCEL_DRIVER_NOTES_KEY = "driver_notes"
        private const val DRIVER_NOTES_TYPE_KEY = "driver_notes_type"

        /**
         * Stores the display and its type's name in the arguments, shows the dialog without a tag,
         * and returns the new instance.
         */
        fun show(
            fm: FragmentManager,
            data: DriverNotesDisplay
        ): NodeDeliveryAddDriverNotesDialog {
            return NodeDeliveryAddDriverNotesDialog().apply {
                arguments = bundleOf(
                    PARCEL_DRIVER_NOTES_KEY to data,
                    DRIVER_NOTES_TYPE_KEY to data.driverNotesType.name
                )
                show(fm, null)
            }
        }
    }
}
