/*
 * Shows a bottom sheet listing the contacts of one node and reports a call or SMS tap back to the
 * caller. The show helper puts the NodeContactsDisplay into the fragment arguments and hands over
 * the listener. The view is inflated in onCreateView, then onViewCreated builds the list, which is
 * when the lazy contact is first read. A tap closes the sheet and forwards the chosen
 * ContactAdapterDisplay.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.contact

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.AdapterUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeContactDetailAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogBottomSheetNodeContactDetailsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ContactAdapterDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui.LeviathanBottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeContactsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

internal class NodeContactDetailsDialog: LeviathanBottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomSheetNodeContactDetailsBinding
    /**
     * Read lazily from the arguments on first use; requireArguments throws if none were set and
     * the trailing !! throws if the key is absent, so the sheet must be opened through show. This
     * local key must equal CONTACT_DATA.
     */
    private val contact: NodeContactsDisplay by lazy {
        val displayData = "contact_data"
        val bundle = requireArguments()
        // Typed lookup is only available from API 33
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(displayData, NodeContactsDisplay::class.java)
        } else {
            bundle.getParcelable<NodeContactsDisplay>(displayData)
        }
        parcelable!!
    }

    /**
     * Set only by show and not stored in the arguments, so a sheet recreated by the fragment
     * manager has a null listener and a tap just dismisses it.
     */
    private var listener:OnContactDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate, for the
        // bottom sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetNodeContactDetailsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the dialog window exists by now.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        initViews()
    }

    private fun initViews() {
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContacts.adapter = NodeContactDetailAdapter(
            AdapterUtils.extractContacts(contact)
        ).setListener(object : NodeContactDetailAdapter.OnContactListener{
            override fun onClickCall(item: ContactAdapterDisplay) {
                // Dismiss first so the sheet is already closing when the listener acts on the
                // chosen contact.
                dismiss()
                listener?.onClickCall(item)
            }

            override fun onClickSms(item: ContactAdapterDisplay) {
                dismiss()
                listener?.onClickSms(item)
            }
        })
    }

    internal interface OnContactDialogListener {
        fun onClickCall(item: ContactAdapterDisplay)
        fun onClickSms(item: ContactAdapterDisplay)
    }

    companion object {
        private const val TAG = "NodeContactDetailsDialog"
        private const val CONTACT_DATA = "contact_data"
        internal fun show(
            fragmentManager: FragmentManager,
            contact: NodeContactsDisplay,
            listener: OnContactDialogListener
        ) {
            val obj = NodeContactDetailsDialog()
            obj.arguments = bundleOf(
                CONTACT_DATA to contact
            )
            obj.listener = listener
            obj.show(fragmentManager, TAG)
        }
    }
}
