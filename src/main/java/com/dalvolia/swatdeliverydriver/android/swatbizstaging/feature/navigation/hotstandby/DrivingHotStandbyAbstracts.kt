/*
 * Extends the base hooks with background, address, time-difference, chip-label and bottom-sheet
 * hooks that implementers must also supply.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

interface DrivingHotStandbyAbstracts: BaseDrivingHotStandbyAbstracts {
    fun adjustBackgroundAppearance()
    fun adjustAddressAppearance()
    fun adjustTimeDiffAppearance(diffRemaining: Long, validateTEM: Boolean)
    fun adjustChipsLabelAppearance()
    fun attachBottomSheetBehavior()
}
