/*
 * Lets a fragment open the via-method sheet with a plain lambda, using its child fragment manager
 * so that fragment owns the sheet.
 */
@file:JvmName("NodeDeliveryMethodViaDialogKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.MethodViaDisplay

fun Fragment.showMethodViaDialog(
    display: MethodViaDisplay,
    onMethodSelected: (String) -> Unit
): NodeDeliveryMethodViaDialog {
    // The lambda is wrapped in the listener interface and is held only in memory, so it is lost if
    // the sheet is re-created, and the sheet then closes itself.
    return NodeDeliveryMethodViaDialog.show(
        fragmentManager = this.childFragmentManager,
        display = display,
        object : NodeDeliveryMethodViaDialog.OnMethodSelectedListener {
            override fun onSelected(method: String) {
                onMethodSelected(method)
            }
        }
    )
}
