/*
 * Parcelable holder pairing a MethodViaType with an optional saved value and a ViewMode, which is
 * DEFAULT unless given, so it can travel in an Android Bundle.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.MethodViaType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode

import kotlinx.parcelize.Parcelize

@Parcelize
data class MethodViaDisplay(
    val type: MethodViaType,
    val savedMethodVia: String?,
    val viewMode: ViewMode = ViewMode.DEFAULT
) : Parcelable
