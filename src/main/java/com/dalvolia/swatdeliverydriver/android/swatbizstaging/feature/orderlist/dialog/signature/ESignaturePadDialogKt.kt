/*
 * Opens an ESignaturePadDialog as a child of the calling Fragment, passing the given
 * SignatureDisplay and returning the dialog that show creates.
 */
@file:JvmName("ESignaturePadDialogKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.signature

import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureDisplay

fun Fragment.signatureDialog(
    data: SignatureDisplay,
    onSaved: (SignatureDisplay) -> Unit = { },
): ESignaturePadDialog = ESignaturePadDialog.show(
    childFragmentManager,
    data,
    object : ESignaturePadDialog.ESignaturePadDialogListener {
        // Forwards each save to the caller's lambda, which by default does nothing.
        override fun onSaved(data: SignatureDisplay) {
            onSaved(data)
        }
    })
