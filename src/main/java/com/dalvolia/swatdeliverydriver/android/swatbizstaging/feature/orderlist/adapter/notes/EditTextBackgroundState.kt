/*
 * Holds optional background ids for the name and quantity fields; both default to null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

data class EditTextBackgroundState(
    val backgroundIdTextName: Int? = null,
    val backgroundIdTextQty: Int? = null)
