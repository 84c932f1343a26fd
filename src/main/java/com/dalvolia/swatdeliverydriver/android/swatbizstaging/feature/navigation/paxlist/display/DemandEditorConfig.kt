/*
 * Parcelable bundle holding what one demand editor needs: target node id, edit flags, the row
 * list, passenger and total cost as strings, payment flags, pax coordinate and tablet layout flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay

@Parcelize
data class DemandEditorConfig (

    val nodeId: Int,
    val isEditable: Boolean,
    val displays: List<DemandEditorDisplay>,
    val passenger: String,
    val totalCost: String,
    val isCash: Boolean,
    val isPaid: Boolean,
    val paxCoordinate: PaxListDisplay.Coordinate,
    val isTablet: Boolean,
    val editIsVisible: Boolean
): Parcelable
