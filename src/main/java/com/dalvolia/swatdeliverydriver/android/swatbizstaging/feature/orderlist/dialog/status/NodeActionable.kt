/*
 * Lets an implementing type report whether it can be acted on.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status

interface NodeActionable  {
    fun isActionable(): Boolean
}
