/*
 * Lets a fragment show the driver notes dialog and get it back; JvmName fixes the Java facade
 * class name.
 */
@file:JvmName("NodeDeliveryAddDriverNotesDialogKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay

internal fun Fragment.driverNotesDialogShow(data: DriverNotesDisplay): NodeDeliveryAddDriverNotesDialog{
    // The child fragment manager ties the dialog to this fragment, not to its activity.
    return NodeDeliveryAddDriverNotesDialog.show(childFragmentManager, data)
}
