/*
 * Shows a bottom sheet where the user picks a drop-off or pickup "via" method, either from a list
 * or by typing a custom value. The parcel in the arguments supplies the options, the saved value
 * and the view mode. While the adapter is built, getPreSelected decides whether the saved value is
 * a list option or a custom entry and sets methodViaByCustomText before the text field is filled.
 * Tapping a list item and confirming typed text both go through dialogActionHandler, which
 * dismisses the sheet and forwards the value to the listener only in the DEFAULT view mode.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeOptionsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.MethodOptionsViaAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogBottomSheetMethodViaBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeActionable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.MethodViaDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui.LeviathanBottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.KeyboardUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class NodeDeliveryMethodViaDialog: LeviathanBottomSheetDialogFragment(), NodeActionable {

    companion object {

        private const val METHODS_PARCEL_KEY = "methods"

        /**
         * Creates the dialog for the given display and listener and shows it
         * */
        internal fun show(
            fragmentManager: FragmentManager,
            display: MethodViaDisplay,
            listener: OnMethodSelectedListener
        ): NodeDeliveryMethodViaDialog {
            // The display goes into the arguments bundle, but the listener is a plain field, so
            // only the display comes back when the system re-creates the fragment.
            return NodeDeliveryMethodViaDialog().apply {
                this.arguments = bundleOf(
                    METHODS_PARCEL_KEY to display
                )
                this.listener = listener
                this.show(fragmentManager, null)
            }
        }
    }

    /**
     * Read once, on first access: API 33 and above use the typed getParcelable and older versions
     * the untyped one; a missing parcel throws instead of yielding null.
     */
    private val data by lazy {
        val bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(METHODS_PARCEL_KEY, MethodViaDisplay::class.java)
        } else {
            bundle.getParcelable<MethodViaDisplay>(METHODS_PARCEL_KEY)
        } ?: throw IllegalArgumentException("the parcel cannot be null")
    }

    private lateinit var binding: DialogBottomSheetMethodViaBinding
    private lateinit var adapter: MethodOptionsViaAdapter
    /**
     * Stays null unless the saved value is not in the option list; typed text is compared against
     * it to decide whether the checkmark shows.
     */
    private var methodViaByCustomText: String? = null

    var listener: OnMethodSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetMethodViaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Opens the bottom sheet expanded and expands it again whenever the keyboard is hidden
     * */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED // Set the state to expanded
            behavior.peekHeight = 500
            // Tied to the view lifecycle, so it stops with the view; every time the keyboard
            // closes, the sheet is forced back to expanded.
            KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
                if(!isOpen) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system re-creates has no listener to take the choice, so it closes.
        if (listener == null) return dismiss()
        // Initialize the animation style
        val windowAttributes = dialog?.window?.attributes
        windowAttributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        initViews()
    }

    /**
     * Order matters: building the adapter calls getPreSelected, which sets methodViaByCustomText,
     * and setCustomMethodViaText then writes that value into the field.
     */
    private fun initViews() {
        attachRecyclerView()
        setCustomMethodViaText()
        setTextAndFocusChanged()
    }

    private fun attachRecyclerView() {
        adapter = MethodOptionsViaAdapter(
            methods = data.type.viaList,
            defaultSelected = getPreSelected(),
            listener = object : NodeOptionsAdapter.OnOptionSelectedListener {
                override fun onSelected(option: String) {
                    // The sheet is dismissed first, then the listener gets the chosen option when
                    // the dialog is actionable.
                    dialogActionHandler {
                        listener?.onSelected(option)
                    }
                }
            }
        )

        binding.rvViaList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NodeDeliveryMethodViaDialog.adapter
        }
    }

    private fun setCustomMethodViaText() {
        // The text watcher is attached later in setTextAndFocusChanged, so this setText does not
        // run onTextChanged and the arrow and checkmark are set by hand here.
        binding.etCustomMethodVia.setText(methodViaByCustomText)
        binding.ivDoneArrow.visibility = if(!binding.etCustomMethodVia.text.isNullOrBlank()) VISIBLE else  GONE
        setCheckedArrowVisible(!methodViaByCustomText.isNullOrBlank())
    }

    private fun setCheckedArrowVisible(visible: Boolean) {
        binding.ivChecked.visibility = if(visible) VISIBLE else GONE
    }

    /**
     * Example with viaList ["Door", "Desk"]: a saved "Door" returns "Door" and leaves the custom
     * text null; a saved "Gate" sets the custom text to "Gate" and returns "Gate"; a saved null
     * returns "" and the custom text stays null.
     */
    private fun getPreSelected(): String {
        val matching = data.type.viaList.filter {
            it == data.savedMethodVia
        }
        return if(matching.firstOrNull() != null) {
            matching.first()
        } else {
            // A saved value that is not one of the listed options is a custom entry
            methodViaByCustomText = data.savedMethodVia
            data.savedMethodVia ?: ""
        }
    }

    private fun setTextAndFocusChanged() {
        // The done arrow starts hidden whatever setCustomMethodViaText chose; it reappears on
        // focus or on an edit.
        binding.ivDoneArrow.visibility = GONE
        binding.tvHeader.text = getHeaderLabel()
        // Gaining focus hides the checkmark and shows the arrow only for non-blank text; losing
        // focus hides the keyboard.
        binding.etCustomMethodVia.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                binding.ivDoneArrow.visibility = if(!binding.etCustomMethodVia.text.isNullOrBlank()) VISIBLE else  GONE
                binding.llMethodVia.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_true)
                setCheckedArrowVisible(false)
            } else {
                binding.llMethodVia.setBackgroundResource(R.drawable.bg_swat_edit_text_focus_false)
                KeyboardUtils.hideKeyboard(view)
            }
        }

        binding.etCustomMethodVia.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

           }

           override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
               // With a saved custom "Gate", typing "Gate" shows the checkmark and hides the
               // arrow, while "Gat" hides the checkmark and shows the arrow; blank text hides
               // both.
               val isEqualTo = !p0.isNullOrBlank() && p0.toString() == methodViaByCustomText
               setCheckedArrowVisible(isEqualTo)
               binding.ivDoneArrow.visibility = if(p0.isNullOrBlank() || p0.toString() == methodViaByCustomText) GONE  else VISIBLE
           }

           override fun afterTextChanged(p0: Editable?) {

           }

           })

        // Done dismisses the sheet and, in DEFAULT mode only, clicks the arrow, whose handler goes
        // through dialogActionHandler again; the action is consumed in every mode.
        binding.etCustomMethodVia.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialogActionHandler {
                    binding.ivDoneArrow.performClick()
                }
                return@OnEditorActionListener true;
            }

            false
        })

        binding.ivDoneArrow.setOnClickListener {
            // Blank or missing text does nothing, and the sheet stays open.
            val str: Editable = binding.etCustomMethodVia.text ?: return@setOnClickListener
            if(str.isNotBlank()) {
                // Resets the field, its focus and the arrow before the sheet is dismissed.
                clearFocus()

                dialogActionHandler {
                    listener?.onSelected(str.toString())
                }

            }
        }
    }

    private fun getHeaderLabel(): String {
        // Only DropOffVia gets the drop-off header; every other type gets the pickup header.
        return if(data.type is MethodViaType.DropOffVia) {
            this.getString(R.string.labelsuccessDropoffVia)
        } else {
            this.getString(R.string.labelsuccessPickupVia)
        }
    }

    private fun clearFocus() {
        binding.etCustomMethodVia.clearFocus()
        binding.etCustomMethodVia.setText(null)
        binding.ivDoneArrow.visibility = GONE
    }

    interface OnMethodSelectedListener {
        fun onSelected(method: String)
    }

    /**
     * Only the DEFAULT view mode lets a choice reach the listener.
     */
    override fun isActionable(): Boolean {
        return data.viewMode == ViewMode.DEFAULT
    }

    /**
     * The sheet is dismissed in every case before the check, so in any other mode a choice just
     * closes it.
     */
    private fun dialogActionHandler(clickable: () -> Unit) {
        dismiss()

        if(isActionable()) {
            clickable.invoke()
        }
    }
}
