/*
 * Helpers for the demand editor. They split a mixed display list into child (ticket) items and
 * section items, then turn the child items into pricing tickets and a request body. They also
 * compare old and new lists to detect removed passengers or removed ticket types, and decide from
 * the counts whether a demand can be edited. All functions are pure except the request builder,
 * which reads the current time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandTicket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandChildDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandSectionDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

object DemandEditorUtils {

    /**
     * Keeps the input order and maps each display one-to-one, so duplicate ticket types become
     * duplicate tickets.
     */
    fun createDemandTickets(childDisplays: List<DemandChildDisplay>): List<PricingDemandTicket> {
        return childDisplays.map {
            PricingDemandTicket(it.ticketType, it.count)
        }
    }

    /**
     * currentSimTs is taken when the body is built, not when it is sent.
     */
    fun createPricingDemandRequestBody(
        simulationId: Int,
        vehicleId: Int,
        nodeId: Int,
        tickets: List<PricingDemandTicket>
    ): PricingDemandRequestBody {
        return PricingDemandRequestBody(
            currentSimTs = DateTimeHelper.getTimeNow(),
            simulationId = simulationId,
            data = PricingDemandRequestBody.Data(
                vehicleId = vehicleId,
                tickets = tickets,
                nodeId = nodeId
            )
        )
    }

    fun getDemandChildDisplays(origin: List<DemandEditorDisplay>): List<DemandChildDisplay> {
        // Keeps only DemandChildDisplay items, in their original order; an input with no such
        // items gives an empty list.
        return origin.fold(mutableListOf<DemandChildDisplay>()) { acc, value ->
            if (value is DemandChildDisplay) acc.add(value)
            acc
        }
    }

    fun getDemandSectionDisplays(origin: List<DemandEditorDisplay>): List<DemandSectionDisplay> {
        return origin.fold(mutableListOf<DemandSectionDisplay>()) { acc, value ->
            if (value is DemandSectionDisplay) acc.add(value)
            acc
        }
    }

    fun anyPaxRemoved(
        old: List<DemandSectionDisplay>,
        new: List<DemandSectionDisplay>
    ): Boolean {
        // Compares only the summed totals. For example, old sections 3 and 2 (total 5) against new
        // sections 4 and 0 (total 4) gives true. A shift between sections that keeps the same
        // total gives false.
        return old.sumOf { it.totalCount } > new.sumOf { it.totalCount } // some of pax opt-out
    }

    fun anyDemandsRemoved(
        old: List<DemandChildDisplay>,
        new: List<DemandChildDisplay>
    ): Boolean {
        // For each old ticket type, finds the first new item with the same type. A missing match
        // or a zero count means removed: old [A:2, B:1] with new [A:2, B:0] gives true. Types that
        // appear only in the new list are ignored.
        old.forEach { oldDemand ->
            val newDemand = new.firstOrNull { oldDemand.ticketType == it.ticketType }
            if (newDemand == null || newDemand.count == 0) {
                return true
            }
        }
        return false
    }

    fun isEditable(
        isTicketAvailable: Boolean,
        standardPassengerCount: Int,
        othersCount: Int
    ): Boolean {
        // Any false availability blocks editing, whatever the counts.
        if (!isTicketAvailable) return false
        if (standardPassengerCount == 0) return false
        // A lone standard passenger with no others cannot be edited: (1, 0) gives false, while (1,
        // 2) and (2, 0) give true.
        if (standardPassengerCount == 1 && othersCount == 0) return false
        return true
    }
}
