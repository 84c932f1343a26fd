/*
 * Shows a HandoverReceiverDialog from any Fragment, handing over that fragment's child fragment
 * manager and the display data, and returns the dialog.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog

import androidx.fragment.app.Fragment

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverReceiverDisplay

fun Fragment.handoverReceiverDialogShow(data: HandoverReceiverDisplay): HandoverReceiverDialog {
    return HandoverReceiverDialog.show(childFragmentManager, data)
}
