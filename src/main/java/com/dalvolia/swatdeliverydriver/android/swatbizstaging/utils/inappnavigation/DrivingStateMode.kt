/*
 * Four singleton driving modes, each carrying a string alias, made Parcelable through @Parcelize
 * so a mode can travel inside a Bundle or Intent.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DrivingStateMode(val alias: String): Parcelable {

    @Parcelize
    object Driving: DrivingStateMode("Driving")
    @Parcelize
    object HotStandby: DrivingStateMode("HotStandby")
    @Parcelize
    object OnBreak: DrivingStateMode("OnBreak")
    @Parcelize
    object Nothing: DrivingStateMode("Nothing")

}
