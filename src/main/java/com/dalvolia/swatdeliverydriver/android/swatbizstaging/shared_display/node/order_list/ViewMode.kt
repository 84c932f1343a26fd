/*
 * Three display modes; NodeDeliveryDisplayAccess carries one of them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

enum class ViewMode {
    PREVIEW,
    HISTORY,
    DEFAULT
}
