/*
 * Two driver-notes variants: pickup items turned on or turned off.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

enum class DriverNotesType {
    PICKUP_ITEMS_ENABLED,
    PICKUP_ITEMS_DISABLED,
}
