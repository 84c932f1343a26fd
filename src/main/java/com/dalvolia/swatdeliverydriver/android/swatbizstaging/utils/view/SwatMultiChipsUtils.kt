/*
 * Maps a stop's per-type counts to the label mode that decides which chips a node shows.
 * getChipMode handles pickup, dropOff and redelivery counts. getChipModePassengerFlow handles
 * pickup and dropOff with their wheelchair variants, through a private matcher. Both are
 * when-chains tested top to bottom, so the first matching branch wins. When no count combination
 * matches, they fall back to START_POINT or END_POINT.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.positive
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.zero

object SwatMultiChipsUtils {
    /**
     * Counts are tested only through the positive() and zero() predicates. For example, pickup
     * zero with dropOff and redelivery positive matches the first branch and gives DO_REDELIVERY,
     * while pickup positive with redelivery zero gives PU_DO or PU_ONLY depending on dropOff.
     */
    fun getChipMode(
        pickup: Int, dropOff: Int,
        redelivery: Int, isEndPoint: Boolean = false
    ): SwatNodeMultiChipLabelsView.LabelMode {
        return when {
            dropOff.positive() && pickup.zero() -> {
                if (redelivery.positive()) {
                    SwatNodeMultiChipLabelsView.LabelMode.DO_REDELIVERY
                } else {
                    SwatNodeMultiChipLabelsView.LabelMode.DO_ONLY
                }
            }
            // Only pickups without redelivery land here; the else picks PU_DO for any dropOff that
            // fails zero().
            pickup.positive() && redelivery.zero() -> {
                if (dropOff.zero()) {
                    SwatNodeMultiChipLabelsView.LabelMode.PU_ONLY
                } else {
                    SwatNodeMultiChipLabelsView.LabelMode.PU_DO
                }
            }
            redelivery.positive() && pickup.zero() -> {
                if (dropOff.positive()) {
                    SwatNodeMultiChipLabelsView.LabelMode.DO_REDELIVERY
                } else {
                    SwatNodeMultiChipLabelsView.LabelMode.REDELIVERY_ONLY
                }
            }
            // Pickup together with redelivery: dropOff decides whether the drop-off chip is added.
            redelivery.positive() && pickup.positive() -> {
                if (dropOff.zero()) {
                    SwatNodeMultiChipLabelsView.LabelMode.PU_REDELIVERY
                } else {
                    SwatNodeMultiChipLabelsView.LabelMode.PU_DO_REDELIVERY
                }
            }
            else -> {
                // isEndPoint defaults to false, so callers that omit it get START_POINT when no
                // count matches.
                if (isEndPoint) SwatNodeMultiChipLabelsView.LabelMode.END_POINT
                else SwatNodeMultiChipLabelsView.LabelMode.START_POINT
            }
        }
    }

    /*
     * Checked in order: exact combinations of pickup, dropOff, wheelchair pickup and
     * wheelchair dropOff first, then partial matches, then start or end point.
     * */
    private fun getChipPassengerFlow(number: SwatNodeMultiChipLabelsView.ChipsDisplay): SwatNodeMultiChipLabelsView.LabelMode {
        val pickup = number.pickup
        val dropOff = number.dropOff
        val wheelchairPickup = number.wheelchairPickup
        val wheelchairDropOff = number.wheelchairDropOff

        return when {
            pickup.zero() && dropOff.zero() && wheelchairPickup.positive() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY
            pickup.positive() && dropOff.zero() && wheelchairPickup.positive() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY
            pickup.zero() && dropOff.positive() && wheelchairPickup.positive() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR
            pickup.zero() && dropOff.zero() && wheelchairPickup.positive() && wheelchairDropOff.zero() -> SwatNodeMultiChipLabelsView.LabelMode.WHEELCHAIR_IN_PU_ONLY
            pickup.zero() && dropOff.zero() && wheelchairPickup.zero() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.WHEELCHAIR_IN_DO_ONLY
            pickup.zero() && dropOff.positive() && wheelchairPickup.positive() && wheelchairDropOff.zero() -> SwatNodeMultiChipLabelsView.LabelMode.WHEELCHAIR_IN_PU_ONLY_DO
            pickup.positive() && dropOff.positive() && wheelchairPickup.zero() && wheelchairDropOff.zero() -> SwatNodeMultiChipLabelsView.LabelMode.PU_DO
            pickup.positive() && dropOff.positive() && wheelchairPickup.zero() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.PU_DO_WHEELCHAIR
            pickup.positive() && dropOff.positive() && wheelchairPickup.positive() && wheelchairDropOff.zero() -> SwatNodeMultiChipLabelsView.LabelMode.PU_WHEELCHAIR_DO
            pickup.positive() && dropOff.positive() && wheelchairPickup.positive() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.PU_WHEELCHAIR_DO_WHEELCHAIR
            // The partial branches rely on the order above. For example, PU_WHEELCHAIR is reached
            // only when dropOff fails positive(), because a positive dropOff with the same other
            // counts already matched PU_WHEELCHAIR_DO.
            pickup.positive() && wheelchairPickup.positive() && wheelchairDropOff.zero() -> SwatNodeMultiChipLabelsView.LabelMode.PU_WHEELCHAIR
            dropOff.positive() && wheelchairDropOff.positive() && wheelchairPickup.zero() -> SwatNodeMultiChipLabelsView.LabelMode.DO_WHEELCHAIR
            // A positive pickup with no wheelchair counts was already taken as PU_DO, so pickup
            // here fails positive().
            dropOff.positive() && wheelchairDropOff.zero() && wheelchairPickup.zero() -> SwatNodeMultiChipLabelsView.LabelMode.DO_ONLY
            pickup.positive() && wheelchairPickup.zero() && wheelchairDropOff.zero() -> SwatNodeMultiChipLabelsView.LabelMode.PU_ONLY
            pickup.positive() && dropOff.zero() && wheelchairPickup.zero() && wheelchairDropOff.positive() -> SwatNodeMultiChipLabelsView.LabelMode.PU_WHEELCHAIR_IN_DO_ONLY
            // The display's own end-point flag is consulted only when no count combination
            // matched.
            number.isEndPoint -> SwatNodeMultiChipLabelsView.LabelMode.END_POINT
            else -> SwatNodeMultiChipLabelsView.LabelMode.START_POINT
        }
    }

    /**
     * Public entry for the passenger flow; it returns exactly what the private matcher returns for
     * the same display.
     */
    fun getChipModePassengerFlow(number: SwatNodeMultiChipLabelsView.ChipsDisplay): SwatNodeMultiChipLabelsView.LabelMode {
        return getChipPassengerFlow(number)
    }
}
