package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog

import androidx.fragment.app.Fragment

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display.HandoverSenderDisplay

fun Fragment.handoverSenderDialogShow(data: HandoverSenderDisplay): HandoverSenderDialog {
    return HandoverSenderDialog.newInstance(data).apply {
        // A null tag means the dialog cannot later be found with findFragmentByTag. The calling
        // fragment's child manager: the dialog reads its listener from parentFragment.
        show(this@handoverSenderDialogShow.childFragmentManager, null)
    }
}
