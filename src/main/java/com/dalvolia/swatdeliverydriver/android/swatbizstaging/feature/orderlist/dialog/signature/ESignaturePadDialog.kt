/*
 * show() stores the order's SignatureDisplay in the arguments and sets the listener before
 * showing, and the lazy signature reads the display back when the view is built. onViewCreated
 * fills in the signee and wires the buttons. save() copies the drawn bitmap and the edited name
 * into a new SignatureDisplay for the listener, then dismisses.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.signature

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogESignaturePadBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * Full-screen pad for the e-signature proof of one order. The signee name starts as the order's
 * sender (pickup) or recipient and can be edited; Done hands the drawn signature to the listener.
 */
class ESignaturePadDialog : BaseFullscreenDialogFragment<DialogESignaturePadBinding>() {

    interface ESignaturePadDialogListener {
        fun onSaved(data: SignatureDisplay)
    }

    /**
     * A plain field set by show(), so a dialog the system re-creates has none and closes.
     */
    private var listener: ESignaturePadDialogListener? = null

    /**
     * Read on first use, after show() has set the arguments. A missing entry, or one of another
     * type, fails at the !! below with a NullPointerException.
     */
    private val signature: SignatureDisplay by lazy {
        val args = requireArguments()
        // Android 13 added the typed getParcelable overload. Older versions only have the untyped
        // one, which is deprecated from that level on.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(SIGNATURE, SignatureDisplay::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(SIGNATURE)
        }
        data!!
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogESignaturePadBinding =
        DialogESignaturePadBinding.inflate(inflater, container, false)

    override fun customStyle(): Int? = R.style.Theme_DeliveryDriver_Bright

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any button is wired, so a re-created dialog without a listener closes
        // instead of showing a pad whose result would go nowhere.
        if (listener == null) return dismiss()
        binding.apply {
            labelSignature.setText(R.string.labelsignature)
            labelSignedBy.setText(R.string.labelsignedBy)
            // A null signee shows as an empty field.
            etSigneedBy.setText(signature.signee.orEmpty())
            btnBack.setOnClickListener { dismiss() }
            btnClear.setOnClickListener { signaturePad.clear() }
            // Clears only the name; the drawn signature stays.
            btnClearText.setOnClickListener { etSigneedBy.setText("") }
            btnDone.setOnClickListener { save() }
        }
    }

    /**
     * Nothing is saved while the pad is empty. A blank signee name is passed on as null.
     */
    private fun save() {
        val bitmap = binding.signaturePad.getSignatureBitmap()
        // A null bitmap keeps the dialog open with a toast, and the listener is not called.
        if (bitmap == null) {
            Toast.makeText(requireContext(), R.string.labelsignatureProofRequired, Toast.LENGTH_SHORT).show()
            return
        }
        // A name padded with spaces is trimmed, and one made only of spaces becomes null.
        val signee = binding.etSigneedBy.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        // copy keeps every other field of the passed-in signature and replaces only the signee and
        // the bitmap.
        listener?.onSaved(signature.copy(signee = signee, signatureBitmap = bitmap))
        dismiss()
    }

    companion object {
        private const val SIGNATURE = "signature"

        fun show(
            fm: FragmentManager,
            signature: SignatureDisplay,
            listener: ESignaturePadDialogListener
        ): ESignaturePadDialog {
            val dialog = ESignaturePadDialog().apply {
                // SignatureDisplay must be Parcelable for the bundle. It is read back under the
                // same SIGNATURE key.
                arguments = bundleOf(SIGNATURE to signature)
                this.listener = listener
            }
            // Shown under a fixed tag. The dialog is returned so the caller can keep a reference
            // to it.
            dialog.show(fm, "ESignaturePadDialog")
            return dialog
        }
    }
}
