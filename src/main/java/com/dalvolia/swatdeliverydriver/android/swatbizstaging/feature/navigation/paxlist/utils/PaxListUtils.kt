/*
 * Stateless helpers for the passenger list: they order rows, count boarded, failed and cash
 * passengers, pick the stop review dialog mode and build a demand editor config.
 * haveAllPassengersBoarded and isPaidOnBoardInvolved give results shaped like the two inputs of
 * getStopReviewMode. The collect-upon-drop-off flag changes both the sort rule and which list
 * getAllPointsByConfig returns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.PaxListDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.mapper.toDemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.review.StopReviewDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay

object PaxListUtils {

    fun sortPaxLists(
        origin: List<PaxListDisplay>,
        collectUponDropOffEnabled: Boolean,
        currentActiveTabNode: NodeType
    ): List<PaxListDisplay> {
        // When collection at drop-off is on and the pickup tab is active, rows are ordered only by
        // boarding state; false sorts before true, so unchecked passengers come first, and the
        // stable sort otherwise keeps their given order.
        return if (collectUponDropOffEnabled && currentActiveTabNode == NodeType.PickUp) {
            // Only focus on the order of boarding status
            origin.sortedBy { it.isChecked }
        } else {
            // Keys are compared in turn, with false before true: cash passengers come first, then
            // those with remarks, then by username (nulls first), and only last unchecked before
            // checked. For example, a cash passenger with no remarks comes before a card passenger
            // with remarks.
            origin.sortedWith(
                compareBy(
                    { !it.isCash },
                    { it.remarks.isNullOrEmpty() },
                    { it.username },
                    { it.isChecked }
                )
            )
        }
    }

    fun haveAllPassengersBoarded(passengers: List<PaxListDisplay>): Boolean {
        // An empty list counts as all boarded.
        return passengers.all { it.isChecked == true }
    }

    fun failedPassengersCount(passengers: List<PaxListDisplay>): Int {
        return passengers.count { it.isChecked == false }
    }

    fun passengerPayOnBoardCount(passengers: List<PaxListDisplay>): Int {
        // Cash bookings costing exactly 0.0, or with no ticket available, are not counted.
        return passengers.count { it.isCash && it.totalCostCents != 0.0 && it.isTicketAvailable }
    }

    fun isPaidOnBoardInvolved(passengers: List<PaxListDisplay>): Boolean {
        return passengers.any { it.isCash && it.totalCostCents != 0.0 }
    }

    fun paidOnBoardBookings(passengers: List<PaxListDisplay>): List<PaxListDisplay> {
        return passengers.filter { passengerHasPaid(it) }
    }

    fun passengerHasPaid(display: PaxListDisplay): Boolean {
        return display.isCash && display.isTicketAvailable && display.isPaid && display.isChecked
    }

    fun getStopReviewMode(
        isPayOnBoardInvolved: Boolean,
        haveAllPassengersBoarded: Boolean
    ): StopReviewDialogFragment.ViewMode? {
        // Branch order matters: pay on board with everyone boarded gives COLLECTING, pay on board
        // alone gives DEFAULT, all boarded with no pay on board gives null, and anything else
        // gives WARNING.
        return when {
            isPayOnBoardInvolved && haveAllPassengersBoarded -> StopReviewDialogFragment.ViewMode.COLLECTING
            isPayOnBoardInvolved -> StopReviewDialogFragment.ViewMode.DEFAULT
            haveAllPassengersBoarded -> null
            else -> StopReviewDialogFragment.ViewMode.WARNING
        }
    }

    fun toEditorConfig(
        display: PaxListDisplay, isTablet: Boolean,
        collectUponDropOffEnabled: Boolean,
        ticketConfigs: Map<String, PricingTicketConfigEntity>
    ): DemandEditorConfig {
        val editable = DemandEditorUtils.isEditable(
            display.isTicketAvailable,
            display.standardSum + display.wheelchairSum, display.othersSum
        )
        // A null username becomes an empty string, and the last flag is false only for a drop-off
        // when collection at drop-off is enabled.
        return DemandEditorConfig(
            display.nodeId, editable, display.toDemandEditorDisplay(ticketConfigs),
            display.username ?: "", display.totalCostFormatted,
            display.isCash, display.isPaid, display.coordinate, isTablet,
            !(collectUponDropOffEnabled && display.isDropOff)
        )
    }

    fun getAllPointsByConfig(
        collectUponDropOffEnabled: Boolean,
        dataHolder: PaxListDataHolder
    ): List<PaxListDisplay> {
        if (collectUponDropOffEnabled.not()) return dataHolder.pickups
        return dataHolder.dropOffs
    }

}
