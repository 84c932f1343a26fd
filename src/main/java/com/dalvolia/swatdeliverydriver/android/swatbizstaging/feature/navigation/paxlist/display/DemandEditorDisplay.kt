/*
 * Parcelable contract shared by demand editor rows, each flagged as section or not.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import android.os.Parcelable

interface DemandEditorDisplay: Parcelable {
    var isSection: Boolean
    var id: String
}
