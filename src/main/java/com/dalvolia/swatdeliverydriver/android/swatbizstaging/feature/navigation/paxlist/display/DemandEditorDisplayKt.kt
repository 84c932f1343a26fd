/*
 * Extension helpers that copy demand editor rows by dispatching to each concrete data class's
 * copy, and count rows of the two known kinds.
 */
@file:JvmName("DemandEditorDisplayKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

fun DemandEditorDisplay.copy() = when(this){
    is DemandSectionDisplay -> copy()
    else -> (this as DemandChildDisplay).copy()
}


fun List<DemandEditorDisplay>.copies() = mutableListOf<DemandEditorDisplay>()
    .apply {
        this@copies.map {
            add(it.copy())
        }
    }

fun List<DemandEditorDisplay>.totalCount() = filter{ it is DemandSectionDisplay}.size + filter{ it is DemandChildDisplay}.size
